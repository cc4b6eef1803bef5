package com.zenvarex.blecommmodule.ScannerModule.exceptions;

/**
 * Exception for the BLE library errors related to scanning for BLE devices
 */
public class BLEScanException extends Exception {

    /**
     * Carries a message only, with no cause.
     */
    public BLEScanException(final String message) {
        super(message);
    }
}
