/*
 * Checks that MyBigInteger.convert, given a fresh RNG from the same seed text, returns a probable
 * prime of exactly the requested bit length, and the same one on every run.
 */
package com.calrerex.kgen.seededrsa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import org.junit.jupiter.api.Test;

class MyBigIntegerTest {

    @Test
    void convertGivesRepeatableProbablePrimeOfExactBits() {
        // 128 is a multiple of 8 and 131 is not, so both byte-aligned and unaligned lengths are
        // covered.
        for (int bits : new int[] {128, 131}) {
            BigInteger prime = MyBigInteger.convert(bits, 20, new RNG("prime seed"));
            assertEquals(bits, prime.bitLength());
            assertTrue(prime.isProbablePrime(50));
            // A new RNG is needed because the first one's stream has already moved on.
            assertEquals(prime, MyBigInteger.convert(bits, 20, new RNG("prime seed")));
        }
    }
}
