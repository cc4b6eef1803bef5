/*
 * Puts the test Bluetooth environment back to a known state and drives it. reset clears every
 * cached singleton along with the simulated advertiser and broker setting, so it must run before
 * each test that uses Bluetooth. setBluetoothEnabled changes the adapter the way the system would,
 * and idle and waitFor move the paused main looper forward.
 */
package com.dranetix.smartlight;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.dranetix.smartlight.services.repository.SmartLightRepository;
import com.dranetix.smartlight.simulation.ShadowAirAdvertiser;
import com.dranetix.smartlight.simulation.SimulatedMeshDevice;
import com.zenvarex.blecommmodule.Centralmodule.BleCentralManager;
import com.zenvarex.blecommmodule.ScannerModule.BLEScanner;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.ble.central.BleCentralCore;
import ble.scanner.BleScanner;

/**
 * The phone's Bluetooth for a test: a fresh start of the process-wide singletons (Robolectric
 * keeps the app's statics between tests), location permission, the adapter on.
 */
public final class TestBluetooth {

    private TestBluetooth() {
    }

    public static void reset() {
        // The scan throttle reads the wall clock, which Robolectric starts near 0.
        SystemClock.setCurrentTimeMillis(60_000);
        // Cleared so each singleton is built again on its next use.
        SmartLightRepository.instance = null;
        BLEScanner.instance = null;
        BleScanner.instance = null;
        BleCentralManager.instance = null;
        BleCentralCore.instance = null;
        ShadowAirAdvertiser.reset();
        SimulatedMeshDevice.brokerUri = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /** Turns the adapter on or off and broadcasts the change, as the system does. */
    public static void setBluetoothEnabled(boolean enabled) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(enabled);
        // The shadow changes only the adapter's state; receivers learn of the change only through
        // this broadcast.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, enabled ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF));
        // idle(0) delivers the broadcast and anything else already due, without advancing time.
        idle(0);
    }

    /**
     * Runs the main looper while waiting, in real time, up to 10 s for what other threads (the
     * MQTT client, the broker) deliver; true when the condition came about.
     */
    public static boolean waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            // Each pass moves the looper clock forward 10 ms and then sleeps 10 ms, so looper time
            // advances at about the same rate as real time.
            idle(10);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag, gives up and reports false.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    /** Runs the main looper for the given time. */
    public static void idle(long millis) {
        // Advances the looper clock by millis and runs, in time order, every task that falls due
        // in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
