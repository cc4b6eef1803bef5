/*
 * Turns a byte array into uppercase hex text, two digits per byte, optionally space-separated.
 */
package app.ble.util;

public class HexUtils {
  public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

  public static String toHexString(final byte[] bytes, boolean includeSpaces) {
    final StringBuilder result = new StringBuilder(bytes.length * 2);

    for (int i = 0; i < bytes.length; i++) {
      // Masking before the shift avoids sign extension: byte -1 gives index 15, so "FF".
      result.append(HEX_DIGITS[(bytes[i] & 0xF0) >> 4]);
      result.append(HEX_DIGITS[bytes[i] & 0x0F]);

      if (includeSpaces) {
        // No trailing space: {0x0A, 0x1B} gives "0A 1B".
        if (i != bytes.length - 1)
          result.append(" ");
      }
    }

    return result.toString();
  }
}
