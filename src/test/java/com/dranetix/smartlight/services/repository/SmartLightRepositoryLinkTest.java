/*
 * Exercises SmartLightRepository's direct link to one simulated Wi-Fi light strip: connecting,
 * identification, factory reset and Wi-Fi provisioning. Every repository callback becomes a short
 * string in events. Each test checks the order or last entry of what was reported, together with
 * the simulated device's own fields. Commands that need a link are called twice, as the setup
 * screens call them: the first call makes the connection and the second sends the command.
 */
package com.dranetix.smartlight.services.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dranetix.smartlight.TestBluetooth;
import com.dranetix.smartlight.models.ConnectableDevice;
import com.dranetix.smartlight.models.WifiDevice;
import com.dranetix.smartlight.simulation.SimulatedMeshDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * SmartLightRepository's direct links, called as the setup screens call it, against a simulated
 * device's GATT side.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartLightRepositoryLinkTest {

    /**
     * The callbacks report this address in the same colon form.
     */
    private static final String ADDRESS = "AA:00:00:00:09:01";

    /**
     * Callback outcomes in arrival order, each as "<event> <address>".
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Networks from every onWifiSSIDListFound call, appended in the order the device gives them.
     */
    private final List<WifiDevice> networks = new ArrayList<>();
    private SmartLightRepository repository;
    private SimulatedMeshDevice strip;

    private final SmartLightRepositoryCallbacks callbacks = new SmartLightRepositoryCallbacks() {
        @Override
        public void onConnectableDeviceFound(ConnectableDevice device) {
            // A device may be reported as found more than once, so only its first sighting is
            // recorded. This lets the list be compared with a fixed expectation.
            if (!events.contains("found " + device.address + " " + device.deviceType)) {
                events.add("found " + device.address + " " + device.deviceType);
            }
        }

        @Override public void onDeviceConnected(String address) { events.add("connected " + address); }
        @Override public void onDeviceDisconnected(String address) { events.add("disconnected " + address); }
        @Override public void onDeviceConnectionFailed(String address) { events.add("connection failed " + address); }
        @Override public void onDeviceIdentificationComplete(String address) { events.add("identified " + address); }
        @Override public void onResetDeviceInitiated(String address) { events.add("reset initiated " + address); }
        @Override public void onResetSuccessful(String address) { events.add("reset " + address); }
        @Override public void onResetFailed(String address) { events.add("reset failed " + address); }
        @Override public void onWifiSSIDListFound(List<WifiDevice> list, String address) {
            networks.addAll(list);
            events.add("networks " + address);
        }
        @Override public void onWifiConfigSuccessful(String address) { events.add("wifi joined " + address); }
        @Override public void onWifiConfigFailed(String address) { events.add("wifi refused " + address); }
        @Override public void onDeleteWifiConfigSuccessful(String address) { events.add("wifi forgotten " + address); }
        @Override public void onDeleteWifiConfigFailed(String address) { events.add("wifi not forgotten " + address); }
    };

    @Before
    public void setUp() {
        TestBluetooth.reset();
        repository = SmartLightRepository.getInstance(RuntimeEnvironment.getApplication());
        repository.registerSmartLightRepositoryCallbacks(callbacks);
        // Type 0x0900 and id 0x0901. The found event prints the type in decimal: 0x0900 = 2304.
        strip = new SimulatedMeshDevice(0x0900, 0x0901, ADDRESS, "Light Strip Wi-Fi");
        // The strip starts already set up, with two stored networks, so the reset and Wi-Fi
        // commands have something to act on.
        strip.associated = true;
        strip.wifiNetworks.put("Home", "secret123");
        strip.wifiNetworks.put("Office", "office-pass");
        strip.powerOn();
    }

    @Test
    public void connectAndDisconnect() {
        TestBluetooth.idle(100);
        // Powering on alone produces exactly one found event before any repository call.
        assertEquals(List.of("found " + ADDRESS + " 2304"), events);

        repository.connect(ADDRESS);
        TestBluetooth.idle(500);
        assertTrue(events.contains("connected " + ADDRESS));
        assertTrue(repository.isDeviceConnected(ADDRESS));
        // This strip is the only connected device, so it sits at index 0.
        assertEquals(ADDRESS, repository.getConnectedDevices().get(0).address);

        repository.disconnect(ADDRESS);
        TestBluetooth.idle(500);
        assertEquals("disconnected " + ADDRESS, events.get(events.size() - 1));
        assertFalse(repository.isDeviceConnected(ADDRESS));
        assertTrue(repository.getConnectedDevices().isEmpty());
    }

    @Test
    public void connectionToASwitchedOffDeviceFails() {
        strip.powerOff();
        repository.connect(ADDRESS);
        // The strip is switched off before any idling, so after the long wait the failure is the
        // only event. No found, connected or disconnected entry appears.
        TestBluetooth.idle(35000);
        assertEquals(List.of("connection failed " + ADDRESS), events);
    }

    @Test
    public void identificationLinksSilentlyAndBlinksTheDevice() {
        repository.initiateDeviceIdentification(ADDRESS);
        TestBluetooth.idle(500);
        assertEquals(1, strip.identifyCount);
        assertTrue(events.contains("identified " + ADDRESS));
        // Identification blinks the device once without reporting a connection to the callbacks.
        assertFalse(events.contains("connected " + ADDRESS));
    }

    @Test
    public void resetTakesEffectWhenTheDeviceIsSwitchedOffAndOn() {
        // As on the settings screen: the link is made first and the command sent again.
        repository.resetDevice(ADDRESS);
        TestBluetooth.idle(500);
        assertTrue(events.contains("connected " + ADDRESS));
        // The second call, made over the link the first call opened, sends the reset. At this
        // point the device has only accepted it.
        repository.resetDevice(ADDRESS);
        TestBluetooth.idle(500);
        assertTrue(events.contains("reset initiated " + ADDRESS));

        // The reset completes only after the device is switched off and on again. The power loss
        // is not reported as a disconnect, and the device ends up no longer associated.
        strip.powerOff();
        TestBluetooth.idle(3000);
        strip.powerOn();
        TestBluetooth.idle(1500);
        assertEquals("reset " + ADDRESS, events.get(events.size() - 1));
        assertFalse(events.contains("disconnected " + ADDRESS));
        assertFalse(strip.associated);

        // Without the power cycle the reset times out.
        events.clear();
        // The association is restored so this second run can show that a failed reset leaves it in
        // place.
        strip.associated = true;
        repository.connect(ADDRESS);
        TestBluetooth.idle(500);
        repository.resetDevice(ADDRESS);
        TestBluetooth.idle(21000);
        assertEquals("reset failed " + ADDRESS, events.get(events.size() - 1));
        assertTrue(strip.associated);
    }

    @Test
    public void wifiNetworksPasswordsAndForgetting() {
        repository.requestWifiSSIDList(ADDRESS);
        TestBluetooth.idle(500);
        assertTrue(events.contains("connected " + ADDRESS));
        // The second call sends the scan request over the link the first call made.
        repository.requestWifiSSIDList(ADDRESS);
        TestBluetooth.idle(500);
        assertEquals("networks " + ADDRESS, events.get(events.size() - 1));
        assertEquals(2, networks.size());
        // Networks arrive in the order they were stored, so Home is index 0 and Office is index 1.
        assertEquals("Office", networks.get(1).name);

        // The network is chosen by the index the device reported, not by its name. A wrong
        // password is refused and nothing is stored on the device.
        repository.setWifiPassword(networks.get(1).index, "wrong", ADDRESS);
        TestBluetooth.idle(500);
        assertEquals("wifi refused " + ADDRESS, events.get(events.size() - 1));
        assertFalse(strip.wifiConfigured);

        repository.setWifiPassword(networks.get(1).index, "office-pass", ADDRESS);
        TestBluetooth.idle(500);
        assertEquals("wifi joined " + ADDRESS, events.get(events.size() - 1));
        assertEquals("Office", strip.wifiNetwork);

        repository.deleteWifiSSID(ADDRESS);
        TestBluetooth.idle(500);
        assertEquals("wifi forgotten " + ADDRESS, events.get(events.size() - 1));
        assertFalse(strip.wifiConfigured);
        // Forgetting again when no network is configured reports failure, so the two callbacks
        // tell the cases apart.
        repository.deleteWifiSSID(ADDRESS);
        TestBluetooth.idle(500);
        assertEquals("wifi not forgotten " + ADDRESS, events.get(events.size() - 1));
    }
}
