/*
 * Connects the screens to the devices as one lazily made instance built from the application
 * context. It uses three transports: mesh packets sent as advertisements and read back from the
 * scanner, GATT links through BleCentralManager for setup commands, and an MQTT client for devices
 * followed over Wi-Fi. Packets from the scanner and from the broker both end in handleMeshPacket,
 * which drops repeats, reports every new packet and settles the waits commands started. The waits
 * for replies, resets and the Wi-Fi check are Runnables posted with a delay on the main-thread
 * handler and removed when the expected packet arrives. Screen listeners are reached only through
 * dispatch, which always posts, so no such callback runs inside the call that caused it.
 */
package com.dranetix.smartlight.services.repository;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.Vo.VoDeviceList;
import com.dranetix.smartlight.advertisements.BleAdvertisement;
import com.dranetix.smartlight.advertisements.GloSmartAdvertisementFactory;
import com.dranetix.smartlight.db.DBHelper;
import com.dranetix.smartlight.enums.BluetoothCommunicationFailure;
import com.dranetix.smartlight.models.ConnectableDevice;
import com.dranetix.smartlight.models.MeshDevice;
import com.dranetix.smartlight.models.WifiDevice;
import com.dranetix.smartlight.services.api.ApiClient;
import com.dranetix.smartlight.utils.console;
import com.welroro.ble.advertisement.AdvertisementRecord;
import com.welroro.ble.advertisement.ManufactureData;
import com.zenvarex.blecommmodule.Centralmodule.BleCentralManager;
import com.zenvarex.blecommmodule.Centralmodule.interfaces.BleCentralManagerCallbacks;
import com.zenvarex.blecommmodule.ScannerModule.BLEScanner;
import com.zenvarex.blecommmodule.ScannerModule.interfaces.BLEScannerCallback;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import app.ble.util.HexUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one way the screens reach devices. Commands go out as mesh advertisements through the
 * mesh advertisers (com.dranetix.smartlight.advertisements); what devices advertise comes back through BLEScanner while any
 * screen listens. Every callback is delivered on the main thread, to each registered listener,
 * over a copy of the list (a listener may unregister while it is called). Commands may be called
 * from any thread: each is handed to the main thread and sent from there.
 *
 * <h3>Mesh packets</h3>
 * A packet travels as manufacturer specific data under company id 10. As a scanner sees it (and as
 * MeshDevice.getDeviceHexData holds it) the two company id bytes come first; a sender hands
 * the advertiser the packet without them, at most 27 bytes.
 * <pre>
 * byte 0-1   company id 0x0A 0x00
 * byte 2-3   source mesh id, low byte first
 * byte 4-5   destination mesh id, low byte first; 0 addresses every device
 * byte 6-7   source device type, high byte first (0x0000 for a phone, e.g. 0x0A00 power strip)
 * byte 8     message count of the source; a packet repeating the last count of its source is a
 *            duplicate and is dropped
 * byte 9-10  opcode, high byte first
 * byte 11-   arguments, at most 18 bytes
 * </pre>
 * Commands, phone to device (destination the device's comm id):
 * <pre>
 * 0x0101 light on/off        [group flag, 1 on / 0 off]
 * 0x0102 light colour        [group flag, red, green, blue, brightness 20..100]
 * 0x0103 socket on/off       [socket mask, bit i socket i; 63 all on]
 * 0x0104 check device        [] the device blinks
 * 0x0105 remove device       [] the device leaves the mesh and is new again
 * 0x0106 light alarm set     [slot 0..5, days (bit i day i, 0 Sunday), hour 0..23, minute,
 *                             red, green, blue, gradual 1/0]
 * 0x0107 socket alarm set    [slot, days (bit 7 repeat), hour, minute, socket enable mask,
 *                             socket state mask]
 * 0x0108 light alarm delete  [slot]
 * 0x0109 socket alarm delete [slot]
 * 0x010A current time        [day of week 1 Sunday..7 Saturday, hour, minute]
 * 0x010B power-on setting    [0 cool white, 1 last colour, 2 warm white, 3 mood lighting]
 * 0x010C RGB pin order       [pin 1, pin 2, pin 3] each 1 red, 2 green, 3 blue
 * 0x010D WPS LED count       [strip type, strip length, LED count low byte, high byte]
 * 0x010E socket diagnostics  [code 0: report the socket state]
 * 0x010F associate           [] the device joins this user's mesh
 * </pre>
 * A group flag of 1 makes the destination a group id instead of a device id.
 * Device packets (destination the phone a reply answers, else 0):
 * <pre>
 * 0x1800 status              byte 11 flags (bit 0 associated, bit 1 Wi-Fi configured),
 *                            12 power-on setting, 13 socket mask, 14 on/off (1 on),
 *                            15-17 red, green, blue, 18 brightness, 19 overload (1 = current
 *                            exceeded)
 * 0x1801 alarm set reply     [slot, 1 stored / 0 refused]
 * 0x1802 alarm delete reply  [slot, 1 deleted / 0 refused]
 * 0x1803 removed             []
 * 0x1804 socket state        [socket mask]
 * </pre>
 *
 * <h3>Direct links</h3>
 * Device setup (identification, factory reset, Wi-Fi) runs over a GATT link made through
 * BleCentralManager. A device offering one advertises SERVICE_UUID among its 128-bit service
 * UUIDs. The phone writes a command to COMMAND_UUID (write); the device answers in notifications
 * of RESPONSE_UUID:
 * <pre>
 * command                              answer
 * 0x01 identify      []                [0x01, 1] the device blinks red
 * 0x02 factory reset []                [0x02, 1 started / 0 refused]; the reset takes effect when
 *                                      the device is switched off and on within 15 s, after which
 *                                      its status shows it not associated
 * 0x03 Wi-Fi scan    []                one [0x03, index, count, name (UTF-8)] per network seen;
 *                                      [0x03, 0, 0] when none
 * 0x04 Wi-Fi join    [index, password] [0x04, 1 joined / 0 wrong password]
 * 0x05 Wi-Fi forget  []                [0x05, 1 forgotten / 0 none configured]
 * </pre>
 * onDeviceConnected is reported only for links a screen asked for: connect, and the commands that
 * need a link (requestWifiSSIDList, deleteWifiSSID, resetDevice), after which the screen sends
 * its command again. Identification makes its link silently and sends its command itself.
 *
 * <h3>Wi-Fi devices</h3>
 * A device set up for Wi-Fi joins the MQTT broker at getMqttBrokerUri (a setting, this machine
 * by default). The phone publishes commands to smartlight/&lt;address&gt;/command and follows
 * smartlight/&lt;address&gt;/state, the address upper-case without colons. Both carry packets of
 * the mesh layout above, company id included. Socket on/off and socket diagnostics
 * (0x010E [code 0], answered by a 0x1804 socket state to the asking phone) go over MQTT when the
 * device is followed there and the broker is connected, over the mesh otherwise.
 */
public class SmartLightRepository {

    private static final String TAG = "SmartLightRepository";

    /**
     * Public, with no guard of its own; within this class only getInstance assigns it.
     */
    public static SmartLightRepository instance;

    /** Company id of the manufacturer data that carries mesh packets. */
    public static final int MESH_COMPANY_ID = 10;

    /**
     * Phone-to-device opcodes, sent high byte first in bytes 9-10, so 0x0102 goes out as 0x01
     * 0x02.
     */
    public static final int OPCODE_LIGHT_ON_OFF = 0x0101;
    public static final int OPCODE_LIGHT_COLOR = 0x0102;
    public static final int OPCODE_SOCKET_ON_OFF = 0x0103;
    public static final int OPCODE_CHECK_DEVICE = 0x0104;
    public static final int OPCODE_REMOVE_DEVICE = 0x0105;
    public static final int OPCODE_LIGHT_ALARM_SET = 0x0106;
    public static final int OPCODE_SOCKET_ALARM_SET = 0x0107;
    public static final int OPCODE_LIGHT_ALARM_DELETE = 0x0108;
    public static final int OPCODE_SOCKET_ALARM_DELETE = 0x0109;
    public static final int OPCODE_CURRENT_TIME = 0x010A;
    public static final int OPCODE_LAST_STATE = 0x010B;
    public static final int OPCODE_RGB_CONFIGURATION = 0x010C;
    public static final int OPCODE_WPS_LED_CONFIGURATION = 0x010D;
    public static final int OPCODE_SOCKET_DIAGNOSTICS = 0x010E;
    public static final int OPCODE_ASSOCIATE = 0x010F;

    /**
     * Device-to-phone opcodes; handleMeshPacket reads bytes 9-10 high byte first and switches on
     * these values.
     */
    public static final int OPCODE_STATUS = 0x1800;
    public static final int OPCODE_ALARM_SET_REPLY = 0x1801;
    public static final int OPCODE_ALARM_DELETE_REPLY = 0x1802;
    public static final int OPCODE_REMOVED = 0x1803;
    public static final int OPCODE_SOCKET_STATE = 0x1804;

    /**
     * The service is checked against the service map of every new link, and in byte form against
     * advertised service lists by hasService. COMMAND_UUID is the write target, and RESPONSE_UUID
     * is the only notification handleResponse reads.
     */
    public static final UUID SERVICE_UUID = UUID.fromString("5e4c0001-8c62-4d1a-9a36-2f1b7d0a3c10");
    public static final UUID COMMAND_UUID = UUID.fromString("5e4c0002-8c62-4d1a-9a36-2f1b7d0a3c10");
    public static final UUID RESPONSE_UUID = UUID.fromString("5e4c0003-8c62-4d1a-9a36-2f1b7d0a3c10");

    /**
     * Each GATT command starts with one of these, and the device's answer repeats it in byte 0,
     * which is how handleResponse and commandFailed pick their case.
     */
    public static final byte GATT_IDENTIFY = 0x01;
    public static final byte GATT_RESET = 0x02;
    public static final byte GATT_WIFI_SCAN = 0x03;
    public static final byte GATT_WIFI_JOIN = 0x04;
    public static final byte GATT_WIFI_FORGET = 0x05;

    /**
     * A key in the shared settings file ApiClient.PREF_SETTINGS, not in this class's own
     * preferences.
     */
    public static final String PREF_MQTT_BROKER_URI = "mqtt_broker_uri";
    /** The colon-free addresses of the devices followed over MQTT. */
    private static final String PREF_MQTT_DEVICES = "mqtt_devices";

    /** How long a started reset waits for the device to come back reset: 15 s and a margin. */
    private static final long RESET_TIMEOUT_MS = 20000;
    /** How long the Wi-Fi check waits for the device's status. */
    private static final long WIFI_CHECK_TIMEOUT_MS = 5000;

    /** Offset of the opcode and of the arguments in a packet as scanned (company id included). */
    public static final int PACKET_OPCODE = 9;
    /**
     * Also the smallest packet accepted from a scan or from MQTT: 11 bytes hold a full header with
     * no arguments.
     */
    public static final int PACKET_ARGUMENTS = 11;

    /**
     * How long a command that expects a reply waits for it: the advertisement runs 5 s, and the
     * device answers while it hears it.
     */
    private static final long REPLY_TIMEOUT_MS = 10000;

    /**
     * The application context from getInstance, so keeping it in the singleton holds on to no
     * screen.
     */
    private final Context mContext;
    /**
     * Every command, timeout and dispatch is posted here, and the main looper's queue fixes their
     * order.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<SmartLightRepositoryCallbacks> mListCallbacks = new CopyOnWriteArrayList<>();
    /**
     * These two lists are iterated directly in the Bluetooth receiver and the network callback;
     * copy-on-write lets a listener remove itself during those loops.
     */
    private final List<BluetoothStateCallbacks> mListBluetoothStateCallbacks = new CopyOnWriteArrayList<>();
    private final List<NetworkStateCallbacks> mListNetworkStateCallbacks = new CopyOnWriteArrayList<>();
    /**
     * This class's own preferences file, named after TAG; it holds the self id and the set of
     * devices followed over MQTT.
     */
    private final SharedPreferences mPreferences;
    /**
     * Used for reads in getDevice.
     */
    private final DBHelper mDbHelper;
    private final BLEScanner mBleScanner;
    private final BleCentralManager mBleCentralManager;
    /**
     * Made on the first send, by getAdvertiser.
     */
    private BleAdvertisement mBleAdvertisement;
    /**
     * Null until a connection is tried and again after closeMqttClient; connectToMqttBroker takes
     * null to mean it may create a client.
     */
    private MqttAsyncClient mMqttClient;

    /** Links a screen asked for; their readiness is reported as onDeviceConnected. */
    private final Set<String> mSetRequestedLinks = new HashSet<>();
    /** Links up with the service found. */
    private final Set<String> mSetReadyLinks = new HashSet<>();
    /** Commands waiting for a link made without telling the screens, by address. */
    private final Map<String, byte[]> mMapQueuedCommands = new HashMap<>();
    /** Networks of a Wi-Fi scan being received, by address. */
    private final Map<String, List<WifiDevice>> mMapWifiScans = new HashMap<>();
    /** Resets started, by address, until the device comes back reset. */
    private final Map<String, Runnable> mMapResets = new HashMap<>();
    /** The device of a running Wi-Fi check and its timeout. */
    private String mWifiCheckAddress;
    private Runnable mWifiCheckTimeout;
    /** The name and type last heard from each address. */
    private final Map<String, ConnectableDevice> mMapHeardDevices = new HashMap<>();

    /** Commands waiting for their reply, by the colon address they were sent for. */
    private final Map<String, Runnable> mMapPendingReplies = new HashMap<>();
    /** The last message count heard from each source id, to drop repeats. */
    private final Map<Integer, Integer> mMapLastMessageCount = new HashMap<>();
    /**
     * The counter behind byte 8 of every built packet, mesh and MQTT alike. Only its low byte is
     * sent, so after 255 the next packet carries 0.
     */
    private int mMessageCount;

    /** A callback event handed to every registered listener. */
    private interface CallbackEvent {
        void deliver(SmartLightRepositoryCallbacks callbacks);
    }

    /**
     * Only the first caller's context is used; the application context is kept.
     */
    public static synchronized SmartLightRepository getInstance(Context context) {
        // synchronized keeps two threads from building two instances, each of which would register
        // its own receiver and network callback.
        if (instance == null) {
            instance = new SmartLightRepository(context.getApplicationContext());
        }
        return instance;
    }

    private SmartLightRepository(Context context) {
        mContext = context;
        // TAG doubles as the preferences file name; the shared settings live in another file.
        mPreferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        mDbHelper = new DBHelper(context);
        mBleScanner = BLEScanner.getInstance(context);
        mBleScanner.allowOperationsOnMainThread(true);
        mBleScanner.setOnBLEScanListener(mScannerCallback);
        mBleCentralManager = BleCentralManager.getInstance(context);
        // The central callbacks below change the link sets and maps without posting and count on
        // this setting to keep them on the main thread.
        mBleCentralManager.setAllowOperationsOnUIThread(true);
        mBleCentralManager.setRetryCount(2);
        mBleCentralManager.setOnBluetoothCentralListener(mCentralCallbacks);

        // From TIRAMISU on, a receiver registered at run time must say whether it is exported; the
        // older overload has no such flag.
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(mBluetoothStateReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(mBluetoothStateReceiver, filter);
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only networks with internet capability are reported, and onAvailable fires for each one
        // that appears.
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), mNetworkCallback);
        // Posted rather than called, so the attempt runs once construction is done; with no
        // followed devices stored, it returns at once.
        mHandler.post(this::connectToMqttBroker);
    }

    public void registerSmartLightRepositoryCallbacks(SmartLightRepositoryCallbacks callbacks) {
        // A listener already in the list is not added again, so it hears each event once however
        // often it registers.
        if (!mListCallbacks.contains(callbacks)) {
            mListCallbacks.add(callbacks);
        }
        // Every change re-evaluates scanning: the first listener starts the scan and the last one
        // to leave stops it.
        updateScanning();
    }

    public void unregisterSmartLightRepositoryCallbacks(SmartLightRepositoryCallbacks callbacks) {
        mListCallbacks.remove(callbacks);
        updateScanning();
    }

    public void registerBluetoothStateCallbacks(BluetoothStateCallbacks callbacks) {
        if (!mListBluetoothStateCallbacks.contains(callbacks)) {
            mListBluetoothStateCallbacks.add(callbacks);
        }
    }

    public void unregisterBluetoothStateCallbacks(BluetoothStateCallbacks callbacks) {
        mListBluetoothStateCallbacks.remove(callbacks);
    }

    public void registerNetworkStateCallbacks(NetworkStateCallbacks callbacks) {
        if (!mListNetworkStateCallbacks.contains(callbacks)) {
            mListNetworkStateCallbacks.add(callbacks);
        }
    }

    public void unregisterNetworkStateCallbacks(NetworkStateCallbacks callbacks) {
        mListNetworkStateCallbacks.remove(callbacks);
    }

    public boolean isBluetoothAdapterEnabled() {
        // A phone without Bluetooth has no default adapter, which counts as not enabled.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * This phone's own mesh id, made once and kept in preferences. Replies name it as their
     * destination, which is how screens tell their own requests' replies apart.
     */
    public int getSelfDeviceId() {
        int selfDeviceId = mPreferences.getInt("self_device_id", 0);
        // 0 stands for not made yet, which is why a made id starts at 1.
        if (selfDeviceId == 0) {
            // nextInt(0x7FFF) gives 0..32766, so the id is 1..32767 and fits the two id bytes with
            // the top bit clear.
            selfDeviceId = new Random().nextInt(0x7FFF) + 1;
            // apply saves in the background, and later reads in this process already see the new
            // value.
            mPreferences.edit().putInt("self_device_id", selfDeviceId).apply();
        }
        return selfDeviceId;
    }

    /**
     * The device row stored under the colon-free BLE address, or null when there is none.
     */
    public VoDeviceList getDevice(String bleAddress) {
        VoDeviceList voDeviceList = null;
        // Both the column and the argument are upper-cased, so 'aabbccddeeff' finds a row stored
        // as 'AABBCCDDEEFF'. The address goes in as a bound argument, and only the first matching
        // row is read.
        Cursor cursor = mDbHelper.getReadableDatabase().rawQuery("select * from " + DBHelper.mTableDevice
                + " where upper(" + DBHelper.mFieldDeviceBleAddress + ") = ?", new String[]{bleAddress.toUpperCase()});
        try {
            if (cursor.moveToFirst()) {
                voDeviceList = new VoDeviceList();
                // getColumnIndexOrThrow throws IllegalArgumentException for a column the table
                // lacks, so every column read here must exist.
                voDeviceList.setDevicLocalId(cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.mFieldDeviceLocalId)));
                voDeviceList.setDeviceServerid(cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.mFieldDeviceServerId)));
                voDeviceList.setUser_id(cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.mFieldDeviceUserId)));
                voDeviceList.setDevice_Comm_id(cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.mFieldDeviceCommID)));
                voDeviceList.setDevice_Comm_hexId(cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.mFieldDeviceCommHexId)));
                voDeviceList.setDevice_name(cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.mFieldDeviceName)));
                voDeviceList.setDevice_realName(cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.mFieldDeviceRealName)));
                // The address comes back upper-case, whatever case the row holds.
                voDeviceList.setDevice_BleAddress(cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.mFieldDeviceBleAddress)).toUpperCase());
                voDeviceList.setDevice_Type(cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.mFieldDeviceType)));
                voDeviceList.setDevice_type_name(cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.mFieldDeviceTypeName)));
                voDeviceList.setDevice_ConnStatus(cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.mFieldConnectStatus)));
                voDeviceList.setDevice_brightness(cursor.getInt(cursor.getColumnIndexOrThrow(DBHelper.mFieldDeviceBrightness)));
                voDeviceList.setDevice_rgb_color(cursor.getInt(cursor.getColumnIndexOrThrow(DBHelper.mFieldDeviceColor)));
                voDeviceList.setDevice_SwitchStatus(cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.mFieldSwitchStatus)));
                voDeviceList.setDevice_is_favourite(cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.mFieldDeviceIsFavourite)));
                voDeviceList.setDevice_last_state_remember(cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.mFieldDeviceLastState)));
                voDeviceList.setDevice_timestamp(cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.mFieldDeviceTimeStamp)));
                voDeviceList.setDevice_is_active(cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.mFieldDeviceIsActive)));
                voDeviceList.setDevice_created_at(cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.mFieldDeviceCreatedAt)));
                voDeviceList.setDevice_updated_at(cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.mFieldDeviceUpdatedAt)));
                voDeviceList.setDevice_is_sync(cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.mFieldDeviceIsSync)));
                voDeviceList.setDevice_is_wifi_configured(cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.mFieldDeviceIsWifiConfigured)));
                // Derived, not stored: true only when the switch status reads ON, in any case.
                voDeviceList.setIsChecked("ON".equalsIgnoreCase(voDeviceList.getDevice_SwitchStatus()));
            }
        } finally {
            // In finally, so the cursor is closed even when a column lookup throws.
            cursor.close();
        }
        return voDeviceList;
    }

    // ---------------------------------------------------------------------------------------
    // Mesh commands

    /**
     * Lights take 1 for on and 0 for off.
     */
    public void setLightOnOff(short deviceId, byte onOff, boolean isGroup, String bleAddress) {
        // A group call puts a group id in the destination: setLightOnOff((short) 0x12, (byte) 1,
        // false, a) sends arguments 00 01 to 0x0012.
        sendMeshPacket(deviceId, OPCODE_LIGHT_ON_OFF, new byte[]{(byte) (isGroup ? 1 : 0), onOff});
    }

    /**
     * rgbColor is a packed colour int; brightness 20..100.
     */
    public void setLightColor(short deviceId, int rgbColor, int brightness, boolean isGroup, String bleAddress) {
        // The shifts take red from bits 16-23, green from 8-15 and blue from 0-7, and the alpha
        // byte is dropped: 0xFF336699 gives 33 66 99. Brightness is cast without a check, so it
        // must already be 20..100.
        sendMeshPacket(deviceId, OPCODE_LIGHT_COLOR, new byte[]{(byte) (isGroup ? 1 : 0),
                (byte) (rgbColor >> 16), (byte) (rgbColor >> 8), (byte) rgbColor, (byte) brightness});
    }

    /**
     * Bit i of socketBitmap is socket i; single-socket devices take 63 for on and 0 for off. The
     * device answers with its socket state; see sendSocketCommand for the way it takes.
     */
    public void setPowerSocketOnOff(short deviceId, byte socketBitmap, String bleAddress) {
        // The mask is the only argument byte.
        sendSocketCommand(deviceId, OPCODE_SOCKET_ON_OFF, new byte[]{socketBitmap}, bleAddress);
    }

    /**
     * Makes the device blink. The id comes with its two bytes swapped (FragmentDevices swaps the
     * halves of the hex id), so it is swapped back here.
     */
    public void setCheckDevice(short address, String bleAddress) {
        // An id given as 0x3412 is sent to 0x1234.
        sendMeshPacket(Short.reverseBytes(address), OPCODE_CHECK_DEVICE, new byte[0]);
    }

    /**
     * Ends in onDeviceDeleted once the device confirms, or onCommunicationFailure when it doesn't
     * answer.
     */
    public void removeDevice(short deviceId, String bleAddress) {
        // The colon form keys the reply wait and matches the scan address under which the removed
        // packet will arrive.
        final String address = toColonAddress(bleAddress);
        // The failure runs only if no removed packet for this phone arrives from that address
        // within REPLY_TIMEOUT_MS.
        sendMeshPacket(deviceId, OPCODE_REMOVE_DEVICE, new byte[0], address,
                () -> dispatch(callbacks -> callbacks.onCommunicationFailure(address)));
    }

    /**
     * Adds a new device to the mesh; its status shows it associated once it has heard.
     */
    public void associateDevice(short deviceId, String bleAddress) {
        // No reply is awaited; the result shows as the associated flag of a later status packet,
        // through onMeshDeviceFound.
        sendMeshPacket(deviceId, OPCODE_ASSOCIATE, new byte[0]);
    }

    public void setLightAlarmForDay(short deviceId, byte alarmIdx, byte days, byte hour, byte minute,
                                    byte red, byte green, byte blue, byte enableGradually, String bleAddress) {
        final String address = toColonAddress(bleAddress);
        // Eight argument bytes in the table's order. A refusal (an alarm set reply with 0) and a
        // timeout both end in onSettingAlarmFailed.
        sendMeshPacket(deviceId, OPCODE_LIGHT_ALARM_SET, new byte[]{alarmIdx, days, hour, minute, red, green, blue, enableGradually},
                address, () -> dispatch(callbacks -> callbacks.onSettingAlarmFailed(address)));
    }

    public void setPowerSocketAlarmForDay(short deviceId, byte alarmIdx, byte days, byte hour, byte minute,
                                          byte socketEnableBitmap, byte socketStateBitmap, String bleAddress) {
        final String address = toColonAddress(bleAddress);
        // Waits for the same alarm set reply as the light alarm; only the opcode and the two
        // socket masks differ.
        sendMeshPacket(deviceId, OPCODE_SOCKET_ALARM_SET, new byte[]{alarmIdx, days, hour, minute, socketEnableBitmap, socketStateBitmap},
                address, () -> dispatch(callbacks -> callbacks.onSettingAlarmFailed(address)));
    }

    public void deleteLightAlarm(short deviceId, byte alarmIdx, String bleAddress) {
        final String address = toColonAddress(bleAddress);
        // A refusal and a timeout both end in onAlarmDeleteFailed.
        sendMeshPacket(deviceId, OPCODE_LIGHT_ALARM_DELETE, new byte[]{alarmIdx}, address,
                () -> dispatch(callbacks -> callbacks.onAlarmDeleteFailed(address)));
    }

    public void deletePowerSocketAlarm(short deviceId, byte alarmIdx, String bleAddress) {
        final String address = toColonAddress(bleAddress);
        // This shares the reply key with every other command to this address, so a second command
        // sent before this one's reply takes over its wait.
        sendMeshPacket(deviceId, OPCODE_SOCKET_ALARM_DELETE, new byte[]{alarmIdx}, address,
                () -> dispatch(callbacks -> callbacks.onAlarmDeleteFailed(address)));
    }

    /**
     * deviceId 0 sets the clock of every device. dayOfWeek runs from 1 = Sunday to 7 = Saturday.
     */
    public void setAlarmCurrentTime(short deviceId, byte dayOfWeek, byte hour, byte minute, String bleAddress) {
        // Sent without waiting for a reply.
        sendMeshPacket(deviceId, OPCODE_CURRENT_TIME, new byte[]{dayOfWeek, hour, minute});
    }

    public void setLightLastState(short deviceId, byte stateType, String bleAddress) {
        // stateType is one of the four power-on choices (0..3), sent as given.
        sendMeshPacket(deviceId, OPCODE_LAST_STATE, new byte[]{stateType});
    }

    public void setRGBConfiguration(short deviceId, byte[] rgbArray, String bleAddress) {
        // The array becomes the argument bytes as given, and its length sets the packet's length.
        sendMeshPacket(deviceId, OPCODE_RGB_CONFIGURATION, rgbArray);
    }

    public void setWPSLEDConfiguration(short deviceId, byte[] configData, String bleAddress) {
        // Four bytes: strip type, length, then the LED count low byte and high byte, so 300 LEDs
        // go as 0x2C 0x01.
        sendMeshPacket(deviceId, OPCODE_WPS_LED_CONFIGURATION, configData);
    }

    private void sendMeshPacket(short destination, int opcode, byte[] arguments) {
        // Commands sent through this overload expect no reply.
        sendMeshPacket(destination, opcode, arguments, null, null);
    }

    /**
     * Builds the packet for destination and hands it to the advertiser on the main thread. With
     * Bluetooth off or missing, the listeners hear onBluetoothCommunicationFailure instead. A
     * packet that was sent and expects a reply from address runs onNoReply when none comes.
     */
    private void sendMeshPacket(short destination, int opcode, byte[] arguments, String address, Runnable onNoReply) {
        // All of it runs in one post, so the checks, the reply wait and the message count happen
        // on the main thread in call order.
        mHandler.post(() -> {
            // The missing adapter is tested first, so a phone without Bluetooth hears
            // NOT_SUPPORTED rather than DISABLED.
            if (BluetoothAdapter.getDefaultAdapter() == null) {
                dispatch(callbacks -> callbacks.onBluetoothCommunicationFailure(BluetoothCommunicationFailure.BLUETOOTH_NOT_SUPPORTED));
                return;
            }
            if (!isBluetoothAdapterEnabled()) {
                dispatch(callbacks -> callbacks.onBluetoothCommunicationFailure(BluetoothCommunicationFailure.BLUETOOTH_DISABLED));
                return;
            }
            // The wait starts before the advertisement, so a quick reply still finds it. A failed
            // check above returns first, so no timeout runs for a packet that was never sent.
            if (onNoReply != null) {
                awaitReply(address, onNoReply);
            }
            // false: the advertiser is given the packet without the company id bytes.
            byte[] payload = buildPacket(destination, opcode, arguments, false);
            console.log(TAG, "Mesh out = " + HexUtils.toHexString(payload, true));
            // An advertiser failure comes back as onSendingAdvertisementDataFailed and leaves any
            // reply wait running until it times out.
            getAdvertiser().startAdvertisement(payload);
        });
    }

    /**
     * A packet from this phone, with the company id in front for MQTT or without it for the
     * advertiser.
     */
    private byte[] buildPacket(short destination, int opcode, byte[] arguments, boolean withCompanyId) {
        // Bytes 1, 6 and 7 are never written and stay 0: the company id's high byte and the
        // phone's device type.
        int selfDeviceId = getSelfDeviceId();
        // 11 header bytes plus the arguments: 8 argument bytes make 19, or 17 once the company id
        // is cut, and 18 argument bytes give the advertiser's 27.
        byte[] packet = new byte[PACKET_ARGUMENTS + arguments.length];
        packet[0] = (byte) MESH_COMPANY_ID;
        // Ids are written low byte first, so self id 0x1234 becomes 0x34 0x12.
        packet[2] = (byte) selfDeviceId;
        packet[3] = (byte) (selfDeviceId >> 8);
        // The short is sign-extended by the shift, but each cast keeps only the low 8 bits, so
        // 0x8001 still writes 0x01 0x80.
        packet[4] = (byte) destination;
        packet[5] = (byte) (destination >> 8);
        // Pre-increment, so the first packet after start carries 1.
        packet[8] = (byte) (++mMessageCount);
        // The opcode goes high byte first, the reverse of the ids.
        packet[PACKET_OPCODE] = (byte) (opcode >> 8);
        packet[PACKET_OPCODE + 1] = (byte) opcode;
        System.arraycopy(arguments, 0, packet, PACKET_ARGUMENTS, arguments.length);
        // Dropping bytes 0-1 gives the advertiser's form; MQTT keeps them.
        return withCompanyId ? packet : Arrays.copyOfRange(packet, 2, packet.length);
    }

    /**
     * The advertiser needs the adapter when it is made, so it is made on first use.
     */
    private BleAdvertisement getAdvertiser() {
        if (mBleAdvertisement == null) {
            // Its callback is attached once, right after creation.
            mBleAdvertisement = new GloSmartAdvertisementFactory().getAdvertiserObject();
            mBleAdvertisement.setOnBleAdvertisementCallback(new BleAdvertisement.BleAdvertisementCallback() {
                @Override
                public void onAdvertisementStarted() {
                    console.log(TAG, "Advertisement started");
                }

                @Override
                public void onAdvertisementFailed(int errorCode) {
                    // dispatch posts, so listeners hear this on the main thread whichever thread
                    // the advertiser calls from.
                    dispatch(callbacks -> callbacks.onSendingAdvertisementDataFailed(errorCode));
                }
            });
        }
        return mBleAdvertisement;
    }

    /**
     * Starts the wait for a reply to a command sent for address; onTimeout runs if none comes.
     * A newer command for the same address replaces the older wait. Runs on the main thread.
     */
    private void awaitReply(String address, Runnable onTimeout) {
        // Cancelling the older timeout in both the map and the handler means it never fires. The
        // older command then reports no failure, and a reply that does come is credited to the
        // newest.
        Runnable previous = mMapPendingReplies.remove(address);
        if (previous != null) {
            mHandler.removeCallbacks(previous);
        }
        // The timeout removes its own entry first, so a reply arriving later finds no wait to
        // cancel.
        Runnable timeout = new Runnable() {
            @Override
            public void run() {
                mMapPendingReplies.remove(address);
                onTimeout.run();
            }
        };
        mMapPendingReplies.put(address, timeout);
        // 10 s is twice the 5 s the advertisement runs.
        mHandler.postDelayed(timeout, REPLY_TIMEOUT_MS);
    }

    /**
     * Ends the wait for a reply from address; runs on the main thread.
     */
    private void replyReceived(String address) {
        // A reply with no wait (late, or answering another kind of command) changes nothing here;
        // the caller still dispatches its result.
        Runnable timeout = mMapPendingReplies.remove(address);
        if (timeout != null) {
            mHandler.removeCallbacks(timeout);
        }
    }

    // ---------------------------------------------------------------------------------------
    // Direct links

    /**
     * Links up with the service found, by colon address.
     */
    public boolean isDeviceConnected(String address) {
        // Read on the caller's thread without posting. A link counts only once the service check
        // in onDeviceConnectedAndReadyToCommunicate has passed.
        return mSetReadyLinks.contains(address);
    }

    /**
     * The devices linked now, with the name and type last heard from each.
     */
    public List<ConnectableDevice> getConnectedDevices() {
        List<ConnectableDevice> connectedDevices = new ArrayList<>();
        // New objects on each call; a link whose address was never heard gets a null name and type
        // 0.
        for (String address : mSetReadyLinks) {
            ConnectableDevice connectableDevice = new ConnectableDevice();
            ConnectableDevice heard = mMapHeardDevices.get(address);
            connectableDevice.address = address;
            connectableDevice.name = heard != null ? heard.name : null;
            connectableDevice.deviceType = heard != null ? heard.deviceType : 0;
            connectableDevice.isConnected = true;
            connectedDevices.add(connectableDevice);
        }
        return connectedDevices;
    }

    public void connect(String address) {
        // Posted like every link operation, so the link sets change only on the main thread.
        mHandler.post(() -> {
            // isBluetoothReady has already told the listeners why it fails.
            if (isBluetoothReady()) {
                requestLink(address);
            }
        });
    }

    public void disconnect(String address) {
        mHandler.post(() -> {
            // Dropping the request and any queued command first means the coming
            // onDeviceDisconnected reports a plain disconnect, not a command failure, and no
            // onDeviceConnected follows.
            mSetRequestedLinks.remove(address);
            mMapQueuedCommands.remove(address);
            mBleCentralManager.disconnect(address);
        });
    }

    /**
     * The device blinks red; its link is made without onDeviceConnected.
     */
    public void initiateDeviceIdentification(String address) {
        mHandler.post(() -> {
            if (!isBluetoothReady()) {
                return;
            }
            // On a ready link, the command is written at once. Otherwise it is queued and the link
            // is made without an entry in mSetRequestedLinks, so linkReady writes the command and
            // stays silent.
            if (mSetReadyLinks.contains(address)) {
                writeCommand(address, new byte[]{GATT_IDENTIFY});
            } else {
                mMapQueuedCommands.put(address, new byte[]{GATT_IDENTIFY});
                mBleCentralManager.connect(address);
            }
        });
    }

    public void resetDevice(String address) {
        // The device's answer starts the reset wait in handleResponse.
        sendLinkCommand(address, new byte[]{GATT_RESET});
    }

    /**
     * Reports onCheckWifiConfig once the device's status (which carries its Wi-Fi flag) has been
     * heard, or after WIFI_CHECK_TIMEOUT_MS.
     */
    public void checkWiFiConfiguration(String address) {
        mHandler.post(() -> {
            if (!isBluetoothReady()) {
                return;
            }
            // One check runs at a time: a new one cancels the previous timeout, and the previous
            // check never reports.
            cancelWifiCheck();
            mWifiCheckAddress = address;
            // The timeout and a status packet both end in finishWifiCheck, which clears the check
            // first, so onCheckWifiConfig comes once per check. The status is heard only while
            // scanning, which needs a registered listener.
            mWifiCheckTimeout = () -> finishWifiCheck(address);
            mHandler.postDelayed(mWifiCheckTimeout, WIFI_CHECK_TIMEOUT_MS);
        });
    }

    public void cancelWiFiConfigurationCheck() {
        // Posted so it runs after any check started just before.
        mHandler.post(this::cancelWifiCheck);
    }

    public void requestWifiSSIDList(String address) {
        sendLinkCommand(address, new byte[]{GATT_WIFI_SCAN});
    }

    /**
     * The device picks the network by the index it gave in its scan list.
     */
    public void setWifiPassword(int index, String password, String address) {
        // The UTF-8 bytes follow the index with no terminator, and the command's length marks
        // their end. Password "abc" for index 2 gives 04 02 61 62 63.
        byte[] passwordBytes = password.getBytes(StandardCharsets.UTF_8);
        byte[] command = new byte[2 + passwordBytes.length];
        command[0] = GATT_WIFI_JOIN;
        // Cut to one byte, the size the device used for it in its scan answer.
        command[1] = (byte) index;
        System.arraycopy(passwordBytes, 0, command, 2, passwordBytes.length);
        sendLinkCommand(address, command);
    }

    public void deleteWifiSSID(String address) {
        sendLinkCommand(address, new byte[]{GATT_WIFI_FORGET});
    }

    /**
     * Writes the command when the link is up; otherwise makes the link, and the screen sends the
     * command again on onDeviceConnected.
     */
    private void sendLinkCommand(String address, byte[] command) {
        mHandler.post(() -> {
            if (!isBluetoothReady()) {
                return;
            }
            // Nothing is queued on this path; after onDeviceConnected, the screen's second call
            // finds the link ready and writes.
            if (mSetReadyLinks.contains(address)) {
                writeCommand(address, command);
            } else {
                requestLink(address);
            }
        });
    }

    private void requestLink(String address) {
        // Recorded before connecting, so linkReady knows to report onDeviceConnected.
        mSetRequestedLinks.add(address);
        // A link already up is reported at once, though still after this call returns, since
        // dispatch posts.
        if (mSetReadyLinks.contains(address)) {
            linkReady(address);
        } else {
            mBleCentralManager.connect(address);
        }
    }

    private void writeCommand(String address, byte[] command) {
        // A new scan starts an empty list for the address, so answers from an earlier scan don't
        // mix in.
        if (command[0] == GATT_WIFI_SCAN) {
            mMapWifiScans.put(address, new ArrayList<>());
        }
        // A write error comes back through onCharacteristicWriteFailed, which maps the command
        // byte to its failure.
        mBleCentralManager.sendData(address, SERVICE_UUID, COMMAND_UUID, command);
    }

    /**
     * With Bluetooth off or missing, the listeners hear onBluetoothCommunicationFailure.
     */
    private boolean isBluetoothReady() {
        // The same two checks, in the same order, as sendMeshPacket.
        if (BluetoothAdapter.getDefaultAdapter() == null) {
            dispatch(callbacks -> callbacks.onBluetoothCommunicationFailure(BluetoothCommunicationFailure.BLUETOOTH_NOT_SUPPORTED));
            return false;
        }
        if (!isBluetoothAdapterEnabled()) {
            dispatch(callbacks -> callbacks.onBluetoothCommunicationFailure(BluetoothCommunicationFailure.BLUETOOTH_DISABLED));
            return false;
        }
        return true;
    }

    private void linkReady(String address) {
        // The queued command is written before onDeviceConnected goes out; a link that was both
        // asked for and queued does both.
        byte[] queuedCommand = mMapQueuedCommands.remove(address);
        if (queuedCommand != null) {
            writeCommand(address, queuedCommand);
        }
        // remove is true only for a link a screen asked for, which keeps identification's link
        // silent.
        if (mSetRequestedLinks.remove(address)) {
            dispatch(callbacks -> callbacks.onDeviceConnected(address));
        }
    }

    private void cancelWifiCheck() {
        // The posted timeout is removed before the fields are cleared, so a cancelled check can't
        // report later.
        if (mWifiCheckTimeout != null) {
            mHandler.removeCallbacks(mWifiCheckTimeout);
        }
        mWifiCheckAddress = null;
        mWifiCheckTimeout = null;
    }

    private void finishWifiCheck(String address) {
        // Cancelling first removes a still-posted timeout when a status ends the check, so the
        // check reports once.
        cancelWifiCheck();
        dispatch(callbacks -> callbacks.onCheckWifiConfig(address));
    }

    /**
     * The answers of a device in RESPONSE_UUID notifications.
     */
    private void handleResponse(String address, byte[] value) {
        // Every answer holds the command byte and one more; shorter notifications are dropped.
        if (value == null || value.length < 2) {
            return;
        }
        // Byte 1 is the result flag (1 for yes) except in the scan answer, where it is the network
        // index and isAccepted goes unused.
        boolean isAccepted = value[1] == 1;
        switch (value[0]) {
            case GATT_IDENTIFY:
                if (isAccepted) {
                    dispatch(callbacks -> callbacks.onDeviceIdentificationComplete(address));
                } else {
                    dispatch(callbacks -> callbacks.onDeviceIdentificationFailed(address));
                }
                break;
            case GATT_RESET:
                if (isAccepted) {
                    // The reset has only started: this timeout reports onResetFailed unless
                    // handleMeshPacket first sees the device come back unassociated.
                    Runnable timeout = () -> {
                        mMapResets.remove(address);
                        dispatch(callbacks -> callbacks.onResetFailed(address));
                    };
                    mMapResets.put(address, timeout);
                    mHandler.postDelayed(timeout, RESET_TIMEOUT_MS);
                    // Dispatched after the wait is in mMapResets, so the disconnect caused by the
                    // power cycle is already kept from being reported.
                    dispatch(callbacks -> callbacks.onResetDeviceInitiated(address));
                } else {
                    dispatch(callbacks -> callbacks.onResetFailed(address));
                }
                break;
            case GATT_WIFI_SCAN: {
                List<WifiDevice> wifiDeviceList = mMapWifiScans.get(address);
                // Byte 2 is the total; an answer of only two bytes counts as no networks.
                int count = value.length > 2 ? value[2] & 0xFF : 0;
                // An answer with no scan started for its address is ignored.
                if (wifiDeviceList == null) {
                    break;
                }
                // A count of 0 ends the scan at once with onWifiSSIDListNotFound.
                if (count == 0) {
                    mMapWifiScans.remove(address);
                    dispatch(callbacks -> callbacks.onWifiSSIDListNotFound(address));
                    break;
                }
                WifiDevice wifiDevice = new WifiDevice();
                wifiDevice.index = value[1] & 0xFF;
                // The name runs from byte 3 to the end: 03 01 03 48 6F 6D 65 is network 1 of 3,
                // named Home.
                wifiDevice.name = new String(value, 3, value.length - 3, StandardCharsets.UTF_8);
                wifiDeviceList.add(wifiDevice);
                // Entries are counted, not matched by index; the list is complete when it holds
                // count of them.
                if (wifiDeviceList.size() == count) {
                    // The map entry is removed before the list is handed over, so later answers
                    // for this scan are ignored.
                    mMapWifiScans.remove(address);
                    dispatch(callbacks -> callbacks.onWifiSSIDListFound(wifiDeviceList, address));
                }
                break;
            }
            // Join and forget answers map byte 1 straight to success or failure.
            case GATT_WIFI_JOIN:
                if (isAccepted) {
                    dispatch(callbacks -> callbacks.onWifiConfigSuccessful(address));
                } else {
                    dispatch(callbacks -> callbacks.onWifiConfigFailed(address));
                }
                break;
            case GATT_WIFI_FORGET:
                if (isAccepted) {
                    dispatch(callbacks -> callbacks.onDeleteWifiConfigSuccessful(address));
                } else {
                    dispatch(callbacks -> callbacks.onDeleteWifiConfigFailed(address));
                }
                break;
            // Unknown command bytes are ignored.
            default:
                break;
        }
    }

    /**
     * The failure a command reports when it can't be written.
     */
    private void commandFailed(String address, byte[] command) {
        // Picks the failure from the command's own first byte, so each command reports the one its
        // screen waits for.
        switch (command[0]) {
            case GATT_IDENTIFY:
                dispatch(callbacks -> callbacks.onDeviceIdentificationFailed(address));
                break;
            case GATT_RESET:
                dispatch(callbacks -> callbacks.onResetFailed(address));
                break;
            case GATT_WIFI_SCAN:
                // Also drops the part-filled scan list, so stray answers are ignored.
                mMapWifiScans.remove(address);
                dispatch(callbacks -> callbacks.onWifiSSIDListNotFound(address));
                break;
            case GATT_WIFI_JOIN:
                dispatch(callbacks -> callbacks.onWifiConfigFailed(address));
                break;
            case GATT_WIFI_FORGET:
                dispatch(callbacks -> callbacks.onDeleteWifiConfigFailed(address));
                break;
            default:
                break;
        }
    }

    /**
     * BleCentralManager's events, on the main thread.
     */
    private final BleCentralManagerCallbacks mCentralCallbacks = new BleCentralManagerCallbacks() {
        @Override
        public void onDeviceConnectionFailed(String address) {
            // The request is dropped. A queued identification reports its own failure in place of
            // the generic one, so the listener hears one of the two, not both.
            mSetRequestedLinks.remove(address);
            byte[] queuedCommand = mMapQueuedCommands.remove(address);
            if (queuedCommand != null) {
                commandFailed(address, queuedCommand);
            } else {
                dispatch(callbacks -> callbacks.onDeviceConnectionFailed(address));
            }
        }

        /**
         * A device without the service is not one of ours: the link is dropped.
         */
        @Override
        public void onDeviceConnectedAndReadyToCommunicate(String address, Map<String, ArrayList<String>> servicesToCharUuids) {
            // The lookup keys are in UUID.toString's lower-case form, and a null map is treated as
            // no service.
            ArrayList<String> characteristics = servicesToCharUuids == null ? null
                    : servicesToCharUuids.get(SERVICE_UUID.toString());
            if (characteristics == null || !characteristics.contains(COMMAND_UUID.toString())
                    || !characteristics.contains(RESPONSE_UUID.toString())) {
                // Request and queued command are dropped before the disconnect, so the
                // onDeviceDisconnected that follows reports a plain disconnect after this failure.
                mSetRequestedLinks.remove(address);
                mMapQueuedCommands.remove(address);
                mBleCentralManager.disconnect(address);
                dispatch(callbacks -> callbacks.onDeviceAuthenticationFailed(address));
                return;
            }
            // Marked ready before linkReady, so a command written there, and isDeviceConnected,
            // see the link.
            mSetReadyLinks.add(address);
            linkReady(address);
        }

        /**
         * A device being reset drops its link when switched off; that is no failure.
         */
        @Override
        public void onDeviceDisconnected(String address, int status) {
            // All state of the link is cleared, so the next connect starts over and a
            // part-received Wi-Fi scan is abandoned.
            mSetReadyLinks.remove(address);
            mSetRequestedLinks.remove(address);
            mMapWifiScans.remove(address);
            // One report at most: the queued command's failure, or else the disconnect, which is
            // held back while a reset of this address waits.
            byte[] queuedCommand = mMapQueuedCommands.remove(address);
            if (queuedCommand != null) {
                commandFailed(address, queuedCommand);
            } else if (!mMapResets.containsKey(address)) {
                dispatch(callbacks -> callbacks.onDeviceDisconnected(address));
            }
        }

        /**
         * The platform has too many links open; every link asked for hears it.
         */
        @Override
        public void onBluetoothRestart() {
            // Requested links and queued identifications are gathered before clearing, and the set
            // reports each address once.
            Set<String> addresses = new HashSet<>(mSetRequestedLinks);
            addresses.addAll(mMapQueuedCommands.keySet());
            mSetRequestedLinks.clear();
            mMapQueuedCommands.clear();
            for (String address : addresses) {
                // Ready links are kept; only requests and queued commands are dropped.
                dispatch(callbacks -> callbacks.onBluetoothRestart(address));
            }
        }

        @Override
        public void onCharacteristicUpdate(String address, UUID serviceUuid, UUID characteristicUuid, byte[] value) {
            // Only the response characteristic carries answers; other notifications are ignored.
            if (RESPONSE_UUID.equals(characteristicUuid)) {
                handleResponse(address, value);
            }
        }

        @Override
        public void onCharacteristicWriteFailed(String address, UUID serviceUuid, UUID characteristicUuid, byte[] value, int status) {
            // value is the command that failed to write, so its first byte picks the failure.
            commandFailed(address, value);
        }
    };

    // ---------------------------------------------------------------------------------------
    // Mesh in

    /**
     * Scans while any listener is registered and Bluetooth is on.
     */
    private void updateScanning() {
        // Posted so it sees the lists as the calling register or unregister left them, and so
        // start and stop are issued on the main thread.
        mHandler.post(() -> {
            // The Bluetooth receiver also calls this, so a scan skipped while Bluetooth was off
            // starts when it comes on.
            boolean shouldScan = !mListCallbacks.isEmpty() && isBluetoothAdapterEnabled();
            // isScanning keeps a running scan from being started twice and a stopped one from
            // being stopped again.
            if (shouldScan && !mBleScanner.isScanning()) {
                mBleScanner.startDeviceScan();
            } else if (!shouldScan && mBleScanner.isScanning()) {
                mBleScanner.stopScan();
            }
        });
    }

    private final BLEScannerCallback mScannerCallback = new BLEScannerCallback() {
        @Override
        public void onStartScan() {
            console.log(TAG, "Scan started");
        }

        @Override
        public void onStopScan() {
            console.log(TAG, "Scan stopped");
        }

        /**
         * Comes on the platform's thread; the record is handled on the main thread.
         */
        @Override
        public void onScanResult(BluetoothDevice device, byte[] scanRecord) {
            final String address = device.getAddress();
            // Only the address is read here; the record is parsed inside the post, on the main
            // thread.
            mHandler.post(() -> handleScanRecord(address, AdvertisementRecord.parse(scanRecord)));
        }

        @Override
        public void onScanFailed(int errorCode, String errorMessage) {
            console.log(TAG, "Scan failed = " + errorCode + " " + errorMessage);
        }

        /**
         * A scan ends after its duration; it goes on while listeners remain.
         */
        @Override
        public void onScanTimeout() {
            // Re-evaluated like any other change, so the scan resumes only while a listener
            // remains and Bluetooth is on.
            updateScanning();
        }
    };

    private void handleScanRecord(String address, AdvertisementRecord record) {
        ManufactureData manufactureData = record.getManufactureData();
        // A mesh packet needs company id 10 (id bytes 0x0A 0x00) and the 11 header bytes, with the
        // company id again in bytes 0-1 of data. Anything else counts only as a heard device.
        boolean isMeshPacket = manufactureData != null && manufactureData.data != null
                && manufactureData.data.length >= PACKET_ARGUMENTS
                && (manufactureData.id[0] & 0xFF) == MESH_COMPANY_ID && manufactureData.id[1] == 0;
        ConnectableDevice heard = new ConnectableDevice();
        heard.address = address;
        heard.name = record.getLocalName();
        // Type bytes 6-7, high byte first: 0x0A 0x00 give 0x0A00, a power strip; records that are
        // not mesh packets give 0.
        heard.deviceType = isMeshPacket ? (manufactureData.data[6] & 0xFF) << 8 | (manufactureData.data[7] & 0xFF) : 0;
        // Each record replaces the last entry, so getConnectedDevices shows the newest name, which
        // is null if that record carried none.
        mMapHeardDevices.put(address, heard);
        // Reported on every advertisement, not once per device; listeners can merge by address
        // through ConnectableDevice.equals.
        if (hasService(record)) {
            ConnectableDevice connectableDevice = new ConnectableDevice();
            connectableDevice.address = address;
            connectableDevice.name = heard.name;
            connectableDevice.deviceType = heard.deviceType;
            // True only for a link past the service check, not for one still being made.
            connectableDevice.isConnected = mSetReadyLinks.contains(address);
            dispatch(callbacks -> callbacks.onConnectableDeviceFound(connectableDevice));
        }
        if (isMeshPacket) {
            // A record with both the service and a mesh packet yields both events, the connectable
            // one first.
            handleMeshPacket(address, record.getLocalName(), manufactureData.data);
        }
    }

    /**
     * Whether the record offers SERVICE_UUID. Advertised 128-bit UUIDs are written low byte first.
     */
    private static boolean hasService(AdvertisementRecord record) {
        if (record.getServiceUUIDList128Bit() == null) {
            return false;
        }
        // Byte 0 is the UUID's last byte and byte 15 its first: the low half goes first and each
        // half low byte first, the order that advertised lists use.
        byte[] service = new byte[16];
        long most = SERVICE_UUID.getMostSignificantBits();
        long least = SERVICE_UUID.getLeastSignificantBits();
        for (int i = 0; i < 8; i++) {
            service[i] = (byte) (least >> (8 * i));
            service[8 + i] = (byte) (most >> (8 * i));
        }
        for (byte[] uuid : record.getServiceUUIDList128Bit()) {
            if (Arrays.equals(uuid, service)) {
                return true;
            }
        }
        return false;
    }

    private void handleMeshPacket(String address, String name, byte[] packet) {
        // Ids are read low byte first, so 0x05 0x00 gives 5.
        final int sourceId = (packet[2] & 0xFF) | (packet[3] & 0xFF) << 8;
        final int destinationId = (packet[4] & 0xFF) | (packet[5] & 0xFF) << 8;
        int messageCount = packet[8] & 0xFF;
        // put stores the new count and returns the previous one. Only the last count per source is
        // kept, so 7, 7 drops the second packet while 7, 8, 7 passes all three. Scanned and MQTT
        // packets share the map, so one packet heard both ways is handled once.
        Integer lastMessageCount = mMapLastMessageCount.put(sourceId, messageCount);
        if (lastMessageCount != null && lastMessageCount == messageCount) {
            return;
        }
        // Opcode high byte first, as buildPacket writes it.
        int opcode = (packet[PACKET_OPCODE] & 0xFF) << 8 | (packet[PACKET_OPCODE + 1] & 0xFF);

        final MeshDevice meshDevice = new MeshDevice();
        // Hex of the whole packet, company id included.
        meshDevice.setDeviceHexData(HexUtils.toHexString(packet, false));
        meshDevice.setDeviceId(sourceId);
        meshDevice.setDeviceType((packet[6] & 0xFF) << 8 | (packet[7] & 0xFF));
        meshDevice.setDeviceAddress(address);
        meshDevice.setDeviceName(name);
        // Flags are read only from a status packet with at least one argument byte; otherwise both
        // stay false.
        if (opcode == OPCODE_STATUS && packet.length > PACKET_ARGUMENTS) {
            meshDevice.setAssociated((packet[PACKET_ARGUMENTS] & 0x01) != 0);
            meshDevice.setWifiConfigured((packet[PACKET_ARGUMENTS] & 0x02) != 0);
        }
        // Every new packet is reported, whatever its opcode, before any wait below is settled.
        dispatch(callbacks -> callbacks.onMeshDeviceFound(meshDevice));
        if (opcode == OPCODE_STATUS) {
            // A device reset and switched off and on is back without its link, not associated.
            Runnable resetTimeout = mMapResets.get(address);
            // A status heard while the link is still up, or one still showing the device
            // associated, leaves the wait running.
            if (resetTimeout != null && !meshDevice.isAssociated() && !mSetReadyLinks.contains(address)) {
                mMapResets.remove(address);
                // Cancelled so that onResetFailed can't follow the success.
                mHandler.removeCallbacks(resetTimeout);
                dispatch(callbacks -> callbacks.onResetSuccessful(address));
            }
            // Any status from the checked address ends the check, even one without the flag byte.
            // onMeshDeviceFound with the flag was dispatched above, so listeners have it before
            // onCheckWifiConfig.
            if (address.equals(mWifiCheckAddress)) {
                finishWifiCheck(address);
            }
        }

        // Replies count only for the phone that asked.
        final int selfDeviceId = getSelfDeviceId();
        // A broadcast destination of 0 never matches, since the self id is at least 1.
        boolean isForThisPhone = destinationId == selfDeviceId;
        // Byte 12 is the result flag of the alarm replies; a reply too short to hold it counts as
        // refused.
        boolean isAccepted = packet.length > PACKET_ARGUMENTS + 1 && packet[PACKET_ARGUMENTS + 1] == 1;
        switch (opcode) {
            case OPCODE_ALARM_SET_REPLY:
                if (isForThisPhone) {
                    // Ending the wait first keeps its timeout from also reporting a failure.
                    replyReceived(address);
                    if (isAccepted) {
                        // sourceId and destinationId go to the listener as read: the device's id
                        // and this phone's.
                        dispatch(callbacks -> callbacks.onAlarmSetSuccessfully(address, sourceId, destinationId));
                    } else {
                        dispatch(callbacks -> callbacks.onSettingAlarmFailed(address));
                    }
                }
                break;
            case OPCODE_ALARM_DELETE_REPLY:
                if (isForThisPhone) {
                    replyReceived(address);
                    if (isAccepted) {
                        dispatch(callbacks -> callbacks.onAlarmDeleted(address, sourceId, destinationId));
                    } else {
                        dispatch(callbacks -> callbacks.onAlarmDeleteFailed(address));
                    }
                }
                break;
            case OPCODE_REMOVED:
                if (isForThisPhone) {
                    replyReceived(address);
                    dispatch(callbacks -> callbacks.onDeviceDeleted(address));
                }
                break;
            case OPCODE_SOCKET_STATE:
                // Only this phone's own request has its wait ended, but every socket state is
                // reported, answers to other phones included; the destination argument tells them
                // apart.
                if (isForThisPhone) {
                    replyReceived(address);
                }
                if (packet.length > PACKET_ARGUMENTS) {
                    final int socketState = packet[PACKET_ARGUMENTS] & 0xFF;
                    dispatch(callbacks -> callbacks.onSocketStateUpdate(sourceId, destinationId, socketState, address));
                }
                break;
            default:
                break;
        }
    }

    // ---------------------------------------------------------------------------------------
    // Wi-Fi devices over MQTT, and network state

    /**
     * The broker the phone and the Wi-Fi devices meet at: the "mqtt_broker_uri" setting.
     */
    public String getMqttBrokerUri() {
        // Read on each call but used only when a client is created, so a changed setting applies
        // once the client has been closed and made again.
        return mContext.getSharedPreferences(ApiClient.PREF_SETTINGS, Context.MODE_PRIVATE)
                .getString(PREF_MQTT_BROKER_URI, mContext.getString(R.string.mqtt_broker_uri));
    }

    public boolean isConnectedToMqttBroker() {
        // False while Paho reconnects, so socket commands go over the mesh in the meantime.
        return mMqttClient != null && mMqttClient.isConnected();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Looks only at the active network, while mNetworkCallback hears every network with
        // internet.
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Follows the device's state topic from now on, also after the app restarts; the address is
     * the stored, colon-free one.
     */
    public void subscribe(String bleAddress) {
        mHandler.post(() -> {
            // Copied before changing: the set that getStringSet returns must not be modified, and
            // saving that same instance back may not be written.
            Set<String> subscribed = new HashSet<>(mPreferences.getStringSet(PREF_MQTT_DEVICES, new HashSet<>()));
            // Kept upper-case and colon-free, the form the topics and isSubscribed use:
            // 'aabbccddeeff' is stored as 'AABBCCDDEEFF'.
            subscribed.add(bleAddress.toUpperCase());
            mPreferences.edit().putStringSet(PREF_MQTT_DEVICES, subscribed).apply();
            // A live client subscribes at once. Otherwise a connection is tried; if a client
            // exists but is reconnecting, connectToMqttBroker returns, and the reconnect's
            // connectComplete subscribes every stored address, this one included.
            if (isConnectedToMqttBroker()) {
                subscribeTopic(bleAddress.toUpperCase());
            } else {
                connectToMqttBroker();
            }
        });
    }

    public void unsubscribe(String bleAddress) {
        mHandler.post(() -> {
            // Removed from the store first, so no reconnect subscribes it again even when the
            // broker call below fails or is skipped.
            Set<String> subscribed = new HashSet<>(mPreferences.getStringSet(PREF_MQTT_DEVICES, new HashSet<>()));
            subscribed.remove(bleAddress.toUpperCase());
            mPreferences.edit().putStringSet(PREF_MQTT_DEVICES, subscribed).apply();
            if (isConnectedToMqttBroker()) {
                try {
                    mMqttClient.unsubscribe(stateTopic(bleAddress.toUpperCase()));
                } catch (MqttException e) {
                    console.log(TAG, "Unsubscribe failed = " + e.getMessage());
                }
            }
        });
    }

    /**
     * Asks a socket device for its socket mask; the answer is an onSocketStateUpdate whose second
     * argument is this phone's id. code 0 asks for the socket state.
     */
    public void checkSocketDiagnostics(int code, short deviceId, String bleAddress) {
        // Takes the same route and failure reports as setPowerSocketOnOff; code is cut to one
        // byte.
        sendSocketCommand(deviceId, OPCODE_SOCKET_DIAGNOSTICS, new byte[]{(byte) code}, bleAddress);
    }

    private boolean isSubscribed(String bleAddress) {
        // Accepts either address form: 'aa:bb:cc:dd:ee:ff' is looked up as 'AABBCCDDEEFF'.
        return mPreferences.getStringSet(PREF_MQTT_DEVICES, new HashSet<>()).contains(bleAddress.replace(":", "").toUpperCase());
    }

    /**
     * Socket commands go over MQTT when the device is followed there and the broker is connected,
     * over the mesh otherwise. With neither, onCommunicationFailure; a command that gets no
     * socket state back, onDeviceControlFailed.
     */
    private void sendSocketCommand(short deviceId, int opcode, byte[] arguments, String bleAddress) {
        // The colon form keys the wait, so a socket state for this phone ends it whether it comes
        // from a scan or over MQTT, where the topic's address is turned into the same form.
        final String address = toColonAddress(bleAddress);
        mHandler.post(() -> {
            // MQTT goes first; the mesh is used only when the device isn't followed or the broker
            // isn't connected.
            if (isSubscribed(bleAddress) && isConnectedToMqttBroker()) {
                // The wait starts before publishing, so a quick reply still finds it.
                awaitReply(address, () -> dispatch(callbacks -> callbacks.onDeviceControlFailed(address)));
                // true: MQTT packets keep the company id.
                byte[] packet = buildPacket(deviceId, opcode, arguments, true);
                try {
                    // QoS 1 and not retained: the message is delivered at least once, and the
                    // broker keeps no copy for later subscribers.
                    mMqttClient.publish(commandTopic(bleAddress.replace(":", "").toUpperCase()), packet, 1, false,
                            null, new IMqttActionListener() {
                                @Override
                                public void onSuccess(IMqttToken asyncActionToken) {
                                    console.log(TAG, "MQTT out = " + HexUtils.toHexString(packet, true));
                                }

                                @Override
                                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                                    // Paho calls this on its own thread, so the wait is ended and
                                    // the failure reported from a post.
                                    mHandler.post(() -> {
                                        replyReceived(address);
                                        dispatch(callbacks -> callbacks.onDeviceControlFailed(address));
                                    });
                                }
                            });
                } catch (MqttException e) {
                    // A publish that throws ends the wait at once, so the timeout adds no second
                    // failure.
                    replyReceived(address);
                    dispatch(callbacks -> callbacks.onDeviceControlFailed(address));
                }
            } else if (isBluetoothAdapterEnabled()) {
                sendMeshPacket(deviceId, opcode, arguments, address,
                        () -> dispatch(callbacks -> callbacks.onDeviceControlFailed(address)));
            } else {
                // Neither route is open: the device isn't followed over a connected broker, and
                // Bluetooth is off.
                dispatch(callbacks -> callbacks.onCommunicationFailure(address));
            }
        });
    }

    /**
     * Connects once there are devices to follow and a network; Paho reconnects by itself after a
     * connection that was up is lost.
     */
    private void connectToMqttBroker() {
        // Skipped while a client exists (connected or reconnecting), without a network, or with no
        // device to follow; subscribe and onAvailable call it again.
        if (mMqttClient != null || !isNetworkAvailable()
                || mPreferences.getStringSet(PREF_MQTT_DEVICES, new HashSet<>()).isEmpty()) {
            return;
        }
        try {
            // The client id is built from the phone's mesh id, so it stays the same across
            // restarts, e.g. smartlight-1234. Memory persistence keeps unfinished QoS 1 messages
            // only while the process lives.
            mMqttClient = new MqttAsyncClient(getMqttBrokerUri(), "smartlight-" + getSelfDeviceId(), new MemoryPersistence());
            mMqttClient.setCallback(mMqttCallback);
            MqttConnectOptions options = new MqttConnectOptions();
            options.setAutomaticReconnect(true);
            // A clean session makes the broker forget subscriptions, which is why connectComplete
            // subscribes every stored address again.
            options.setCleanSession(true);
            // In seconds, as Paho counts it.
            options.setConnectionTimeout(10);
            mMqttClient.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    console.log(TAG, "Connected to " + getMqttBrokerUri());
                }

                /** A first connection that fails is tried again on the next subscribe or network. */
                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    console.log(TAG, "MQTT connection failed = " + exception);
                    // Posted because Paho calls from its own thread; closing sets the field to
                    // null, the condition for the next try.
                    mHandler.post(() -> closeMqttClient());
                }
            });
        } catch (MqttException e) {
            console.log(TAG, "MQTT connection failed = " + e.getMessage());
            // A client that can't be made or started is closed at once.
            closeMqttClient();
        }
    }

    private void closeMqttClient() {
        if (mMqttClient != null) {
            try {
                // close(true) closes even when Paho would refuse a normal close.
                mMqttClient.close(true);
            } catch (MqttException e) {
                console.log(TAG, "MQTT close failed = " + e.getMessage());
            }
            // Set to null whether or not closing threw.
            mMqttClient = null;
        }
    }

    private void subscribeTopic(String bleAddress) {
        try {
            // QoS 1. Callers reach this only with a client in place: after
            // isConnectedToMqttBroker, or from connectComplete.
            mMqttClient.subscribe(stateTopic(bleAddress), 1);
        } catch (MqttException e) {
            console.log(TAG, "Subscribe failed = " + e.getMessage());
        }
    }

    public static String commandTopic(String bleAddress) {
        // 'AABBCCDDEEFF' gives smartlight/AABBCCDDEEFF/command; callers pass the upper-case,
        // colon-free form.
        return "smartlight/" + bleAddress + "/command";
    }

    public static String stateTopic(String bleAddress) {
        return "smartlight/" + bleAddress + "/state";
    }

    /**
     * Paho's events come on its own threads and are handled on the main thread.
     */
    private final MqttCallbackExtended mMqttCallback = new MqttCallbackExtended() {
        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            // Runs for the first connection and for every automatic reconnect, so each time
            // restores the subscriptions the clean session dropped.
            mHandler.post(() -> {
                for (String bleAddress : mPreferences.getStringSet(PREF_MQTT_DEVICES, new HashSet<>())) {
                    subscribeTopic(bleAddress);
                }
                // Listeners hear this after the subscribe calls are made.
                dispatch(SmartLightRepositoryCallbacks::onConnectedToMqttBroker);
            });
        }

        @Override
        public void connectionLost(Throwable cause) {
            // dispatch posts, so listeners hear this on the main thread. The client is kept, and
            // automatic reconnect leads to connectComplete.
            dispatch(SmartLightRepositoryCallbacks::onMqttDisconnected);
        }

        /**
         * A state message carries a packet of the mesh layout, company id included; the topic
         * names the device.
         */
        @Override
        public void messageArrived(String topic, MqttMessage message) {
            // Only the level count is checked; every subscription here is a state topic, so
            // levels[1] is the address.
            String[] levels = topic.split("/");
            byte[] packet = message.getPayload();
            // A payload shorter than the 11-byte header is dropped, the same limit as for scanned
            // packets.
            if (levels.length == 3 && packet.length >= PACKET_ARGUMENTS) {
                String address = toColonAddress(levels[1]);
                // No name comes over MQTT. From here the packet takes the same duplicate check and
                // reply handling as a scanned one.
                mHandler.post(() -> handleMeshPacket(address, null, packet));
            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
        }
    };

    /**
     * ConnectivityManager's events, handed to the listeners on the main thread.
     */
    private final ConnectivityManager.NetworkCallback mNetworkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            // These callbacks come on a system thread, so the listeners and the broker retry are
            // handled in a post.
            mHandler.post(() -> {
                for (NetworkStateCallbacks callbacks : mListNetworkStateCallbacks) {
                    callbacks.onNetworkAvailable(network);
                }
                // A new internet network retries the broker when no client exists.
                connectToMqttBroker();
            });
        }

        @Override
        public void onLost(Network network) {
            // The client isn't touched on loss; its automatic reconnect covers a connection that
            // was up.
            mHandler.post(() -> {
                for (NetworkStateCallbacks callbacks : mListNetworkStateCallbacks) {
                    callbacks.onNetworkConnectionLost(network);
                }
            });
        }
    };

    // ---------------------------------------------------------------------------------------
    // Bluetooth state

    private final BroadcastReceiver mBluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Turning-on and turning-off states are ignored. ERROR is the fallback for a missing
            // extra and matches neither branch.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (state == BluetoothAdapter.STATE_ON) {
                // Called directly, since onReceive runs on the main thread for a receiver
                // registered without a handler.
                for (BluetoothStateCallbacks callbacks : mListBluetoothStateCallbacks) {
                    callbacks.onBluetoothStateOn();
                }
                // Starts the scan again if listeners are waiting.
                updateScanning();
            } else if (state == BluetoothAdapter.STATE_OFF) {
                for (BluetoothStateCallbacks callbacks : mListBluetoothStateCallbacks) {
                    callbacks.onBluetoothStateOff();
                }
                // Stops a running scan.
                updateScanning();
            }
        }
    };

    // ---------------------------------------------------------------------------------------
    // Helpers

    /**
     * Hands event to every registered listener on the main thread.
     */
    private void dispatch(CallbackEvent event) {
        // The event runs later, for the listeners registered at that moment: one that registered
        // in between also hears it, and one that unregistered does not.
        mHandler.post(() -> {
            for (SmartLightRepositoryCallbacks callbacks : mListCallbacks) {
                event.deliver(callbacks);
            }
        });
    }

    /**
     * "AABBCCDDEEFF" becomes "AA:BB:CC:DD:EE:FF"; an address with colons stays as it is.
     */
    private static String toColonAddress(String bleAddress) {
        if (bleAddress == null || bleAddress.contains(":")) {
            return bleAddress;
        }
        // Each pair followed by another character gets a colon after it, so the last pair gets
        // none; with an odd length a single character is left at the end, so 'ABC' gives 'AB:C'.
        return bleAddress.toUpperCase().replaceAll(".{2}(?=.)", "$0:");
    }
}
