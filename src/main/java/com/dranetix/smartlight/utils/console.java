/*
 * Passes each tag and message straight to Android's debug-level Log.d, with no filtering or
 * formatting.
 */
package com.dranetix.smartlight.utils;

import android.util.Log;

/**
 * The app's debug log: every screen and advertiser writes through console.log(TAG, message).
 */
public class console {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
