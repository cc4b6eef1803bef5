/*
 * Opens the Wi-Fi settings of a light strip that has Wi-Fi, by handing the device to the fragment
 * as the device settings do. The setup points the app and the simulated strip at a local MQTT
 * broker and gives the strip two known networks. The tests configure Wi-Fi by picking a network
 * from the strip's own list and entering a password. They check the screen's status texts, the
 * device row's Wi-Fi flag and the set of addresses the repository follows over MQTT. Each test
 * ends by powering the strip off, to check that no dialog claims an operation was cut short.
 */
package com.dranetix.smartlight.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.TestApp;
import com.dranetix.smartlight.TestBluetooth;
import com.dranetix.smartlight.activity.MainActivity;
import com.dranetix.smartlight.db.DBHelper;
import com.dranetix.smartlight.services.api.ApiClient;
import com.dranetix.smartlight.services.repository.SmartLightRepository;
import com.dranetix.smartlight.simulation.LocalBroker;
import com.dranetix.smartlight.simulation.SimulatedMeshDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

/**
 * The Wi-Fi settings of a Wi-Fi light strip, opened as the device settings open it: the check,
 * configuring with the device's networks, and removing.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentWifiSettingTest {

    private static final String ADDRESS = "AA0000000901";

    private LocalBroker broker;
    private SimulatedMeshDevice strip;
    private MainActivity activity;
    private View screen;

    @Before
    public void setUp() throws Exception {
        TestBluetooth.reset();
        // Each test gets its own broker; the app reads it from its settings preferences, and every
        // simulated device reads it from the static URI.
        broker = new LocalBroker();
        RuntimeEnvironment.getApplication().getSharedPreferences(ApiClient.PREF_SETTINGS, Context.MODE_PRIVATE).edit()
                .putString(SmartLightRepository.PREF_MQTT_BROKER_URI, broker.getUri()).commit();
        SimulatedMeshDevice.brokerUri = broker.getUri();
        strip = new SimulatedMeshDevice(0x0900, 0x0901, "AA:00:00:00:09:01", "Light Strip Wi-Fi");
        strip.associated = true;
        // The strip knows two networks with their passwords, so configuration succeeds only when
        // the password matches the picked network.
        strip.wifiNetworks.put("Home", "secret123");
        strip.wifiNetworks.put("Office", "office-pass");
        TestApp.signIn(true);
        TestApp.insertDevice("Strip", "0900", 0x0901, ADDRESS, "OFF");
    }

    @After
    public void tearDown() {
        strip.powerOff();
        broker.stop();
        // The static URI is cleared because it is shared by every simulated device and would
        // otherwise point later tests at this stopped broker.
        SimulatedMeshDevice.brokerUri = null;
    }

    private void openWifiSetting() {
        // The strip is powered on before launch, so the screen's first check can reach it.
        strip.powerOn();
        activity = TestApp.launchMainActivity().get();
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectedDevice", SmartLightRepository.getInstance(activity).getDevice(ADDRESS));
        activity.replacesFragment(new FragmentWifiSetting(), true, bundle, 0);
        TestApp.idle();
        screen = activity.findViewById(R.id.activity_main_container);
    }

    private String status() {
        return String.join(", ", TestApp.texts(screen));
    }

    private static Set<String> followed() {
        // Reads the "mqtt_devices" set from the repository's own preferences, the addresses it
        // follows over MQTT; the default empty set covers a missing key.
        return RuntimeEnvironment.getApplication().getSharedPreferences("SmartLightRepository", Context.MODE_PRIVATE)
                .getStringSet("mqtt_devices", new HashSet<>());
    }

    /** Configure, the network picked from the device's list, its password. */
    private void configure(String network, String password) {
        // Configure first shows the networks the strip reports. "Home" appearing proves the list
        // came from the strip, whichever network is then picked.
        TestApp.findText(screen, "Configure Wi-Fi").performClick();
        TestBluetooth.idle(1000);
        assertTrue(TestApp.dialogTexts().contains("Home"));
        ((View) TestApp.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), network).getParent()).performClick();
        TestApp.idle();
        assertTrue(TestApp.dialogTexts().contains(network));
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.editTextWifiPassword)).setText(password);
        TestApp.tapDialogButton("OK");
        TestBluetooth.idle(1000);
    }

    @Test
    public void configureWithTheRightPassword() {
        openWifiSetting();
        // Right after opening, the screen only shows a wait message until the strip answers the
        // check.
        assertEquals("Checking Wi-Fi configuration. Please wait...", status());
        TestBluetooth.idle(1500);
        assertEquals("Wi-Fi not configured, Configure Wi-Fi", status());

        configure("Office", "office-pass");
        // The strip has joined the picked network, and the repository now follows the strip over
        // MQTT and connects to the broker.
        assertEquals("Office", strip.wifiNetwork);
        assertTrue(TestApp.dialogTexts().contains("Wi-Fi configuration successful"));
        TestApp.tapDialogButton("OK");
        assertEquals("Wi-Fi configured, Modify Wi-Fi, Remove Wi-Fi", status());
        assertTrue(followed().contains(ADDRESS));
        assertTrue(TestBluetooth.waitFor(() -> SmartLightRepository.getInstance(activity).isConnectedToMqttBroker()));
        // The device row is marked as Wi-Fi configured.
        assertEquals("1", TestApp.deviceColumn(ADDRESS, DBHelper.mFieldDeviceIsWifiConfigured));

        // Done, the configuration is not reported as cut short when the device goes off.
        strip.powerOff();
        TestBluetooth.idle(1000);
        assertTrue(TestApp.dialogTexts().isEmpty());
    }

    @Test
    public void aWrongPasswordShowsTheFailure() {
        openWifiSetting();
        TestBluetooth.idle(1500);
        configure("Home", "wrong");
        assertTrue(TestApp.dialogTexts().contains("Something went wrong. Please try again"));
        // A wrong password leaves the strip, the followed set and the device row all unconfigured.
        assertFalse(strip.wifiConfigured);
        assertTrue(followed().isEmpty());
        assertEquals("0", TestApp.deviceColumn(ADDRESS, DBHelper.mFieldDeviceIsWifiConfigured));
        TestApp.tapDialogButton("OK");
        assertEquals("Wi-Fi not configured, Configure Wi-Fi", status());

        // The failure ended the configuration, so the device going off cuts nothing short.
        strip.powerOff();
        TestBluetooth.idle(1000);
        assertTrue(TestApp.dialogTexts().isEmpty());
    }

    @Test
    public void removeForgetsTheNetworkAndUnfollowsTheDevice() {
        // Starts the strip, and the device row through a null selection that writes every device
        // row, as already configured on "Home".
        strip.wifiConfigured = true;
        strip.wifiNetwork = "Home";
        ContentValues values = new ContentValues();
        values.put(DBHelper.mFieldDeviceIsWifiConfigured, "1");
        new DBHelper(RuntimeEnvironment.getApplication()).updateRecord(DBHelper.mTableDevice, values, null, null);
        openWifiSetting();
        TestBluetooth.idle(1500);
        assertEquals("Wi-Fi configured, Modify Wi-Fi, Remove Wi-Fi", status());
        // Opening the screen for a configured device puts its address in the followed set.
        assertTrue(followed().contains(ADDRESS));

        // A link made while the user asked for nothing forgets nothing.
        SmartLightRepository.getInstance(activity).connect(strip.address);
        TestBluetooth.idle(1000);
        assertTrue(strip.wifiConfigured);

        TestApp.findText(screen, "Remove Wi-Fi").performClick();
        TestBluetooth.idle(1000);
        // Remove makes the strip forget its network, stops following the device over MQTT and
        // clears the row's flag.
        assertFalse(strip.wifiConfigured);
        assertTrue(TestApp.dialogTexts().contains("Wi-Fi configuration removed successfully"));
        TestApp.tapDialogButton("OK");
        assertEquals("Wi-Fi not configured, Configure Wi-Fi", status());
        assertFalse(followed().contains(ADDRESS));
        assertEquals("0", TestApp.deviceColumn(ADDRESS, DBHelper.mFieldDeviceIsWifiConfigured));
        // After the removal, powering off raises no dialog either.
        strip.powerOff();
        TestBluetooth.idle(1000);
        assertTrue(TestApp.dialogTexts().isEmpty());
    }
}
