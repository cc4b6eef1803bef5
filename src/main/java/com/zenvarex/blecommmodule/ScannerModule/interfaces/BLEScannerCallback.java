/*
 * Listener contract for scan events: start, stop, each device found with its raw scan record,
 * failure and timeout.
 */
package com.zenvarex.blecommmodule.ScannerModule.interfaces;

import android.bluetooth.BluetoothDevice;

public interface BLEScannerCallback {

    void onStartScan();
    void onStopScan();

    void onScanResult(BluetoothDevice device, byte[] scanRecord);

    void onScanFailed(int errorCode, String errorMessage);

    void onScanTimeout();
}
