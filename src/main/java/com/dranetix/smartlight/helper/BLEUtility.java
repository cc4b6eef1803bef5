/*
 * One static helper that parses hex text into an int.
 */
package com.dranetix.smartlight.helper;

/**
 * Bluetooth number helpers.
 */
public class BLEUtility {

    /**
     * Reads a hex string as an unsigned number: "A201" gives 0xA201 (41473).
     */
    public static int hexToDecimal(String hex) {
        return Integer.parseInt(hex, 16);
    }
}
