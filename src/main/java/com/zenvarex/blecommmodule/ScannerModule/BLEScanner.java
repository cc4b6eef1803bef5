package com.zenvarex.blecommmodule.ScannerModule;

import ble.scanner.BleScanner;

import android.content.Context;

import com.zenvarex.blecommmodule.ScannerModule.interfaces.BLEScannerCallback;

import java.util.UUID;

/**
 * Thin wrapper. Every setting is written straight into fields of the shared BleScanner.
 */
public class BLEScanner {

    public BleScanner scannerCore;

    //Singleton
    public static BLEScanner instance;

    public BLEScanner(Context context){
        scannerCore = BleScanner.getInstance(context);
    }

    /**
     * Only the first caller's context is used; later contexts are ignored.
     */
    public static synchronized BLEScanner getInstance(Context context){
        if (instance == null){
            instance = new BLEScanner(context);
        }
        return instance;
    }

    /**
     * Starts scanning for bluetooth devices.
     * <p>
     * The scan results are delivered via the callback {@link BLEScannerCallback}
     */
    public void startDeviceScan() {
        scannerCore.startScan();
    }

    /**
     * Stops scanning for bluetooth devices.
     */
    public void stopScan() {
        scannerCore.stopScan();
    }

    public boolean isScanning(){
        return scannerCore.scanning;
    }


    public void allowOperationsOnMainThread(boolean allow) {
        scannerCore.callOnMainThread = allow;
    }

    /**
     * Adds a device name to the scan filters.
     */
    public void addFilterDeviceName(String deviceName) {
        // Filters only accumulate; nothing in this class removes them.
        scannerCore.deviceNames.add(deviceName);
    }

    public void addFilterDeviceMacAddress(String macAddress) {
        scannerCore.deviceAddresses.add(macAddress);
    }

    public void addFilterDeviceService(UUID uuid) {
        scannerCore.serviceUuids.add(uuid);
    }

    /**
     * Sets a timeout in ms for the scan process.
     */
    public void setTimeoutInMs(long timeoutInMs) {
        // The value is stored as given, with no range check.
        scannerCore.scanDuration = timeoutInMs;
    }

    /**
     * Sets a listener
     */
    public void setOnBLEScanListener(BLEScannerCallback listener) {
        scannerCore.callback = listener;
    }
}
