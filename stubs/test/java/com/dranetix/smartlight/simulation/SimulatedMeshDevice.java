/*
 * Acts as a whole device inside the test process. All its timing is posted to the main looper, so
 * the 30 ms answers, the delayed links and the one-second status beacon happen only as Robolectric
 * lets that looper's clock run.
 */
package com.dranetix.smartlight.simulation;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.dranetix.smartlight.services.repository.SmartLightRepository;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.ble.central.GattUuids;

/**
 * Stand-in for one mesh device (light, light strip, switch, socket, power strip) for the tests
 * and the start. It hears the phone's advertisements through ShadowAirAdvertiser, applies each
 * command addressed to it to its own state, and answers with the status and reply packets that
 * SmartLightRepository's class comment lays out, handed to the phone's running scans through
 * Robolectric's LE scanner shadow. While powered it also advertises its status every second, as a
 * device does. Its GATT side accepts links through Robolectric's BluetoothGatt shadows, offers the
 * repository's service and answers the setup commands (identify, factory reset, Wi-Fi scan, join
 * and forget) in notifications. Once its Wi-Fi is configured it joins the MQTT broker at
 * brokerUri, takes commands from its command topic and publishes what it sends to its state
 * topic too. Every answer is computed from the command and the state.
 */
public class SimulatedMeshDevice implements ShadowAirAdvertiser.Listener {

    private static final long ANSWER_DELAY_MS = 30;
    private static final long STATUS_INTERVAL_MS = 1000;
    /** A reset takes effect when the device is switched off and on within this time. */
    private static final long RESET_WINDOW_MS = 15000;

    /** The broker Wi-Fi devices join; set by the tests and the start. */
    public static String brokerUri;

    public final int type;
    public final int id;
    public final String address;
    public final String name;

    public boolean associated;
    public boolean wifiConfigured;
    public boolean on;
    public int red = 255;
    public int green = 255;
    public int blue = 255;
    public int brightness = 100;
    public int socketMask;
    public int powerOnSetting;
    public boolean overload;
    public byte[] pinOrder = {1, 2, 3};
    public byte[] ledConfiguration = new byte[4];
    /** Alarm slots 0..5: the arguments of the set command, or null when free. */
    public final byte[][] alarms = new byte[6][];
    /** Day of week, hour and minute last set by the phone. */
    public byte[] clock;
    public int blinkCount;
    public boolean removed;
    /** Times the device blinked red to be identified. */
    public int identifyCount;
    /** The Wi-Fi networks the device sees, name to password, and the one it joined. */
    public final Map<String, String> wifiNetworks = new LinkedHashMap<>();
    public String wifiNetwork;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean powered;
    private int messageCount;
    private int lastSourceId = -1;
    private int lastSourceCount = -1;
    private long resetRequestedAt = -1;
    private BluetoothGatt linkedGatt;
    private DeferredGattCallback linkedCallback;
    private BluetoothGattCharacteristic responseCharacteristic;
    private MqttClient mqttClient;

    private final Runnable statusBeacon = new Runnable() {
        @Override
        public void run() {
            sendStatus(0);
            mHandler.postDelayed(this, STATUS_INTERVAL_MS);
        }
    };

    public SimulatedMeshDevice(int type, int id, String address, String name) {
        this.type = type;
        this.id = id;
        this.address = address;
        this.name = name;
    }

    public boolean isSocketDevice() {
        return type == 0x0300 || type == 0x0400 || type == 0x0800 || type == 0x0A00;
    }

    /**
     * Starts listening, advertising and accepting links. Switched on within 15 s of a reset
     * command, the device comes up in its factory state.
     */
    public SimulatedMeshDevice powerOn() {
        if (resetRequestedAt >= 0 && SystemClock.uptimeMillis() - resetRequestedAt <= RESET_WINDOW_MS) {
            associated = false;
            wifiConfigured = false;
            wifiNetwork = null;
            on = false;
            socketMask = 0;
            powerOnSetting = 0;
            pinOrder = new byte[]{1, 2, 3};
            ledConfiguration = new byte[4];
            Arrays.fill(alarms, null);
        }
        resetRequestedAt = -1;
        powered = true;
        ShadowAirAdvertiser.addListener(this);
        // Links go through Robolectric's connection interceptor for this address, so the phone's
        // connectGatt reaches acceptLink instead of a radio.
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)).setGattConnectionInterceptor(this::acceptLink);
        mHandler.post(statusBeacon);
        if (wifiConfigured) {
            joinBroker();
        }
        return this;
    }

    /** The colon-free address that names this device's topics. */
    private String topicAddress() {
        return address.replace(":", "");
    }

    /**
     * Connects to the broker and takes commands from the command topic, as a device on Wi-Fi does.
     */
    public void joinBroker() {
        if (brokerUri == null || (mqttClient != null && mqttClient.isConnected())) {
            return;
        }
        try {
            mqttClient = new MqttClient(brokerUri, "device-" + topicAddress(), new MemoryPersistence());
            MqttConnectOptions options = new MqttConnectOptions();
            options.setAutomaticReconnect(true);
            mqttClient.connect(options);
            mqttClient.subscribe(SmartLightRepository.commandTopic(topicAddress()), 1,
                    (topic, message) -> mHandler.post(() -> handleCommand(message.getPayload())));
        } catch (MqttException e) {
            throw new IllegalStateException(e);
        }
    }

    private void leaveBroker() {
        if (mqttClient != null) {
            try {
                if (mqttClient.isConnected()) {
                    mqttClient.disconnect();
                }
                mqttClient.close();
            } catch (MqttException e) {
                throw new IllegalStateException(e);
            }
            mqttClient = null;
        }
    }

    /** Stops everything; a link the phone holds drops. */
    public void powerOff() {
        powered = false;
        mHandler.removeCallbacks(statusBeacon);
        leaveBroker();
        if (linkedGatt != null && shadowOf(linkedGatt).isConnected()) {
            linkedCallback.onConnectionStateChange(linkedGatt, 8, BluetoothProfile.STATE_DISCONNECTED);
        }
        linkedGatt = null;
    }

    /**
     * The phone's connectGatt for this device: the service is offered and, if the device is on,
     * the link comes up; otherwise the phone's attempt runs into its timeout.
     */
    private void acceptLink(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(SmartLightRepository.SERVICE_UUID,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(SmartLightRepository.COMMAND_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattCharacteristic response = new BluetoothGattCharacteristic(SmartLightRepository.RESPONSE_UUID,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        response.addDescriptor(new BluetoothGattDescriptor(GattUuids.CLIENT_CHARACTERISTIC_CONFIG_UUID,
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(response);
        shadowGatt.addDiscoverableService(service);
        shadowGatt.allowCharacteristicNotification(response);
        DeferredGattCallback callback = new DeferredGattCallback(shadowGatt.getGattCallback(), this::onLinkWrite);
        shadowGatt.setGattCallback(callback);
        mHandler.postDelayed(() -> {
            if (powered) {
                linkedGatt = gatt;
                linkedCallback = callback;
                responseCharacteristic = response;
                shadowGatt.notifyConnection(address);
            }
        }, ANSWER_DELAY_MS);
    }

    private void onLinkWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        if (!powered || gatt != linkedGatt || value == null || value.length == 0
                || !SmartLightRepository.COMMAND_UUID.equals(characteristic.getUuid())) {
            return;
        }
        switch (value[0]) {
            case SmartLightRepository.GATT_IDENTIFY:
                identifyCount++;
                notifyPhone(SmartLightRepository.GATT_IDENTIFY, (byte) 1);
                break;
            case SmartLightRepository.GATT_RESET:
                resetRequestedAt = SystemClock.uptimeMillis();
                notifyPhone(SmartLightRepository.GATT_RESET, (byte) 1);
                break;
            case SmartLightRepository.GATT_WIFI_SCAN: {
                List<String> names = new ArrayList<>(wifiNetworks.keySet());
                if (names.isEmpty()) {
                    notifyPhone(SmartLightRepository.GATT_WIFI_SCAN, (byte) 0, (byte) 0);
                }
                for (int i = 0; i < names.size(); i++) {
                    byte[] name = names.get(i).getBytes(StandardCharsets.UTF_8);
                    byte[] answer = new byte[3 + name.length];
                    answer[0] = SmartLightRepository.GATT_WIFI_SCAN;
                    answer[1] = (byte) i;
                    answer[2] = (byte) names.size();
                    System.arraycopy(name, 0, answer, 3, name.length);
                    notifyPhone(answer);
                }
                break;
            }
            case SmartLightRepository.GATT_WIFI_JOIN: {
                List<String> names = new ArrayList<>(wifiNetworks.keySet());
                int index = value.length > 1 ? value[1] & 0xFF : -1;
                String password = new String(value, 2, Math.max(0, value.length - 2), StandardCharsets.UTF_8);
                boolean joined = index >= 0 && index < names.size() && wifiNetworks.get(names.get(index)).equals(password);
                if (joined) {
                    wifiNetwork = names.get(index);
                    wifiConfigured = true;
                    joinBroker();
                }
                notifyPhone(SmartLightRepository.GATT_WIFI_JOIN, (byte) (joined ? 1 : 0));
                if (joined) {
                    sendStatus(0);
                }
                break;
            }
            case SmartLightRepository.GATT_WIFI_FORGET: {
                boolean forgotten = wifiConfigured;
                wifiConfigured = false;
                wifiNetwork = null;
                leaveBroker();
                notifyPhone(SmartLightRepository.GATT_WIFI_FORGET, (byte) (forgotten ? 1 : 0));
                sendStatus(0);
                break;
            }
            default:
                break;
        }
    }

    /** A notification of the response characteristic on the current link. */
    private void notifyPhone(byte... value) {
        if (linkedGatt != null) {
            // Notifications are fed straight into the phone's callback, on the thread that runs
            // the command, rather than coming from the Bluetooth stack.
            linkedCallback.onCharacteristicChanged(linkedGatt, responseCharacteristic, value);
        }
    }

    @Override
    public void onAdvertisement(int manufacturerId, byte[] data) {
        if (!powered || manufacturerId != SmartLightRepository.MESH_COMPANY_ID || data.length < 9) {
            return;
        }
        byte[] packet = new byte[data.length + 2];
        packet[0] = (byte) manufacturerId;
        System.arraycopy(data, 0, packet, 2, data.length);
        mHandler.postDelayed(() -> handleCommand(packet), ANSWER_DELAY_MS);
    }

    private static int readId(byte[] packet, int offset) {
        return (packet[offset] & 0xFF) | (packet[offset + 1] & 0xFF) << 8;
    }

    private void handleCommand(byte[] packet) {
        int sourceId = readId(packet, 2);
        int destinationId = readId(packet, 4);
        int count = packet[8] & 0xFF;
        if (sourceId == lastSourceId && count == lastSourceCount) {
            return;
        }
        lastSourceId = sourceId;
        lastSourceCount = count;
        int opcode = (packet[9] & 0xFF) << 8 | (packet[10] & 0xFF);
        byte[] args = Arrays.copyOfRange(packet, 11, packet.length);
        boolean toGroup = (opcode == SmartLightRepository.OPCODE_LIGHT_ON_OFF
                || opcode == SmartLightRepository.OPCODE_LIGHT_COLOR) && args[0] == 1;
        // This device belongs to no group, and answers its own id and 0 (every device).
        if (toGroup || (destinationId != id && destinationId != 0)) {
            return;
        }
        switch (opcode) {
            case SmartLightRepository.OPCODE_LIGHT_ON_OFF:
                if (isSocketDevice()) {
                    socketMask = args[1] == 1 ? 63 : 0;
                } else {
                    on = args[1] == 1;
                }
                break;
            case SmartLightRepository.OPCODE_LIGHT_COLOR:
                red = args[1] & 0xFF;
                green = args[2] & 0xFF;
                blue = args[3] & 0xFF;
                brightness = args[4] & 0xFF;
                break;
            case SmartLightRepository.OPCODE_SOCKET_ON_OFF:
                socketMask = args[0] & 63;
                send(sourceId, SmartLightRepository.OPCODE_SOCKET_STATE, (byte) socketMask);
                break;
            case SmartLightRepository.OPCODE_SOCKET_DIAGNOSTICS:
                send(sourceId, SmartLightRepository.OPCODE_SOCKET_STATE, (byte) socketMask);
                return;
            case SmartLightRepository.OPCODE_ASSOCIATE:
                associated = true;
                removed = false;
                break;
            case SmartLightRepository.OPCODE_CHECK_DEVICE:
                blinkCount++;
                break;
            case SmartLightRepository.OPCODE_REMOVE_DEVICE:
                associated = false;
                removed = true;
                Arrays.fill(alarms, null);
                send(sourceId, SmartLightRepository.OPCODE_REMOVED);
                break;
            case SmartLightRepository.OPCODE_LIGHT_ALARM_SET:
            case SmartLightRepository.OPCODE_SOCKET_ALARM_SET: {
                int slot = args[0];
                boolean valid = slot >= 0 && slot < alarms.length && args[2] >= 0 && args[2] < 24
                        && args[3] >= 0 && args[3] < 60;
                if (valid) {
                    alarms[slot] = args;
                }
                send(sourceId, SmartLightRepository.OPCODE_ALARM_SET_REPLY, args[0], (byte) (valid ? 1 : 0));
                break;
            }
            case SmartLightRepository.OPCODE_LIGHT_ALARM_DELETE:
            case SmartLightRepository.OPCODE_SOCKET_ALARM_DELETE: {
                int slot = args[0];
                boolean deleted = slot >= 0 && slot < alarms.length && alarms[slot] != null;
                if (deleted) {
                    alarms[slot] = null;
                }
                send(sourceId, SmartLightRepository.OPCODE_ALARM_DELETE_REPLY, args[0], (byte) (deleted ? 1 : 0));
                break;
            }
            case SmartLightRepository.OPCODE_CURRENT_TIME:
                clock = args;
                break;
            case SmartLightRepository.OPCODE_LAST_STATE:
                powerOnSetting = args[0];
                break;
            case SmartLightRepository.OPCODE_RGB_CONFIGURATION:
                pinOrder = args;
                break;
            case SmartLightRepository.OPCODE_WPS_LED_CONFIGURATION:
                ledConfiguration = args;
                break;
            default:
                return;
        }
        sendStatus(0);
    }

    /** The status packet: flags, power-on setting, socket mask, on/off, colour, brightness, overload. */
    public void sendStatus(int destinationId) {
        boolean isOn = isSocketDevice() ? socketMask == 63 : on;
        send(destinationId, SmartLightRepository.OPCODE_STATUS,
                (byte) ((associated ? 1 : 0) | (wifiConfigured ? 2 : 0)), (byte) powerOnSetting,
                (byte) socketMask, (byte) (isOn ? 1 : 0), (byte) red, (byte) green, (byte) blue,
                (byte) brightness, (byte) (overload ? 1 : 0));
    }

    /** Builds a packet from this device and hands it to the phone's scans. */
    public void send(int destinationId, int opcode, byte... args) {
        byte[] packet = new byte[11 + args.length];
        packet[0] = (byte) SmartLightRepository.MESH_COMPANY_ID;
        packet[2] = (byte) id;
        packet[3] = (byte) (id >> 8);
        packet[4] = (byte) destinationId;
        packet[5] = (byte) (destinationId >> 8);
        packet[6] = (byte) (type >> 8);
        packet[7] = (byte) type;
        packet[8] = (byte) (++messageCount);
        packet[9] = (byte) (opcode >> 8);
        packet[10] = (byte) opcode;
        System.arraycopy(args, 0, packet, 11, args.length);
        deliver(address, advertisementRecord(packet, name));
        if (mqttClient != null && mqttClient.isConnected()) {
            try {
                mqttClient.publish(SmartLightRepository.stateTopic(topicAddress()), packet, 1, false);
            } catch (MqttException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Flags, then the manufacturer data, then the scan response: the complete local name and the
     * repository's service among the 128-bit UUIDs, written low byte first.
     */
    public static byte[] advertisementRecord(byte[] manufacturerData, String name) {
        // No length limit is applied to the record, while a real legacy advertisement and scan
        // response each hold at most 31 bytes.
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        record.write(2);
        record.write(0x01);
        record.write(0x06);
        record.write(manufacturerData.length + 1);
        record.write(0xFF);
        record.write(manufacturerData, 0, manufacturerData.length);
        if (name != null) {
            byte[] nameBytes = name.getBytes();
            record.write(nameBytes.length + 1);
            record.write(0x09);
            record.write(nameBytes, 0, nameBytes.length);
        }
        UUID service = SmartLightRepository.SERVICE_UUID;
        record.write(17);
        record.write(0x07);
        for (int i = 0; i < 8; i++) {
            record.write((int) (service.getLeastSignificantBits() >> (8 * i)));
        }
        for (int i = 0; i < 8; i++) {
            record.write((int) (service.getMostSignificantBits() >> (8 * i)));
        }
        return record.toByteArray();
    }

    /**
     * Hands a record from address to every scan the phone runs whose filters let it through,
     * as the radio does. Nothing is heard while the phone's Bluetooth is off.
     */
    public static void deliver(String address, byte[] record) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            return;
        }
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner == null) {
            return;
        }
        // Every result carries a fixed RSSI of -60 dBm and the current elapsed-realtime timestamp,
        // where a real scan reports the measured signal strength.
        ScanResult result = new ScanResult(adapter.getRemoteDevice(address), ScanRecord.parseFromBytes(record),
                -60, SystemClock.elapsedRealtimeNanos());
        ShadowBluetoothLeScanner shadowScanner = shadowOf(scanner);
        // Scan settings such as report delay, callback type or match mode are ignored here. Each
        // matching scan gets one immediate onScanResult with CALLBACK_TYPE_ALL_MATCHES, and there
        // are no batched, first-match or match-lost callbacks.
        for (ShadowBluetoothLeScanner.ScanParams params : shadowScanner.getActiveScans()) {
            boolean matches = params.scanFilters() == null || params.scanFilters().isEmpty();
            if (!matches) {
                for (ScanFilter filter : params.scanFilters()) {
                    matches |= filter.matches(result);
                }
            }
            ScanCallback callback = params.scanCallback();
            if (matches && callback != null) {
                callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }
    }
}
