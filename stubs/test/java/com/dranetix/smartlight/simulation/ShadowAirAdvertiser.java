/*
 * Stands in for the LE advertiser, handing started sets' manufacturer data to in-process listeners
 * instead of a radio.
 */
package com.dranetix.smartlight.simulation;

import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertisingSetCallback;
import android.bluetooth.le.AdvertisingSetParameters;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.bluetooth.le.PeriodicAdvertisingParameters;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothLeAdvertiser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the radio on the phone's side (tests and the start): a Robolectric shadow of
 * BluetoothLeAdvertiser that keeps the advertisements on the air, keyed by their callback, and hands
 * each new one to the listeners (the simulated devices). Registered in robolectric.properties.
 * State is static, since the app's advertiser is a process-wide singleton.
 */
@Implements(BluetoothLeAdvertiser.class)
public class ShadowAirAdvertiser extends ShadowBluetoothLeAdvertiser {

    /** Hears what the phone advertises: the manufacturer data under its company id. */
    public interface Listener {
        void onAdvertisement(int manufacturerId, byte[] data);
    }

    private static final Map<AdvertisingSetCallback, AdvertiseData> onAir = new LinkedHashMap<>();
    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /** What the stack answers a start with; anything but success keeps the set off the air. */
    private static int startStatus = AdvertisingSetCallback.ADVERTISE_SUCCESS;

    public static synchronized List<AdvertiseData> getAdvertisementsOnAir() {
        return new ArrayList<>(onAir.values());
    }

    public static void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static synchronized void reset() {
        onAir.clear();
        listeners.clear();
        startStatus = AdvertisingSetCallback.ADVERTISE_SUCCESS;
    }

    /** Makes the stack refuse the next starts with status, as one with no advertising set free does. */
    public static void refuseStarts(int status) {
        startStatus = status;
    }

    @Implementation
    @Override
    protected void startAdvertisingSet(AdvertisingSetParameters parameters, AdvertiseData advertiseData,
            AdvertiseData scanResponse, PeriodicAdvertisingParameters periodicParameters,
            AdvertiseData periodicData, AdvertisingSetCallback callback) {
        super.startAdvertisingSet(parameters, advertiseData, scanResponse, periodicParameters, periodicData, callback);
        if (startStatus != AdvertisingSetCallback.ADVERTISE_SUCCESS) {
            // The stack reports a refused start on the main thread, with no set.
            int status = startStatus;
            new Handler(Looper.getMainLooper()).post(() -> callback.onAdvertisingSetStarted(null, 0, status));
            return;
        }
        synchronized (ShadowAirAdvertiser.class) {
            onAir.put(callback, advertiseData);
        }
        // Listeners hear each entry at once, on the calling thread, not over the air.
        for (int i = 0; i < advertiseData.getManufacturerSpecificData().size(); i++) {
            int id = advertiseData.getManufacturerSpecificData().keyAt(i);
            byte[] data = advertiseData.getManufacturerSpecificData().valueAt(i);
            for (Listener listener : listeners) {
                listener.onAdvertisement(id, data);
            }
        }
    }

    /**
     * A stop skips the base shadow and reports no onAdvertisingSetStopped, unlike Android, which
     * reports the stop to the callback.
     */
    @Implementation
    protected void stopAdvertisingSet(AdvertisingSetCallback callback) {
        synchronized (ShadowAirAdvertiser.class) {
            onAir.remove(callback);
        }
    }
}
