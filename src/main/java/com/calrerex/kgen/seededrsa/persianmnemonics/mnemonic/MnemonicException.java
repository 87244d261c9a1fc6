/*
 * Checked exception for mnemonic errors; extending WalletException lets one catch block handle it
 * alongside other wallet failures.
 */
package com.calrerex.kgen.seededrsa.persianmnemonics.mnemonic;

import com.calrerex.kgen.seededrsa.persianmnemonics.WalletException;

/**
 * Represents a mnemonic error.
 *
 */
public class MnemonicException extends WalletException {
    /**
     * Instantiates a new mnemonic exception.
     * 
     * @param message the message
     */
    public MnemonicException(String message) {
        super(message);
    }

}
