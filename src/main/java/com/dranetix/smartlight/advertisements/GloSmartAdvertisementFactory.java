/*
 * Picks the advertiser by platform level: below Android O (API 26) the legacy-callback singleton,
 * and from O on the advertising-set singleton.
 */
package com.dranetix.smartlight.advertisements;

import android.os.Build;

public class GloSmartAdvertisementFactory extends AdvertisementFactory {
    @Override
    public BleAdvertisement getAdvertiserObject() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return SDK21BleAdvertisement.getInstance();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return SDK26BleAdvertisement.getInstance();
        }
        return null;
    }
}
