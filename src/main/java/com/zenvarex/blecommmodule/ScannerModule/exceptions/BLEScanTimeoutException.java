package com.zenvarex.blecommmodule.ScannerModule.exceptions;

/**
 * Thrown when a scan is terminated due to timeout
 */
public class BLEScanTimeoutException extends Exception {

    /**
     * Extends Exception directly, so catching BLEScanException does not catch it.
     */
    public BLEScanTimeoutException(final String message) {
        super(message);
    }
}
