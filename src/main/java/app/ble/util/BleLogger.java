/*
 * Thin helper that forwards each message unchanged to Android's debug log.
 */
package app.ble.util;

import android.util.Log;

/**
 * Debug log of the BLE library; every message goes to logcat at debug level under its tag.
 */
public class BleLogger {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
