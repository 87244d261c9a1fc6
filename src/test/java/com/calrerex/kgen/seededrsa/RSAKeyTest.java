package com.calrerex.kgen.seededrsa;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import org.bouncycastle.asn1.pkcs.RSAPrivateKey;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.crypto.util.PublicKeyFactory;
import org.junit.jupiter.api.Test;

/**
 * Checks that RSAKey derives a repeatable key pair from a phrase. The exported DER encodings must
 * parse back to matching Bouncy Castle key parameters. A signature must verify only with its own
 * message and key, and the hex helpers must round-trip.
 */
class RSAKeyTest {

    private static final String PHRASE = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
    private static final byte[] DATA = "message".getBytes(StandardCharsets.UTF_8);

    /**
     * getPublicKey returns Bouncy Castle RSA parameters, so the modulus is read after a cast.
     */
    private static BigInteger modulus(KRSAKeyPair pair) {
        return ((RSAKeyParameters) pair.getPublicKey()).getModulus();
    }

    @Test
    void samePhraseGivesSamePairOfExactBitsAndAnotherPhraseAnother() throws Exception {
        // The phrase is written as Unicode escapes in Arabic script to test non-Latin input.
        KRSAKeyPair pair = new RSAKey("\u0622\u0628 \u0633\u06cc\u0628 \u0627\u0646\u0627\u0631").generate(1024);
        KRSAKeyPair again = new RSAKey("\u0622\u0628 \u0633\u06cc\u0628 \u0627\u0646\u0627\u0631").generate(1024);
        assertEquals(1024, modulus(pair).bitLength());
        // The full private encodings are compared, so every part of the pair must repeat, not just
        // the modulus.
        assertArrayEquals(pair.getEncodedPrivateKey(), again.getEncodedPrivateKey());
        assertNotEquals(modulus(pair), modulus(new RSAKey(PHRASE).generate(1024)));
    }

    @Test
    void exportedDerParsesBackToThePair() throws Exception {
        KRSAKeyPair pair = new RSAKey(PHRASE).generate(512);
        // The public key is read as SubjectPublicKeyInfo DER and the private key as a PKCS#1
        // RSAPrivateKey structure.
        RSAKeyParameters pub = (RSAKeyParameters) PublicKeyFactory.createKey(pair.getEncodedPublicKey());
        RSAPrivateKey priv = RSAPrivateKey.getInstance(pair.getEncodedPrivateKey());
        assertEquals(modulus(pair), pub.getModulus());
        assertEquals(new BigInteger("65537", 16), pub.getExponent());
        assertEquals(modulus(pair), priv.getModulus());
        assertEquals(pub.getExponent(), priv.getPublicExponent());
        // The two stored primes must multiply to the modulus, so the encoding holds a consistent
        // key.
        assertEquals(priv.getModulus(), priv.getPrime1().multiply(priv.getPrime2()));
    }

    @Test
    void verifyAcceptsOwnSignatureOnly() throws Exception {
        KRSAKeyPair pair = new RSAKey(PHRASE).generate(512);
        byte[] signature = pair.sign(DATA);
        assertTrue(pair.verify(signature, DATA));
        // A message one letter different must fail verification.
        assertFalse(pair.verify(signature, "messagf".getBytes(StandardCharsets.UTF_8)));
        // A valid signature made by the key of another phrase must also be rejected.
        assertFalse(pair.verify(new RSAKey("another phrase").generate(512).sign(DATA), DATA));
    }

    @Test
    void hexRoundTrips() {
        byte[] bytes = {0, 15, (byte) 0xab, (byte) 0xff};
        // Each byte becomes two lowercase digits with its leading zero kept, so 0 gives "00" and
        // 15 gives "0f".
        assertEquals("000fabff", RSAKey.toHexString(bytes));
        assertArrayEquals(bytes, RSAKey.fromHexString("000fabff"));
    }
}
