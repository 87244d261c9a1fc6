/*
 * Draws a probable prime of exactly the requested bit length from the given Random, so a seeded
 * generator yields the same prime each time.
 */
package com.calrerex.kgen.seededrsa;

import java.math.BigInteger;
import java.util.Random;

public class MyBigInteger {
  public static BigInteger convert(int bitLength, int certainty, Random rnd) {//probable prime of the given bit length drawn from rnd
      byte[] x;
      BigInteger h;
      int t = bitLength & 7;
      // One spare byte is drawn and its high bits are cleared, keeping the value non-negative with
      // at most bitLength bits; for 1024 bits, t is 0, so 129 bytes are drawn and the first is
      // zeroed.
      x = new byte[(bitLength >> 3) + 1];
      rnd.nextBytes(x);
      if (t > 0) {
          x[0] &= ~(-1 << t);
      } else
          x[0] = 0;
      h = new BigInteger(x);
      if (!h.testBit(bitLength - 1))
          h = h.or(BigInteger.ONE.shiftLeft(bitLength - 1));
      if ((h.remainder(BigInteger.TWO)).compareTo(BigInteger.ZERO) == 0) {
          h = h.add(BigInteger.ONE);
      }
      while (!h.isProbablePrime(certainty)) {
          h = h.add(BigInteger.TWO);
         // Passing bitLength bits drops the value back by 2^(bitLength-1), which keeps the top bit
         // set and the value odd.
         if (h.bitLength() > bitLength) {
            h = h.subtract(BigInteger.ONE.shiftLeft(bitLength - 1));
         }
      }
      return h;
  }
}
