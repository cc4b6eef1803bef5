/*
 * Static helpers turn hex text into bytes, bytes into unsigned numbers or per-bit flags, and bytes
 * back into hex text. They keep no state, so calls can come in any order. A typical decode parses
 * a hex string, slices a field with copyOfRange, then reads it as an int or a bit map.
 */
package com.dranetix.smartlight.utils;

import app.ble.util.HexUtils;

import java.util.Arrays;

/**
 * Converts between hex text, bytes and numbers for device types and mesh status packets.
 */
public class ByteConverter {

    /**
     * Reads two hex characters per byte, in order, in either case: "0A00" gives {0x0A, 0x00}.
     */
    public static byte[] getByteArrayFromHexString(String hex) {
        // Integer division drops a trailing character of odd-length input, and a pair that is not
        // hex makes parseInt throw NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /**
     * Reads the bytes as one unsigned big-endian number: {0x0A, 0x00} gives 2560, {0x3F} gives 63.
     */
    public static int convertByteArrayToInt(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            // The 0xFF mask keeps negative bytes unsigned, and beyond four bytes the earliest ones
            // shift out of the int.
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    /**
     * The bytes from index from up to, not including, index to.
     */
    public static byte[] copyOfRange(byte[] bytes, int from, int to) {
        return Arrays.copyOfRange(bytes, from, to);
    }

    /**
     * Expands the low count bits of value into count entries of 0 or 1; entry i is bit i, so
     * 0x05 with count 6 gives {1, 0, 1, 0, 0, 0}.
     */
    public static byte[] convertByteToBinaryMap(byte value, int count) {
        byte[] bits = new byte[count];
        for (int i = 0; i < count; i++) {
            bits[i] = (byte) ((value >> i) & 1);
        }
        return bits;
    }

    /**
     * Upper-case hex, two characters per byte, with a space between bytes when asked: "3C 0A".
     */
    public static String getHexStringFromByteArray(byte[] bytes, boolean includeSpaces) {
        return HexUtils.toHexString(bytes, includeSpaces);
    }
}
