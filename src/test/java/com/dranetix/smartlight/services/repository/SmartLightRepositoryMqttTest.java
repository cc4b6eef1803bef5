/*
 * Tests SmartLightRepository reaching a Wi-Fi power strip through an in-process broker instead of
 * over Bluetooth. setUp points both the app's settings and the simulated device at the same broker
 * URI. It then powers the strip on as associated and Wi-Fi configured, follows the strip's
 * colon-free address, and waits until the repository reports the broker connection. tearDown
 * switches the strip off before stopping the broker.
 */
package com.dranetix.smartlight.services.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dranetix.smartlight.TestBluetooth;
import com.dranetix.smartlight.services.api.ApiClient;
import com.dranetix.smartlight.simulation.LocalBroker;
import com.dranetix.smartlight.simulation.SimulatedMeshDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * SmartLightRepository's Wi-Fi path: a power strip set up for Wi-Fi, reached through an
 * in-process broker.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartLightRepositoryMqttTest {

    private static final String ADDRESS = "AA:00:00:00:0A:01";

    /**
     * A copy-on-write list, because broker callbacks may append to it while waitFor reads it from
     * the test thread.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private LocalBroker broker;
    private SmartLightRepository repository;
    private SimulatedMeshDevice strip;

    private final SmartLightRepositoryCallbacks callbacks = new SmartLightRepositoryCallbacks() {
        @Override
        public void onSocketStateUpdate(int deviceId, int senderId, int socketState, String address) {
            events.add("sockets " + deviceId + " " + senderId + " " + socketState + " " + address);
        }

        @Override public void onConnectedToMqttBroker() { events.add("broker connected"); }
        @Override public void onMqttDisconnected() { events.add("broker lost"); }
        @Override public void onCommunicationFailure(String address) { events.add("unreachable " + address); }
    };

    @Before
    public void setUp() throws Exception {
        TestBluetooth.reset();
        broker = new LocalBroker();
        // commit stores the URI synchronously, before the repository instance is obtained below.
        RuntimeEnvironment.getApplication().getSharedPreferences(ApiClient.PREF_SETTINGS, Context.MODE_PRIVATE).edit()
                .putString(SmartLightRepository.PREF_MQTT_BROKER_URI, broker.getUri()).commit();
        // Set on the class before the strip is created and switched on, so the strip uses the same
        // broker as the app.
        SimulatedMeshDevice.brokerUri = broker.getUri();
        strip = new SimulatedMeshDevice(0x0A00, 0x0A01, ADDRESS, "Power Strip");
        strip.associated = true;
        strip.wifiConfigured = true;
        strip.powerOn();
        repository = SmartLightRepository.getInstance(RuntimeEnvironment.getApplication());
        repository.registerSmartLightRepositoryCallbacks(callbacks);
        // Following the address is what gives commands to this strip a route over the broker;
        // unfollowedDeviceWithBluetoothOffIsUnreachable shows the case without it.
        repository.subscribe("AA0000000A01");
        assertTrue(TestBluetooth.waitFor(() -> events.contains("broker connected")));
        assertTrue(repository.isConnectedToMqttBroker());
    }

    @After
    public void tearDown() {
        strip.powerOff();
        broker.stop();
    }

    @Test
    public void socketSwitchedOverMqttWithBluetoothOff() {
        // With Bluetooth off, the socket command can reach the strip only through the broker.
        TestBluetooth.setBluetoothEnabled(false);
        int self = repository.getSelfDeviceId();

        repository.setPowerSocketOnOff((short) 0x0A01, (byte) 7, "AA0000000A01");

        // 2561 is 0x0A01. The sender is this phone's id, and 7 is the mask just sent.
        assertTrue(TestBluetooth.waitFor(() -> events.contains("sockets 2561 " + self + " 7 " + ADDRESS)));
        assertEquals(7, strip.socketMask);
    }

    @Test
    public void diagnosticsAreAnsweredWithThisPhonesId() {
        // The mask is set directly on the device, so a reported 21 can only come from the device's
        // answer to the diagnostics request.
        strip.socketMask = 21;
        int self = repository.getSelfDeviceId();

        repository.checkSocketDiagnostics(0, (short) 0x0A01, "AA0000000A01");

        assertTrue(TestBluetooth.waitFor(() -> events.contains("sockets 2561 " + self + " 21 " + ADDRESS)));
    }

    @Test
    public void unfollowedDeviceWithBluetoothOffIsUnreachable() {
        // With the address unfollowed and Bluetooth off there is no route. The repository reports
        // the strip unreachable and the mask stays 0.
        repository.unsubscribe("AA0000000A01");
        TestBluetooth.setBluetoothEnabled(false);

        repository.setPowerSocketOnOff((short) 0x0A01, (byte) 7, "AA0000000A01");
        TestBluetooth.idle(100);

        assertTrue(events.contains("unreachable " + ADDRESS));
        assertEquals(0, strip.socketMask);
    }

    @Test
    public void stoppingTheBrokerReportsMqttDisconnected() {
        broker.stop();
        assertTrue(TestBluetooth.waitFor(() -> events.contains("broker lost")));
        // The lost connection shows in isConnectedToMqttBroker as well as in the callback.
        assertFalse(repository.isConnectedToMqttBroker());
    }
}
