/*
 * Derives an RSA key pair from the phrase in the first argument: an RSAKey is built from the text,
 * and its generate call yields a KRSAKeyPair. The pair's encoded public key is printed as hex, and
 * the same pair then signs a message and verifies that signature.
 */
import com.calrerex.kgen.seededrsa.KRSAKeyPair;
import com.calrerex.kgen.seededrsa.RSAKey;

import java.nio.charset.StandardCharsets;

/**
 * Derives the key pair of a phrase, prints its public key and checks a signature.
 * Usage: java Example.java "phrase" [bits]
 */
public class Example {
    public static void main(String[] args) throws Exception {
        // The key size defaults to 1024 bits when no second argument is given; a non-numeric value
        // makes parseInt throw before any key work starts.
        int bits = args.length > 1 ? Integer.parseInt(args[1]) : 1024;
        // With no arguments at all, reading args[0] throws, so the phrase is required.
        KRSAKeyPair pair = new RSAKey(args[0]).generate(bits);
        System.out.println("public key: " + RSAKey.toHexString(pair.getEncodedPublicKey()));
        byte[] message = "hello".getBytes(StandardCharsets.UTF_8);
        byte[] signature = pair.sign(message);
        System.out.println("signature verifies: " + pair.verify(signature, message));
    }
}
