/*
 * Drives BLEScanner through its public calls and through its scannerCore's platform callback, with
 * Robolectric's LE scanner shadow in place of the radio. Each test starts with a fresh singleton,
 * an enabled adapter and location permission, and records every callback in events as a short
 * string, so assertions can check both what happened and in what order. Time moves through the
 * paused main looper's idleFor, which runs any timeouts and throttle restarts that fall due.
 */
package ble.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;


import com.zenvarex.blecommmodule.ScannerModule.BLEScanner;
import com.zenvarex.blecommmodule.ScannerModule.interfaces.BLEScannerCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * BLEScanner over the shared BleScanner, against Robolectric's LE scanner.
 */
@RunWith(RobolectricTestRunner.class)
// Instrumented so that ScanThrottle's wall clock follows Robolectric's clock.
@Config(instrumentedPackages = "ble.scanner")
public class BLEScannerTest {

    /**
     * Callback names in the order they arrived, with the device address or error code appended.
     */
    private final List<String> events = new ArrayList<>();
    private BLEScanner scanner;
    private BluetoothAdapter adapter;

    @Before
    public void setUp() {
        // Robolectric's clock starts near 0, inside the throttle's first 30 s window.
        SystemClock.setCurrentTimeMillis(60_000);
        // Both singletons are cleared because Robolectric keeps statics between tests; otherwise
        // getInstance could hand back the previous test's scanner.
        BleScanner.instance = null;
        BLEScanner.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        // Granted before getInstance, so the permission is already in place when the scanner is
        // made.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        scanner = BLEScanner.getInstance(app);
        scanner.setOnBLEScanListener(new BLEScannerCallback() {
            @Override public void onStartScan() { events.add("start"); }
            @Override public void onStopScan() { events.add("stop"); }
            @Override public void onScanResult(BluetoothDevice device, byte[] scanRecord) {
                events.add("result " + device.getAddress());
            }
            @Override public void onScanFailed(int code, String message) { events.add("failed " + code); }
            @Override public void onScanTimeout() { events.add("timeout"); }
        });
    }

    private ShadowBluetoothLeScanner leScanner() {
        return shadowOf(adapter.getBluetoothLeScanner());
    }

    /** A record with flags and a complete local name. */
    private static ScanResult result(String address, String name) {
        byte[] nameBytes = name.getBytes();
        // Two AD structures, each written as length, type, value. For the name "SmartLight" (10
        // bytes) the array is 15 bytes long, and the name structure's length byte is 11, which
        // covers the type byte plus the name.
        byte[] record = new byte[3 + 2 + nameBytes.length];
        record[0] = 2; record[1] = 0x01; record[2] = 0x06;
        record[3] = (byte) (nameBytes.length + 1); record[4] = 0x09;
        System.arraycopy(nameBytes, 0, record, 5, nameBytes.length);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        // The RSSI of -50 and the timestamp of 0 are fixed values that no assertion reads.
        return new ScanResult(device, ScanRecord.parseFromBytes(record), -50, 0);
    }

    @Test
    public void nameFilterDeliversMatchingResultAndScanEndsByTimeout() {
        scanner.addFilterDeviceName("SmartLight");
        scanner.setTimeoutInMs(3000);
        // Robolectric's scanner hands stored results to each scan that starts, through its filters.
        leScanner().addScanResult(result("11:22:33:44:55:66", "Other"));
        leScanner().addScanResult(result("AA:BB:CC:DD:EE:FF", "SmartLight"));
        scanner.startDeviceScan();
        assertTrue(scanner.isScanning());
        assertTrue(events.contains("start"));
        assertTrue(events.contains("result AA:BB:CC:DD:EE:FF"));
        assertFalse(events.contains("result 11:22:33:44:55:66"));

        // Advancing by exactly the timeout runs the timeout task, so timeout must be the last
        // event, after start and the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(scanner.isScanning());
        assertEquals("timeout", events.get(events.size() - 1));
        assertTrue(leScanner().getActiveScans().isEmpty());
    }

    @Test
    public void sixthStartWithin30sIsThrottledAndRestartsLater() {
        scanner.addFilterDeviceName("SmartLight");
        // Five start-and-stop pairs fill the throttle's allowance for the window, and none of them
        // is refused.
        for (int i = 0; i < 5; i++) {
            scanner.startDeviceScan();
            assertTrue(scanner.isScanning());
            scanner.stopScan();
        }
        // The sixth start within the same clock window is held back: no platform scan starts, and
        // the scanner reports that it is not scanning.
        scanner.startDeviceScan();
        assertFalse(scanner.isScanning());
        assertTrue(scanner.scannerCore.throttled);
        assertTrue(leScanner().getActiveScans().isEmpty());

        // 31 s moves past the 30 s window, so the held-back start runs on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(scanner.isScanning());
        assertFalse(scanner.scannerCore.throttled);
        assertEquals(1, leScanner().getActiveScans().size());
        // The restart scans with the one name filter, not one copy per earlier start.
        assertEquals(1, leScanner().getActiveScans().get(0).scanFilters().size());
    }

    @Test
    public void aScanThePlatformFailedLeavesNoTimeoutForTheNext() {
        scanner.setTimeoutInMs(3000);
        scanner.startDeviceScan();
        // Calls the platform callback directly, as the stack would on a failed start;
        // SCAN_FAILED_INTERNAL_ERROR is 3, which is why events holds "failed 3".
        scanner.scannerCore.scanCallback.onScanFailed(ScanCallback.SCAN_FAILED_INTERNAL_ERROR);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        scanner.startDeviceScan();
        // Now 4000 ms have passed since the first start and 2000 ms since the second; a 3000 ms
        // timeout left over from the first would have fired at 3000 ms and stopped the second
        // scan, so events would end with "timeout".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        assertTrue(scanner.isScanning());
        assertEquals(List.of("start", "failed 3", "start"), events);
    }

    @Test
    public void aResultWithoutScanRecordIsPassedOn() {
        BluetoothDevice device = adapter.getRemoteDevice("AA:BB:CC:DD:EE:FF");
        scanner.startDeviceScan();
        scanner.scannerCore.scanCallback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES,
                new ScanResult(device, null, -50, 0));
        assertTrue(events.contains("result AA:BB:CC:DD:EE:FF"));
    }

    @Test
    public void onApi22TheScanStartsWithSettingsAndIsStopped() {
        int sdk = Build.VERSION.SDK_INT;
        // Build.VERSION.SDK_INT is a static that Robolectric keeps, so the test sets it to 22
        // through reflection and the finally block restores the real level for later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        try {
            scanner.startDeviceScan();
            assertEquals(1, leScanner().getActiveScans().size());
            // On this API level the scan still goes to the LE scanner with explicit settings, and
            // the test checks that its mode is low latency.
            assertEquals(ScanSettings.SCAN_MODE_LOW_LATENCY,
                    leScanner().getActiveScans().get(0).scanSettings().getScanMode());
            scanner.stopScan();
            assertTrue(leScanner().getActiveScans().isEmpty());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
