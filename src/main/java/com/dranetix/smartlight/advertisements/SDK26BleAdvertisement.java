/*
 * Advertiser for Android O and later that uses the advertising-set API and is kept as one shared
 * instance. A start stops the previous set, then builds legacy, non-connectable, scannable,
 * high-power, low-interval parameters and a manufacturer-data payload. It starts a new set with a
 * fresh callback and schedules a stop after advertiseTimeout on the main looper. The start
 * callback records the set and reports its status to the shared listener, while the other
 * callbacks just log. Several other parameter builders and a scan-response builder sit beside the
 * one that starts use.
 */
package com.dranetix.smartlight.advertisements;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertisingSet;
import android.bluetooth.le.AdvertisingSetCallback;
import android.bluetooth.le.AdvertisingSetParameters;
import android.os.Handler;
import android.os.Looper;

import com.dranetix.smartlight.services.repository.SmartLightRepository;
import com.dranetix.smartlight.utils.console;

public class SDK26BleAdvertisement extends BleAdvertisement {
    private static SDK26BleAdvertisement instance;

    /**
     * Main-looper handler; setTimeout replaces it and timeoutRunnable together, so a stop cancels
     * the timeout scheduled most recently.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable timeoutRunnable;

    /**
     * The stack identifies the set to stop by this callback; each start replaces it, and stop does
     * not clear it.
     */
    private AdvertisingSetCallback oreoAdvertisingSetCallback;
    /**
     * Set from the start callback; it is null when the start failed.
     */
    private AdvertisingSet currentAdvertisingSet;

    private SDK26BleAdvertisement() {
        super();
    }

    /**
     * Lazy singleton without locking; every caller shares one instance and therefore one listener.
     */
    public static SDK26BleAdvertisement getInstance() {
        if (instance == null) {
            instance = new SDK26BleAdvertisement();
        }
        return instance;
    }

    @Override
    public void startAdvertisement(byte[] userId) {
        // Must run before the callback is replaced, because the stop finds the previous set
        // through the old callback.
        stopAdvertisement();

        // Starts always use the high-power, non-connectable parameters.
        AdvertisingSetParameters parameters = getHighPowerNonConnectableAdvertisingSettings();
        AdvertiseData data = getAdvertiseData(userId);

        // A new callback is made for each start, so each start is its own set to the stack.
        oreoAdvertisingSetCallback = new AdvertisingSetCallback() {
            @Override
            public void onAdvertisingSetStarted(AdvertisingSet advertisingSet, int txPower, int status) {
                super.onAdvertisingSetStarted(advertisingSet, txPower, status);
                console.log(TAG, "Oreo - onAdvertisingSetStarted");
                // The stack passes a null set and a failure status here when starting fails.
                currentAdvertisingSet = advertisingSet;
                if (bleAdvertisementCallback != null) {
                    // Any status other than ADVERTISE_SUCCESS, for example
                    // ADVERTISE_FAILED_INTERNAL_ERROR from the path below, goes to
                    // onAdvertisementFailed unchanged.
                    if (status == AdvertisingSetCallback.ADVERTISE_SUCCESS) {
                        bleAdvertisementCallback.onAdvertisementStarted();
                    } else {
                        bleAdvertisementCallback.onAdvertisementFailed(status);
                    }
                }
            }

            @Override
            public void onAdvertisingDataSet(AdvertisingSet advertisingSet, int status) {
                super.onAdvertisingDataSet(advertisingSet, status);
                console.log(TAG, "Oreo - onAdvertisingDataSet");
            }

            @Override
            public void onScanResponseDataSet(AdvertisingSet advertisingSet, int status) {
                super.onScanResponseDataSet(advertisingSet, status);
                console.log(TAG, "Oreo - onScanResponseDataSet");
            }

            @Override
            public void onAdvertisingSetStopped(AdvertisingSet advertisingSet) {
                super.onAdvertisingSetStopped(advertisingSet);
                console.log(TAG, "Oreo - onAdvertisingSetStopped");
            }

            @Override
            public void onAdvertisingParametersUpdated(AdvertisingSet advertisingSet, int txPower, int status) {
                super.onAdvertisingParametersUpdated(advertisingSet, txPower, status);
                console.log(TAG, "Oreo - onAdvertisingParametersUpdated");
            }

            @Override
            public void onAdvertisingEnabled(AdvertisingSet advertisingSet, boolean enable, int status) {
                super.onAdvertisingEnabled(advertisingSet, enable, status);
                console.log(TAG, "Oreo - onAdvertisingEnabled");
            }


        };

        if (bluetoothLeAdvertiser == null) {
            bluetoothLeAdvertiser = BluetoothAdapter.getDefaultAdapter().getBluetoothLeAdvertiser();
        }
        // Still null while Bluetooth is off: the start fails as the stack reports it, with no set.
        if (bluetoothLeAdvertiser == null) {
            // Goes through the same callback so the listener sees this failure just as it would a
            // stack failure; no timeout is scheduled, since nothing started.
            oreoAdvertisingSetCallback.onAdvertisingSetStarted(null, 0, AdvertisingSetCallback.ADVERTISE_FAILED_INTERNAL_ERROR);
            return;
        }
        bluetoothLeAdvertiser.startAdvertisingSet(parameters, data, null, null, null, oreoAdvertisingSetCallback);
        // Scheduled right after the request rather than in onAdvertisingSetStarted, so the 5000 ms
        // count begins at the call.
        setTimeout(advertiseTimeout);
    }

    @Override
    public void stopAdvertisement() {
        console.log(TAG, "Oreo - Stop Advertisement");
        // Both checks let stop run before any start or while there is no advertiser; the callback
        // stays set, so a repeated stop passes the same one again.
        if (bluetoothLeAdvertiser != null && oreoAdvertisingSetCallback != null) {
            bluetoothLeAdvertiser.stopAdvertisingSet(oreoAdvertisingSetCallback);
        }
        if (handler != null && timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
        }
    }

    private void setTimeout(int advertiseTimeout) {
        handler = new Handler(Looper.getMainLooper());
        // The stop also tries to remove this runnable from the handler, which does nothing once it
        // is already running.
        timeoutRunnable = () -> stopAdvertisement();
        handler.postDelayed(timeoutRunnable, advertiseTimeout);
    }

    private AdvertiseData getAdvertiseData(byte[] userIdBytes) {
        AdvertiseData data = new AdvertiseData.Builder()
                .setIncludeDeviceName(false)
                .addManufacturerData(SmartLightRepository.MESH_COMPANY_ID, userIdBytes)
                .build();
        return data;
    }

    /**
     * Low interval and high power give the most frequent and strongest broadcast; legacy mode
     * keeps the 31-byte legacy advertising format.
     */
    private AdvertisingSetParameters getHighPowerNonConnectableAdvertisingSettings(){
        AdvertisingSetParameters parameters = new AdvertisingSetParameters.Builder()
                .setLegacyMode(true)
                .setConnectable(false)
                .setScannable(true)
                .setInterval(AdvertisingSetParameters.INTERVAL_LOW)
                .setTxPowerLevel(AdvertisingSetParameters.TX_POWER_HIGH)
                .build();
        return parameters;
    }

    /**
     * Opposite extreme: the longest interval and ultra-low power, trading discovery speed for
     * energy.
     */
    private AdvertisingSetParameters getLowPowerNonConnectableAdvertisingSettings(){
        AdvertisingSetParameters parameters = new AdvertisingSetParameters.Builder()
                .setLegacyMode(true)
                .setConnectable(false)
                .setScannable(true)
                .setInterval(AdvertisingSetParameters.INTERVAL_HIGH)
                .setTxPowerLevel(AdvertisingSetParameters.TX_POWER_ULTRA_LOW)
                .build();
        return parameters;
    }

    /**
     * Middle setting: medium interval with medium power.
     */
    private AdvertisingSetParameters getMediumPowerNonConnectableAdvertisingSettings(){
        AdvertisingSetParameters parameters = new AdvertisingSetParameters.Builder()
                .setLegacyMode(true)
                .setConnectable(false)
                .setScannable(true)
                .setInterval(AdvertisingSetParameters.INTERVAL_MEDIUM)
                .setTxPowerLevel(AdvertisingSetParameters.TX_POWER_MEDIUM)
                .build();
        return parameters;
    }

    /**
     * The connectable variants differ from the builders above only in setConnectable(true).
     */
    private AdvertisingSetParameters getHighPowerConnectableAdvertisingSettings(){
        AdvertisingSetParameters parameters = new AdvertisingSetParameters.Builder()
                .setLegacyMode(true)
                .setConnectable(true)
                .setScannable(true)
                .setInterval(AdvertisingSetParameters.INTERVAL_LOW)
                .setTxPowerLevel(AdvertisingSetParameters.TX_POWER_HIGH)
                .build();
        return parameters;
    }

    private AdvertisingSetParameters getLowPowerConnectableAdvertisingSettings(){
        AdvertisingSetParameters parameters = new AdvertisingSetParameters.Builder()
                .setLegacyMode(true)
                .setConnectable(true)
                .setScannable(true)
                .setInterval(AdvertisingSetParameters.INTERVAL_HIGH)
                .setTxPowerLevel(AdvertisingSetParameters.TX_POWER_ULTRA_LOW)
                .build();
        return parameters;
    }

    private AdvertisingSetParameters getMediumPowerConnectableAdvertisingSettings(){
        AdvertisingSetParameters parameters = new AdvertisingSetParameters.Builder()
                .setLegacyMode(true)
                .setConnectable(true)
                .setScannable(true)
                .setInterval(AdvertisingSetParameters.INTERVAL_MEDIUM)
                .setTxPowerLevel(AdvertisingSetParameters.TX_POWER_MEDIUM)
                .build();
        return parameters;
    }

    /**
     * Raw interval and tx-power values go straight into the builder, so callers must stay within
     * its accepted ranges, such as the INTERVAL_ and TX_POWER_ constants.
     */
    private AdvertisingSetParameters getCustomPoweredNonConnectableAdvertisingSettings(
            int advertisingInterval, int txPowerLevel
    ) {
        AdvertisingSetParameters parameters = new AdvertisingSetParameters.Builder()
                .setLegacyMode(true)
                .setConnectable(false)
                .setScannable(true)
                .setInterval(advertisingInterval)
                .setTxPowerLevel(txPowerLevel)
                .build();

        return parameters;
    }

    private AdvertisingSetParameters getCustomPoweredConnectableAdvertisingSettings(
            int advertisingInterval, int txPowerLevel
    ){
        AdvertisingSetParameters parameters = new AdvertisingSetParameters.Builder()
                .setLegacyMode(true)
                .setConnectable(true)
                .setScannable(true)
                .setInterval(advertisingInterval)
                .setTxPowerLevel(txPowerLevel)
                .build();
        return parameters;
    }

    /**
     * Builds the same content as getAdvertiseData for use as a scan response, although
     * startAdvertisement passes null for the scan response.
     */
    private AdvertiseData getScanResponseData(byte[] userIdBytes) {
        AdvertiseData data = new AdvertiseData.Builder()
                .setIncludeDeviceName(false)
                .addManufacturerData(SmartLightRepository.MESH_COMPANY_ID, userIdBytes)
                .build();
        return data;
    }

}
