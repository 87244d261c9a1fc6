/*
 * Checked exception for a failed Ed25519 key derivation; as a WalletException subclass it carries
 * only a message and no cause.
 */
package com.calrerex.kgen.seededrsa.persianmnemonics.derivation;

import com.calrerex.kgen.seededrsa.persianmnemonics.WalletException;

/**
 * Represents an Ed25519 derivation error.
 *
 */
public class Ed25519DerivationException extends WalletException {
    /**
     * Instantiates a new ed 25519 derivation exception.
     * 
     * @param message the message
     */
    public Ed25519DerivationException(String message) {
        super(message);
    }

}
