/*
 * A deterministic Random whose byte output comes from an sfc32 generator seeded by an xmur3 hash
 * of a string. The hash runs once, its finaliser yields the four state words, and each nextBytes
 * call advances that state, so equal seed strings give equal byte streams. Only nextBytes is
 * redirected; other Random methods still use the superclass generator.
 */
package com.calrerex.kgen.seededrsa;

import java.util.Random;

public class RNG extends Random {

    public String seed;
    public long h;
    public long a;
    public long b;
    public long c;
    public long d;

    public RNG(String seed) {
        try {
            this.seed = seed;
            sfc32();
        } catch (Exception e) {
        }

    }

    public void sfc32() {
        xmur3();

        // Each call advances h, so this order fixes the state; reordering changes every derived
        // key.
        a = xmur3Helper();
        b = xmur3Helper();
        c = xmur3Helper();
        d = xmur3Helper();
    }

    // one sfc32 step, 32-bit arithmetic emulated with int casts
    public double rng() {
        int t,aint,bint,cint,dint;
        aint = (int) a;
        bint = (int) b;
        cint = (int) c;
        dint = (int) d;

        t = aint + bint;
        a = bint ^ (bint >>> 9);
        b = cint + (cint << 3);
        c = ((cint << 21) | (cint >>> 11));
        d = ++dint;

        dint = (int)d;
        t = t + dint;
        cint = (int) c;
        c = cint + t;
        // t is read as unsigned and divided by 2^32, giving a value in [0, 1).
        return ( t & 0xFFFFFFFFL  ) / (double) (4294967296L);
    }

    // xmur3 string hash of the seed
    public void xmur3() {
        int y;
        h = 0x6a09e667L ^ seed.length();
        for (int i = 0; i < seed.length(); i++) {
            int codePoint = Character.codePointAt(seed,i);
            h = (int)(h^codePoint)*-862048943;
            y = (int) h;
            h = ((y << 13 ) | (y >>> 19));
       
        }
    }

    public long xmur3Helper() {
        int x,y;
        x = (int) h;
        h = (x ^ (x >>> 16)) * 2246822507L ;
        x = (int) h;
        h = (x ^ (x >>> 13)) * 3266489909L;
        x = (int) h;
        h = h^(x>>>16);
        y = (int) h;
        return y & 0XFFFFFFFFL;
    }

    public double random() {
          return rng();
    }

    public double randomRange(int min, int max) {
        double r = this.random();
        // With min 0 and max 255, r*256 floors to an integer from 0 to 255, and the byte cast then
        // maps 200 to -56.
        return Math.floor(r * (max - min + 1)) + min;
    }

    public byte[] randomValues(byte[] array) {
        for (int i = 0; i < array.length; i++) {
            array[i] = (byte)randomRange(0, 255);
        }
        return array;
    }

    @Override
    public void nextBytes(byte [] bytes) {
        randomValues(bytes);
    }

}
