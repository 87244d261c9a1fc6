/*
 * Checks that RNG is deterministic: two generators seeded with the same text produce identical
 * doubles, ranged integers and byte arrays, and a different text produces different bytes.
 */
package com.calrerex.kgen.seededrsa;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import org.junit.jupiter.api.Test;

class RNGTest {

    @Test
    void sameSeedTextGivesSameStreamInRange() {
        RNG one = new RNG("seed text");
        RNG two = new RNG("seed text");
        for (int i = 0; i < 1000; i++) {
            double r = one.random();
            assertEquals(r, two.random());
            // random() must stay in the half-open range 0 to 1.
            assertTrue(r >= 0 && r < 1);
            double v = one.randomRange(3, 7);
            assertEquals(v, two.randomRange(3, 7));
            // randomRange(3, 7) must give whole numbers from 3 to 7 inclusive.
            assertTrue(v >= 3 && v <= 7 && v == Math.floor(v));
        }
        byte[] bytes = new byte[32];
        one.nextBytes(bytes);
        // After the loop, both generators have drawn the same count of values, so nextBytes, which
        // fills in place, and randomValues, which returns the filled array, must give equal bytes.
        assertArrayEquals(two.randomValues(new byte[32]), bytes);
        assertFalse(Arrays.equals(bytes, new RNG("other text").randomValues(new byte[32])));
    }
}
