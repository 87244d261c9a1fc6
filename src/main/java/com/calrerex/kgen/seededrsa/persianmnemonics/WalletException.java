/*
 * Checked base exception for wallet errors; the mnemonic and Ed25519 derivation exceptions extend
 * it, so one catch handles both.
 */
package com.calrerex.kgen.seededrsa.persianmnemonics;

/**
 * A general Wallet exception for signaling wallet functionality errors.
 *
 */
public class WalletException extends Exception {
    /**
     * Instantiates a new wallet exception with a message.
     * 
     * @param message the message
     */
    public WalletException(String message) {
        super(message);
    }

}
