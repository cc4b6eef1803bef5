package com.zenvarex.blecommmodule.ScannerModule.exceptions;

/**
 * Exception thrown when too many startScan requests are initiated in short time
 */
public class BleScanThrottleException extends Exception {

    public BleScanThrottleException(final String message, long delaySeconds) {
        // The delay is appended with no separator, e.g. "Retry in " and 500 give "Retry in 500".
        super(message + delaySeconds);
    }
}
