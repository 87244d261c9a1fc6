/*
 * Turns a mnemonic phrase and an optional passphrase into a 64-byte seed through one static method
 * built on the JDK's PBKDF2 key factory. No state is kept between calls, so the same inputs always
 * give the same seed.
 */
package com.calrerex.kgen.seededrsa.persianmnemonics.mnemonic;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.Normalizer;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Derives the BIP-39 seed of a mnemonic phrase.
 *
 */
public class Mnemonic {
    /**
     * Creates the BIP-39 seed: PBKDF2 with HMAC-SHA512 over the phrase in NFKD,
     * salted with "mnemonic" and the passphrase in NFKD, 2048 iterations, 64 bytes.
     *
     * @param mnemonic the phrase
     * @param passphrase the passphrase, or null for none
     * @return the 64-byte seed
     * @throws MnemonicException when the derivation fails
     */
    public static byte[] createSeed(char[] mnemonic, char[] passphrase) throws MnemonicException {
        // NFKD makes composed and decomposed spellings of the same text give one seed, as the
        // Persian test checks.
        String password = Normalizer.normalize(new String(mnemonic), Normalizer.Form.NFKD);
        // A null passphrase gives the salt "mnemonic" alone.
        String salt = "mnemonic" + (passphrase == null ? "" : Normalizer.normalize(new String(passphrase), Normalizer.Form.NFKD));
        try {
            // The last argument is the key length in bits, so 512 yields the 64-byte seed.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), 2048, 512);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA512").generateSecret(spec).getEncoded();
        } catch (GeneralSecurityException e) {
            // Only the message is carried over; the original exception is not attached as a cause.
            throw new MnemonicException(e.getMessage());
        }
    }

}
