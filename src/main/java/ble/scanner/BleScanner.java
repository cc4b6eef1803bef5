/*
 * Runs a Bluetooth LE scan for one listener and reports starts, results, stops, timeouts and
 * failures through the BLEScannerCallback. startScan checks the adapter, its enabled state and
 * location permission, then asks ScanThrottle whether another start is allowed. If allowed, it
 * builds one ScanFilter per configured UUID, name and address, starts the platform scan and posts
 * a timeout task. The flags scanning, throttled and timedOut are shared by startScan, stopScan,
 * the throttle listener and the two Runnable tasks posted to the shared Handler. When the throttle
 * refuses a start, its listener marks the scanner throttled and posts ScanRestarter, which calls
 * startScan again later; stopScan cancels both pending tasks.
 */
package ble.scanner;

import app.ble.util.BleLogger;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.ParcelUuid;

import androidx.core.content.ContextCompat;

import com.zenvarex.blecommmodule.ScannerModule.exceptions.BLEScanException;
import com.zenvarex.blecommmodule.ScannerModule.exceptions.BleScanThrottleException;
import com.zenvarex.blecommmodule.ScannerModule.interfaces.BLEScannerCallback;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class BleScanner {

    public final Context                         context;
    public BluetoothAdapter                      bluetoothAdapter;
    public BluetoothLeScanner                    scanner;
    public ScanCallback                          scanCallback;

    /**
     * True from a refused start until the restart task runs; while it is set, startScan skips the
     * platform start.
     */
    public boolean                               throttled;
    /**
     * Set before the platform start so that a second startScan is refused, and cleared on platform
     * failure, on throttling and in stopScan.
     */
    public boolean                               scanning;
    /**
     * Decides whether stopScan reports onScanTimeout or onStopScan; only the timeout task sets it,
     * and each new start clears it.
     */
    public boolean                               timedOut;

    static public BleScanner                     instance      = null;

    public final ScanThrottle                    throttle;
    public final ScanTimeoutTask                 stopScanTask;
    public final ScanRestarter                   restartScanTask;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the scanner, so
     * the timeout, the restart and every posted callback run on that thread.
     */
    public Handler                               handler       = new Handler();
    public BLEScannerCallback                    callback;
    /**
     * When true, most callbacks are posted through handler instead of being called on the
     * reporting thread; onStartScan and onScanResult are always called directly.
     */
    public boolean                               callOnMainThread = false;

    /**
     * Linked sets keep insertion order and drop duplicates, so each name, address or UUID yields
     * one filter, in the order it was added.
     */
    public final Set<String>                     deviceNames      = new LinkedHashSet<>();
    public final Set<String>                     deviceAddresses = new LinkedHashSet<>();
    public final Set<UUID>                       serviceUuids    = new LinkedHashSet<>();
    public final List<ScanFilter>                filters         = new ArrayList<>();

    /**
     * Scan length in milliseconds; 0 means unset and is replaced with the 29-minute default on the
     * next start, and that default then stays.
     */
    public long                                  scanDuration    = 0;

    /**
     * Called synchronously from checkScanAbuse before its exception reaches startScan, so the
     * flags set here are already in place when startScan reads throttled.
     */
    public ScanThrottle.ThrottleListener listener       = new ScanThrottle.ThrottleListener() {

        @Override
        public void thottleTimerStarted(long waitSeconds) {

            // Stop the current scan if necessary
            if ( scanning ) {
                // A pending timeout would otherwise call stopScan during the wait, and stopScan
                // clears throttled and cancels the restart.
                handler.removeCallbacks( BleScanner.this.stopScanTask );
                setScanning( false );
            }

            // Restart the scan at the proper time
            if ( ! throttled ) {

                setThrottled( true );
                BleLogger.log("BleScanner", "Scan Abuse. Timer started");
                // waitSeconds is rounded up, and one extra second keeps the restart clear of the
                // end of the window. For example, 4,500 ms left gives 5 s and a 6,000 ms delay.
                handler.postDelayed( BleScanner.this.restartScanTask, ( waitSeconds + 1 ) * 1000);
            }
        }
    };

    /**
     * Creates the shared scanner on the first call; later calls return it and ignore their ctx.
     * synchronized keeps two first callers from building two instances.
     */
    static public synchronized BleScanner getInstance(Context ctx) {
        if (instance == null) {
            instance = new BleScanner( ctx );
        }

        return instance;
    }

    /*
     * Internal class to stop scanning on timer expiration
     */
    static public class ScanTimeoutTask implements Runnable {

        public BleScanner owner;

        public ScanTimeoutTask(BleScanner container) {
            owner = container;
        }

        public void run() {
            // Set before stopScan so that stopScan reports onScanTimeout instead of onStopScan.
            owner.setTimedOut( true );
            owner.stopScan();
        }
    }

    /*
     * Internal class to restart scanning after the throttling delay
     */
    static public class ScanRestarter implements Runnable {

        public BleScanner owner;

        public ScanRestarter(BleScanner container) {
            owner = container;
        }

        public void run() {
            // Cleared first, because startScan would otherwise skip the platform start again. This
            // start is itself counted by the throttle.
            owner.setThrottled( false );
            BleLogger.log("BleScanner", "Ready to scan again.");
            owner.startScan();
        }
    }

    /**
     * Field initializers, including listener and handler, run before this body, so listener is
     * non-null when it is registered. getDefaultAdapter returns null on devices without Bluetooth,
     * which startScan reports as code 100.
     */
    public BleScanner(Context ctx) {

        context = ctx;
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        throttle = new ScanThrottle();
        stopScanTask = new ScanTimeoutTask(this);
        restartScanTask = new ScanRestarter(this);
        throttle.setListener(listener);
    }

    private void setThrottled(boolean tf) {
        throttled = tf;
    }

    private void setScanning(boolean tf) {
        scanning = tf;
    }

    private void setTimedOut(boolean tf) {
        timedOut = tf;
    }

    public void startScan() {

        // Checks run in order: adapter present, adapter enabled, location permission. The first
        // failure reports its code and returns without touching any flag. Codes 100 to 103 are
        // this class's own and are separate from the platform codes forwarded by
        // ScanCallback.onScanFailed.
        if (bluetoothAdapter == null) {
            if(callback != null) {
                if (callOnMainThread) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onScanFailed(100, "Bluetooth is not supported in this mobile phone.");
                        }
                    });
                } else {
                    callback.onScanFailed(100, "Bluetooth is not supported in this mobile phone.");
                }
            }
            return;
        }
        if (!bluetoothAdapter.isEnabled()) {
            if(callback != null) {
                if (callOnMainThread) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onScanFailed(101, "Bluetooth is not enabled. Please switch on Bluetooth to continue scanning for devices.");
                        }
                    });
                } else {
                    callback.onScanFailed(101, "Bluetooth is not enabled. Please switch on Bluetooth to continue scanning for devices.");
                }
            }
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Either fine or coarse location permission is enough; the start fails only when both
            // are missing.
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if(callback != null) {
                    if (callOnMainThread) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onScanFailed(103, "Location permission not enabled. Please enable location permission");
                            }
                        });
                    } else {
                        callback.onScanFailed(103, "Location permission not enabled. Please enable location permission");
                    }
                }
                return;
            }
        }

        if ( ! scanning ) {

            // Set before the throttle check because a refusal's listener clears it again, so a
            // refused start leaves scanning false.
            scanning = true;

            try {
                // A refusal is only logged here. The listener has already set throttled, so the
                // check below skips the platform start and the restart task retries later.
                throttle.checkScanAbuse();
            } catch (BleScanThrottleException e) {
                e.printStackTrace();
            }

            timedOut = false;

            // Default scan duration: 29 minutes
            if (scanDuration == 0) {
                // 1000 * 60 * 29 = 1,740,000 ms.
                scanDuration = 1000 * 60 * 29;
            }

            // If we are throttled we must wait until the throttling time has passed.
            if ( ! throttled ) {

                // Fetched again on each start rather than once in the constructor; it can be null,
                // which is handled below.
                scanner = bluetoothAdapter.getBluetoothLeScanner();

                // A new ScanCallback is made on each start and kept in scanCallback, because
                // stopScan must hand the platform the same object that started the scan.
                scanCallback = new ScanCallback() {
                    @Override
                    public void onScanFailed(int errorCode) {
                        super.onScanFailed(errorCode );
                        setScanning( false );
                        // The failed scan's timeout must not cut a later scan short.
                        handler.removeCallbacks( stopScanTask );
                        // Codes that are not listed keep the generic message; the numeric code is
                        // forwarded either way.
                        String errorMessage = "Unknown error";
                        switch (errorCode) {
                            case ScanCallback.SCAN_FAILED_ALREADY_STARTED:
                                errorMessage = "Scan failed. Already Started";
                                break;
                            case ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED:
                                errorMessage = "Scan failed. Application registration failed";
                                break;
                            case ScanCallback.SCAN_FAILED_INTERNAL_ERROR:
                                errorMessage = "Scan failed. Internal Error";
                                break;
                            case ScanCallback.SCAN_FAILED_FEATURE_UNSUPPORTED:
                                errorMessage = "Scan failed. Feature unsupported";
                                break;
                        }
                        if(callback != null) {
                            final String message = errorMessage;
                            if (callOnMainThread) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onScanFailed(errorCode, message);
                                    }
                                });
                            } else {
                                callback.onScanFailed(errorCode, errorMessage);
                            }
                        }
                    }

                    @Override
                    public void onScanResult( int callbackType, ScanResult result ) {

                        final BluetoothDevice device = result.getDevice();

                        if ( device == null ) {
                            return;
                        }

                        if (callback != null) {
                            // Results are passed on directly, even when callOnMainThread is set.
                            // A result without a scan record is passed on with a null record.
                            callback.onScanResult(device, result.getScanRecord() != null
                                    ? result.getScanRecord().getBytes() : null);
                        }
                    }
                };
                // Each UUID, name and address becomes its own ScanFilter, so a device that matches
                // any one of them is reported. The list is rebuilt on each start.
                filters.clear();
                // With an empty list the platform applies no filter and reports every advertising
                // device.
                if (serviceUuids != null) {

                    for (UUID uuid : serviceUuids) {
                        ScanFilter filter = new ScanFilter.Builder().setServiceUuid( new ParcelUuid( uuid ) ).build();
                        filters.add( filter );
                    }

                    if (deviceNames != null) {
                        for (String name : deviceNames) {
                            ScanFilter filter = new ScanFilter.Builder().setDeviceName( name ).build();
                            filters.add( filter );
                        }
                    }

                    if (deviceAddresses != null) {
                        for (String address : deviceAddresses) {
                            // Upper-cased because ScanFilter accepts only addresses in the
                            // upper-case colon form checked by
                            // BluetoothAdapter.checkBluetoothAddress; a lower-case address would
                            // make build() throw.
                            ScanFilter filter = new ScanFilter.Builder().setDeviceAddress( address.toUpperCase() ).build();
                            filters.add( filter );
                        }
                    }
                }
                if (scanner != null) {
                    ScanSettings settings = null;
                    // setCallbackType, setMatchMode and setNumOfMatches exist only from API 23;
                    // below it only the scan mode is set, since the platform rejects null settings.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        settings = new ScanSettings.Builder()
                                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                                .setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE)
                                .setNumOfMatches(ScanSettings.MATCH_NUM_ONE_ADVERTISEMENT)
                                .setReportDelay(0)                                                              // no report delay
                                .build();
                    } else {
                        settings = new ScanSettings.Builder()
                                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                                .build();
                    }
                    // onStartScan is reported as soon as the request is handed to the platform; a
                    // later platform failure arrives through scanCallback.onScanFailed.
                    scanner.startScan(filters, settings, scanCallback);
                    if(callback != null) {
                        callback.onStartScan();
                    }
                } else {
                    // Cleared so that the next start is not refused as already running.
                    scanning = false;
                    if(callback != null) {
                        if (callOnMainThread) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onScanFailed(102, "Scan failed. Bluetooth LE Scanner object is null");
                                }
                            });
                        } else {
                            callback.onScanFailed(102, "Scan failed. Bluetooth LE Scanner object is null");
                        }
                    }
                }

                // The scan ends on its own after scanDuration, and the timeout task marks it as
                // timed out. A scan that could not start gets no timeout.
                if ( scanning ) {
                    handler.postDelayed( stopScanTask, scanDuration );
                }
            }
        } else {
            // A second start while scanning only prints a stack trace; no callback fires and the
            // running scan keeps its filters and timeout.
            try {
                throw new BLEScanException("Already Scanning");
            } catch (BLEScanException e) {
                e.printStackTrace();
            }
        }
    }

    /*
     * Stop scanning.
     */
    public void stopScan() {

        // Cancels the timeout first so it cannot fire after a manual stop. The platform stop is
        // skipped when there is no scan object or the adapter is not on, but the flag is still
        // cleared and a callback still fires.
        handler.removeCallbacks( stopScanTask );

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (scanner != null && bluetoothAdapter.isEnabled() && bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
                if (scanner != null) {
                    if (scanCallback != null) {
                        scanner.stopScan(scanCallback);
                    }
                }
            }
        }
        scanning = false;

        // The timeout task sets timedOut before calling here, so an expiry reports onScanTimeout
        // and any other stop reports onStopScan.
        if ( ! timedOut ) {
            if(callback != null) {
                if (callOnMainThread) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onStopScan();
                        }
                    });
                } else {
                    callback.onStopScan();
                }
            }
        } else {
            if(callback != null) {
                if (callOnMainThread) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onScanTimeout();
                        }
                    });
                } else {
                    callback.onScanTimeout();
                }
            }
        }

        // An explicit stop also cancels a pending throttle restart, so the scanner does not start
        // again by itself after being stopped.
        if ( throttled ) {
            throttled = false;
            handler.removeCallbacks( restartScanTask );
        }
    }
}
