package com.calrerex.kgen.seededrsa.persianmnemonics.mnemonic;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calrerex.kgen.seededrsa.RSAKey;
import org.junit.jupiter.api.Test;

/**
 * Checks Mnemonic.createSeed against a known seed for an English phrase with a passphrase, and
 * checks that NFKD normalisation makes two Unicode spellings of a Persian phrase give the same
 * seed.
 */
class MnemonicTest {

    @Test
    void createSeedGivesThePublishedBip39Seed() throws Exception {
        char[] phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about".toCharArray();
        // The expected value is lowercase hex, so this test also relies on RSAKey.toHexString's
        // format.
        assertEquals("c55257c360c07c72029aebc1b53c05ed0362ada38ead3e3e9efa3708e53495531f09a6987599d18264c1e1c92f2cf141630c7a3c4ab7c81b2f001698e7463b04",
                RSAKey.toHexString(Mnemonic.createSeed(phrase, "TREZOR".toCharArray())));
    }

    @Test
    void persianPhraseIsNormalisedToNfkd() throws Exception {
        // This spelling uses the precomposed U+0622. The next line uses U+0627 followed by the
        // combining U+0653, and NFKD maps both to one sequence.
        byte[] composed = Mnemonic.createSeed("\u0622\u0628 \u0633\u06cc\u0628".toCharArray(), null);
        // Both calls pass a null passphrase, so the null-salt path is also covered.
        byte[] decomposed = Mnemonic.createSeed("\u0627\u0653\u0628 \u0633\u06cc\u0628".toCharArray(), null);
        assertArrayEquals(decomposed, composed);
        // The length check confirms the 512-bit derivation gives 64 bytes.
        assertEquals(64, composed.length);
    }
}
