/*
 * Exercises the device connection screen against one simulated strip stored as Desk strip. setUp
 * powers the strip on, signs in a skip user and starts the main activity, and each test reaches
 * the screen through the drawer's Settings. Connection state is read from SmartLightRepository,
 * from the screen's text and from the dialogs. Simulated Bluetooth time is advanced with
 * TestBluetooth.idle so that scans, connection attempts and time-outs finish before each check.
 * Powering the strip off and on, and switching Bluetooth off, drive the failure paths.
 */
package com.dranetix.smartlight.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.TestApp;
import com.dranetix.smartlight.TestBluetooth;
import com.dranetix.smartlight.activity.MainActivity;
import com.dranetix.smartlight.services.repository.SmartLightRepository;
import com.dranetix.smartlight.simulation.SimulatedMeshDevice;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The device connection screen, opened from the settings: the devices in reach, connecting and
 * disconnecting one, cancelling the wait, and Bluetooth switched off.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentDeviceConnectionTest {

    /**
     * The colon form, as the screen shows it and the repository is asked about it; the device
     * table holds the same address without colons.
     */
    private static final String ADDRESS = "AA:00:00:00:09:01";

    private SimulatedMeshDevice strip;
    private MainActivity activity;

    @Before
    public void setUp() {
        TestBluetooth.reset();
        // Type 0x0900, powered on so the first scan finds it.
        strip = new SimulatedMeshDevice(0x0900, 0x0901, ADDRESS, "Light Strip Wi-Fi").powerOn();
        TestApp.signIn(true);
        TestApp.insertDevice("Desk strip", "0900", 0x0901, "AA0000000901", "OFF");
        activity = TestApp.launchMainActivity().get();
    }

    /** Settings from the drawer, then Device Connection; the screen after a second of scanning. */
    private View openDeviceConnection() {
        ((NavigationView) activity.findViewById(R.id.activity_main_navigation_view)).getMenu()
                .performIdentifierAction(R.id.nav_settings, 0);
        TestApp.idle();
        ((View) TestApp.findText(activity.findViewById(R.id.activity_main_container), "Device Connection").getParent()).performClick();
        TestBluetooth.idle(1200);
        return activity.findViewById(R.id.activity_main_container);
    }

    /**
     * The address text sits three levels below the view that takes the tap, so the click is made
     * on its great-grandparent.
     */
    private static void tapDevice(View screen) {
        ((View) TestApp.findText(screen, ADDRESS).getParent().getParent().getParent()).performClick();
        TestApp.idle();
    }

    /**
     * Asks the repository, not the screen, whether the strip is connected.
     */
    private boolean isConnected() {
        return SmartLightRepository.getInstance(activity).isDeviceConnected(ADDRESS);
    }

    private Fragment shownFragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
    }

    @Test
    public void connectAndDisconnectADeviceInReach() {
        View screen = openDeviceConnection();
        assertEquals("Device Connection", activity.mTextViewTitle.getText().toString());
        // The heading, the stored name, the address and the button label, in screen order; Connect
        // shows while the strip is not connected.
        assertEquals("Connected devices, Desk strip, " + ADDRESS + ", Connect", String.join(", ", TestApp.texts(screen)));
        tapDevice(screen);
        // The wait dialog appears at once, and the connection completes during the 500 ms idle.
        assertTrue(TestApp.dialogTexts().contains("Connecting device. Please wait..."));
        TestBluetooth.idle(500);
        assertTrue(isConnected());
        assertTrue(TestApp.dialogTexts().contains("Device connected successfully"));
        TestApp.tapDialogButton("OK");
        // Confirming the success dialog returns to the settings screen, so the screen is reopened
        // to read the new state.
        assertTrue(shownFragment() instanceof FragmentSettings);

        screen = openDeviceConnection();
        assertEquals("Connected devices, Desk strip, " + ADDRESS + ", Disconnect", String.join(", ", TestApp.texts(screen)));
        tapDevice(screen);
        TestBluetooth.idle(500);
        assertFalse(isConnected());
        // Disconnecting relabels the button on the same screen without a dialog.
        assertEquals("Connected devices, Desk strip, " + ADDRESS + ", Connect", String.join(", ", TestApp.texts(screen)));
    }

    @Test
    public void aDeviceComingIntoReachIsInsertedBelowTheListedOne() {
        View screen = openDeviceConnection();
        // The observer is registered after the first scan, so only rows added later are recorded.
        List<Integer> inserted = new ArrayList<>();
        ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart);
            }
        });
        new SimulatedMeshDevice(0x0100, 0x0102, "AA:00:00:00:01:02", "Light Bulb").powerOn();
        TestBluetooth.idle(1200);
        // Exactly one insert, at position 1, below the strip already at 0.
        assertEquals(List.of(1), inserted);
    }

    @Test
    public void anAttemptThatCannotFinishFailsOrIsCancelled() {
        View screen = openDeviceConnection();
        // Switched off before the tap, the strip cannot answer; 40 s of simulated time lets the
        // attempt give up and show its error.
        strip.powerOff();
        tapDevice(screen);
        TestBluetooth.idle(40000);
        assertTrue(TestApp.dialogTexts().contains("Something went wrong. Please try again..."));
        TestApp.tapDialogButton("OK");
        // After the failure the switched-off strip is no longer listed.
        assertEquals("Connected devices, No connected devices found", String.join(", ", TestApp.texts(screen)));

        // In reach again and switched off once more, the next attempt's wait is cancelled.
        strip.powerOn();
        // The rescan interval lists the strip again before it is switched off.
        TestBluetooth.idle(1200);
        strip.powerOff();
        ((View) TestApp.findText(screen, ADDRESS).getParent().getParent().getParent()).performClick();
        // The wait dialog is cancelled before the attempt ends; afterwards no error dialog appears
        // and the strip stays disconnected.
        ShadowDialog.getLatestDialog().cancel();
        TestBluetooth.idle(40000);
        assertEquals("Connected devices, No connected devices found", String.join(", ", TestApp.texts(screen)));
        assertTrue(TestApp.dialogTexts().isEmpty());
        assertFalse(isConnected());
    }

    @Test
    public void bluetoothOffShowsItsMessage() {
        openDeviceConnection();
        // Switching Bluetooth off while the screen is open shows one message, and OK leaves for
        // the settings screen.
        TestBluetooth.setBluetoothEnabled(false);
        assertTrue(TestApp.dialogTexts().contains("Bluetooth is disabled. Please switch on Bluetooth and try again"));
        TestApp.tapDialogButton("OK");
        assertTrue(shownFragment() instanceof FragmentSettings);

        // Opened with Bluetooth off, the screen says so and lists nothing.
        View screen = openDeviceConnection();
        // Opening the screen with Bluetooth already off gives a differently worded message and
        // shows only the heading.
        assertTrue(TestApp.dialogTexts().contains("Bluetooth is not enabled. Please enable Bluetooth and try again"));
        assertEquals("Connected devices", String.join(", ", TestApp.texts(screen)));
        TestApp.tapDialogButton("OK");
        assertTrue(shownFragment() instanceof FragmentSettings);
    }
}
