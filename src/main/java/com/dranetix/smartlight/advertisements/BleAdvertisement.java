/*
 * Base for BLE advertisers: it fetches the default adapter's LE advertiser at construction and
 * holds the one listener that subclasses notify when a start succeeds or fails.
 */
package com.dranetix.smartlight.advertisements;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeAdvertiser;

public abstract class BleAdvertisement {

    /**
     * Milliseconds; both subclasses schedule their own stop after this delay, and the legacy one
     * also passes it to the stack.
     */
    protected final int advertiseTimeout = 5000;
    protected static final String TAG = "GloSmartAdvertisement";
    protected BluetoothLeAdvertiser bluetoothLeAdvertiser;
    protected BleAdvertisementCallback bleAdvertisementCallback;

    public BleAdvertisement() {
        // May be null here; both subclasses fetch it again before each start.
        bluetoothLeAdvertiser = BluetoothAdapter.getDefaultAdapter().getBluetoothLeAdvertiser();
    }

    public void setOnBleAdvertisementCallback(BleAdvertisementCallback bleAdvertisementCallback) {
        this.bleAdvertisementCallback = bleAdvertisementCallback;
    }

    public abstract void startAdvertisement(byte[] userId);

    public abstract void stopAdvertisement();

    public interface BleAdvertisementCallback {
        void onAdvertisementStarted();

        void onAdvertisementFailed(int errorCode);
    }
}
