/*
 * Wraps a Bouncy Castle RSA key pair and adds DER export plus SHA-256 signing. The public key is
 * exported as a SubjectPublicKeyInfo structure and the private key as a PKCS#1 RSAPrivateKey
 * sequence. Sign and verify each build a fresh signer, so no signer state is shared between calls.
 */
package com.calrerex.kgen.seededrsa;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.DERInteger;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.RSAPrivateCrtKeyParameters;
import org.bouncycastle.crypto.signers.RSADigestSigner;
import org.bouncycastle.crypto.util.SubjectPublicKeyInfoFactory;

public class KRSAKeyPair extends AsymmetricCipherKeyPair {

    public KRSAKeyPair(AsymmetricKeyParameter publicParam, AsymmetricKeyParameter privateParam) {
        super(publicParam, privateParam);
    }

    public byte[] getEncodedPublicKey() throws Exception{
        return SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(this.getPublic()).getEncoded();
    }

    public byte[] getEncodedPrivateKey() throws Exception{
        // The cast requires the private half to be a CRT key; any other parameter type throws
        // ClassCastException.
        RSAPrivateCrtKeyParameters rsa = (RSAPrivateCrtKeyParameters) this.getPrivate();
        // The leading version 0 and this field order follow the PKCS#1 RSAPrivateKey layout, so
        // reordering breaks readers of the output.
        ASN1Encodable[] fields = {
                new DERInteger(0L),
                new DERInteger(rsa.getModulus()),
                new DERInteger(rsa.getPublicExponent()),
                new DERInteger(rsa.getExponent()),
                new DERInteger(rsa.getP()),
                new DERInteger(rsa.getQ()),
                new DERInteger(rsa.getDP()),
                new DERInteger(rsa.getDQ()),
                new DERInteger(rsa.getQInv())
        };
        DERSequence seq = new DERSequence(fields);
        return seq.getEncoded("DER");
    }

    public byte[] sign(byte[] data) throws Exception {
        // RSADigestSigner hashes the data with SHA-256 and signs the DigestInfo under PKCS#1 v1.5
        // padding.
        RSADigestSigner rsadigest = new RSADigestSigner( new SHA256Digest());
        rsadigest.init (true, this.getPrivate());
        rsadigest.update( data , 0 , data.length );
        return rsadigest.generateSignature();
    }

    public boolean verify(byte[] signature , byte[] data) throws Exception {
        RSADigestSigner rsadigest = new RSADigestSigner( new SHA256Digest());
        rsadigest.init( false , this.getPublic());
        rsadigest.update( data , 0 , data.length );
        // A mismatched signature gives false rather than an exception.
        return rsadigest.verifySignature(signature);
    }

    public AsymmetricKeyParameter getPrivateKey(){
        return this.getPrivate();
    }

    public AsymmetricKeyParameter getPublicKey(){
        return this.getPublic();
    }
}
