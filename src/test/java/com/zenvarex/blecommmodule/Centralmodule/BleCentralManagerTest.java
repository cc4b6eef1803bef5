/*
 * Runs BleCentralManager against Robolectric's Bluetooth shadows, with a fake peripheral attached
 * to each of two addresses through a GATT connection interceptor. Every connection attempt builds
 * a GATT exposing one service with two notify characteristics and one write characteristic. It
 * records that GATT in gatts and logs each notification descriptor write in subscribed. Tests
 * report connection state by hand through the shadow and idle the main looper. They then check
 * subscriptions, writes, retries and the listener's events.
 */
package com.zenvarex.blecommmodule.Centralmodule;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Looper;

import com.dranetix.smartlight.simulation.DeferredGattCallback;
import com.zenvarex.blecommmodule.Centralmodule.interfaces.BleCentralManagerCallbacks;

import app.ble.central.BleCentralCore;
import app.ble.central.GattUuids;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * BleCentralManager over BleCentralCore, against a peripheral made of Robolectric's GATT shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class BleCentralManagerTest {

    private static final String ADDRESS = "AA:BB:CC:DD:EE:01";
    private static final String ADDRESS_2 = "AA:BB:CC:DD:EE:02";
    /**
     * The short UUIDs fff0 to fff3 placed in the Bluetooth base UUID.
     */
    private static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    private static final UUID NOTIFY_1 = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    private static final UUID NOTIFY_2 = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE = UUID.fromString("0000fff3-0000-1000-8000-00805f9b34fb");

    private final List<String> events = new ArrayList<>();
    /**
     * One GATT per connection attempt, in attempt order, so the last entry is the current attempt.
     */
    private final List<BluetoothGatt> gatts = new ArrayList<>();
    /**
     * Characteristics whose configuration descriptor was written, in write order.
     */
    private final List<UUID> subscribed = new ArrayList<>();
    private BleCentralManager manager;

    @Before
    public void setUp() {
        // Both singletons are cleared so that getInstance builds a fresh core and manager for each
        // test, without state or a listener from an earlier test.
        BleCentralCore.instance = null;
        BleCentralManager.instance = null;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        manager = BleCentralManager.getInstance(RuntimeEnvironment.getApplication());
        manager.setOnBluetoothCentralListener(new BleCentralManagerCallbacks() {
            @Override
            public void onDeviceConnectionFailed(String address) {
                events.add("failed " + address);
            }

            @Override
            public void onDeviceConnectedAndReadyToCommunicate(String address, Map<String, ArrayList<String>> services) {
                events.add("ready " + address + " " + services);
            }

            @Override
            public void onDeviceDisconnected(String address, int status) {
                events.add("disconnected " + address + " " + status);
            }
        });
        for (String address : new String[]{ADDRESS, ADDRESS_2}) {
            BluetoothDevice device = adapter.getRemoteDevice(address);
            // The interceptor runs for every GATT connection to this device, so each retry gets
            // its own GATT with a newly built service.
            shadowOf(device).setGattConnectionInterceptor(gatt -> {
                ShadowBluetoothGatt shadow = shadowOf(gatt);
                BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
                for (UUID uuid : new UUID[]{NOTIFY_1, NOTIFY_2}) {
                    BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(uuid,
                            BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
                    notify.addDescriptor(new BluetoothGattDescriptor(GattUuids.CLIENT_CHARACTERISTIC_CONFIG_UUID,
                            BluetoothGattDescriptor.PERMISSION_WRITE) {
                        // Recording in setValue shows which characteristic the manager is
                        // subscribing to when it writes that characteristic's configuration
                        // descriptor.
                        @Override
                        public boolean setValue(byte[] value) {
                            subscribed.add(uuid);
                            return super.setValue(value);
                        }
                    });
                    service.addCharacteristic(notify);
                    shadow.allowCharacteristicNotification(notify);
                }
                service.addCharacteristic(new BluetoothGattCharacteristic(WRITE,
                        BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
                shadow.addDiscoverableService(service);
                // The manager's callback is wrapped in DeferredGattCallback. The tests idle the
                // main looper after each connection step.
                shadow.setGattCallback(new DeferredGattCallback(shadow.getGattCallback()));
                gatts.add(gatt);
            });
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void connectSubscribesOneAtATimeThenSendsAndDisconnects() {
        manager.connect(ADDRESS);
        // The interceptor has already run once, inside connect.
        assertEquals(1, gatts.size());
        // The connection is reported by hand. Subscriptions and the ready event follow only once
        // the looper is idled.
        shadowOf(gatts.get(0)).notifyConnection(ADDRESS);
        idle();

        // Both descriptors were written, NOTIFY_1 before NOTIFY_2, and the single ready event came
        // after them.
        assertEquals(List.of(NOTIFY_1, NOTIFY_2), subscribed);
        // The service map prints as {service=[characteristics in the order added]}.
        assertEquals(List.of("ready " + ADDRESS + " {" + SERVICE + "=[" + NOTIFY_1 + ", " + NOTIFY_2 + ", " + WRITE + "]}"),
                events);

        byte[] data = {0x01, 0x02, 0x03};
        manager.sendData(ADDRESS, SERVICE, WRITE, data);
        // Checked without idling, so the write reaches the GATT during the sendData call itself.
        assertArrayEquals(data, shadowOf(gatts.get(0)).getLatestWrittenBytes());

        manager.disconnect(ADDRESS);
        idle();
        // The disconnect is reported with status 0.
        assertEquals("disconnected " + ADDRESS + " 0", events.get(events.size() - 1));
    }

    @Test
    public void status133RetriesAsOftenAsSetThenFails() {
        // A retry count of 2 means one first attempt plus two retries, so three GATT objects in
        // all.
        manager.setRetryCount(2);
        manager.connect(ADDRESS);
        for (int attempt = 0; attempt < 3; attempt++) {
            BluetoothGatt gatt = gatts.get(gatts.size() - 1);
            // Status 133 with a disconnect on the newest GATT starts the next attempt until the
            // retries run out.
            shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, 133, BluetoothProfile.STATE_DISCONNECTED);
            idle();
        }
        assertEquals(3, gatts.size());
        // Only one failure is reported, after the last attempt.
        assertEquals(List.of("failed " + ADDRESS), events);
        // No attempt leaks its GATT client.
        for (BluetoothGatt gatt : gatts) {
            assertTrue(shadowOf(gatt).isClosed());
        }
    }

    @Test
    public void twoDevicesSubscribingAtOnceBothGetReady() {
        manager.connect(ADDRESS);
        manager.connect(ADDRESS_2);
        shadowOf(gatts.get(0)).notifyConnection(ADDRESS);
        shadowOf(gatts.get(1)).notifyConnection(ADDRESS_2);
        idle();

        // Two descriptors per device make four in all, even with both devices subscribing at the
        // same time.
        assertEquals(4, subscribed.size());
        assertEquals(2, events.size());
        // Ready events arrive in the order the connections were reported.
        assertTrue(events.get(0).startsWith("ready " + ADDRESS + " ")
                && events.get(1).startsWith("ready " + ADDRESS_2 + " "));
    }

    @Test
    public void aWriteWithNoListenerIsSentWithoutCrashing() {
        // With no listener set, connection events have nowhere to go, and the write must still
        // reach the GATT.
        manager.setOnBluetoothCentralListener(null);
        manager.connect(ADDRESS);
        shadowOf(gatts.get(0)).notifyConnection(ADDRESS);
        idle();

        byte[] data = {0x01, 0x02, 0x03};
        manager.sendData(ADDRESS, SERVICE, WRITE, data);
        idle();
        assertArrayEquals(data, shadowOf(gatts.get(0)).getLatestWrittenBytes());
    }
}
