/*
 * Legacy (pre-O) BLE advertiser kept as one shared instance. A start first stops any running
 * advertisement, then builds low-latency, high-power, non-connectable settings and a payload
 * holding only manufacturer data. It then starts advertising and schedules a stop after
 * advertiseTimeout on the main looper. mAdvertiseCallback doubles as the running flag, so stop
 * must clear it before the next start can build a new one. Results from the stack reach the shared
 * listener through the nested callback class.
 */
package com.dranetix.smartlight.advertisements;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dranetix.smartlight.services.repository.SmartLightRepository;
import com.dranetix.smartlight.utils.console;

public class SDK21BleAdvertisement extends BleAdvertisement {

    private static SDK21BleAdvertisement instance;

    /**
     * Main-looper handler; setTimeout replaces it and timeoutRunnable together, so a stop cancels
     * the timeout scheduled most recently.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable timeoutRunnable;

    private AdvertiseCallback mAdvertiseCallback;

    private SDK21BleAdvertisement() {
        super();
    }

    /**
     * Lazy singleton without locking; every caller shares one instance and therefore one listener.
     */
    public static SDK21BleAdvertisement getInstance() {
        if (instance == null) {
            instance = new SDK21BleAdvertisement();
        }
        return instance;
    }

    @Override
    public void startAdvertisement(byte[] userId) {
        // Clears the previous callback and any pending timeout, so the null check below holds
        // after this call.
        stopAdvertisement();

        if (mAdvertiseCallback == null) {
            AdvertiseSettings settings = buildAdvertiseSettings();
            AdvertiseData data = buildAdvertiseData(userId);

            mAdvertiseCallback = new SampleAdvertiseCallback(this);
            if (bluetoothLeAdvertiser == null) {
                bluetoothLeAdvertiser = BluetoothAdapter.getDefaultAdapter().getBluetoothLeAdvertiser();
            }
            // Still null while Bluetooth is off: the start fails through the callback, which is
            // dropped so that the next start runs.
            if (bluetoothLeAdvertiser == null) {
                mAdvertiseCallback.onStartFailure(AdvertiseCallback.ADVERTISE_FAILED_INTERNAL_ERROR);
                mAdvertiseCallback = null;
                return;
            }
            console.log(TAG, "Lollipop -> Advertising data");
            bluetoothLeAdvertiser.startAdvertising(settings, data, mAdvertiseCallback);
            // The settings timeout and this handler both end at advertiseTimeout (5000 ms); only
            // the handler's stop clears mAdvertiseCallback.
            setTimeout(advertiseTimeout);
        }
    }

    @Override
    public void stopAdvertisement() {
        console.log(TAG, "Lollipop - Stop Advertisement");
        if (mAdvertiseCallback != null) {
            bluetoothLeAdvertiser.stopAdvertising(mAdvertiseCallback);
            mAdvertiseCallback = null;
        }
        if (handler != null && timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
        }
    }

    private AdvertiseSettings buildAdvertiseSettings() {
        AdvertiseSettings.Builder settingsBuilder = new AdvertiseSettings.Builder();

        settingsBuilder.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY);
        settingsBuilder.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH);
        // Uses the same 5000 ms as the handler timeout, so the stack can also end the
        // advertisement on its own.
        settingsBuilder.setTimeout(advertiseTimeout);
        settingsBuilder.setConnectable(false);

        return settingsBuilder.build();
    }
    private AdvertiseData buildAdvertiseData(byte[] customManufactureData) {
        AdvertiseData.Builder builder =  new AdvertiseData.Builder();
        // userId becomes manufacturer-specific data under the mesh company id; leaving out the
        // device name keeps room in the 31-byte legacy payload.
        builder.addManufacturerData(SmartLightRepository.MESH_COMPANY_ID, customManufactureData);
        builder.setIncludeDeviceName(false);
        return builder.build();
    }

    private void setTimeout(int advertiseTimeout) {
        handler = new Handler(Looper.getMainLooper());
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                stopAdvertisement();
            }
        };
        handler.postDelayed(timeoutRunnable, advertiseTimeout);
    }


    /**
     * Static, with an explicit back-reference to its owner; it forwards stack results to the
     * owner's listener when one is set, and otherwise they are only logged.
     */
    private static class SampleAdvertiseCallback extends AdvertiseCallback {

        private SDK21BleAdvertisement sdk21BleAdvertisement;

        private SampleAdvertiseCallback(SDK21BleAdvertisement sdk21BleAdvertisement) {
            this.sdk21BleAdvertisement = sdk21BleAdvertisement;
        }

        @Override
        public void onStartFailure(int errorCode) {
            super.onStartFailure(errorCode);
            Log.d(TAG, "Advertising failed !!!" + errorCode);
            if (sdk21BleAdvertisement.bleAdvertisementCallback != null) {
                sdk21BleAdvertisement.bleAdvertisementCallback.onAdvertisementFailed(errorCode);
            }
        }

        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            super.onStartSuccess(settingsInEffect);
            Log.d(TAG, "Service: Advertising successfully started");
            if (sdk21BleAdvertisement.bleAdvertisementCallback != null) {
                sdk21BleAdvertisement.bleAdvertisementCallback.onAdvertisementStarted();
            }
        }
    }
}
