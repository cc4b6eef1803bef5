/*
 * Drives the add-device screen, opened from the devices screen, with simulated mesh devices
 * powered on in range. The screen's search lists each device by its advertised name, adding
 * "(New)" to those not yet associated, and tapping a new one associates it and stores it for the
 * signed-in user. Each test resets Bluetooth, signs in with true and opens MainActivity;
 * openAddDevice then lets 1100 ms of simulated time pass for the search.
 */
package com.dranetix.smartlight.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.TestApp;
import com.dranetix.smartlight.TestBluetooth;
import com.dranetix.smartlight.activity.MainActivity;
import com.dranetix.smartlight.db.DBHelper;
import com.dranetix.smartlight.simulation.SimulatedMeshDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Adding a device, from the devices screen's add icon, against simulated devices in range.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentAddDeviceTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        TestBluetooth.reset();
        TestApp.signIn(true);
        activity = TestApp.launchMainActivity().get();
    }

    private void openAddDevice() {
        // The add icon is a field of MainActivity itself.
        activity.mImageViewAddDevice.performClick();
        TestBluetooth.idle(1100);
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.fragment_add_device_recyclerview);
    }

    /**
     * Returns the first listed row that holds the text anywhere inside it, or null when none
     * matches.
     */
    private View rowWith(String text) {
        for (int i = 0; i < list().getChildCount(); i++) {
            if (TestApp.findText(list().getChildAt(i), text) != null) {
                return list().getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void aNewDeviceIsListedAsNewAndAddedForThisUser() {
        SimulatedMeshDevice added = new SimulatedMeshDevice(0x0100, 0x0101, "AA:00:00:00:01:01", "Light Bulb").powerOn();
        // Marked as already associated, so it is listed without "(New)".
        added.associated = true;
        SimulatedMeshDevice fresh = new SimulatedMeshDevice(0x0400, 0x0102, "AA:00:00:00:01:02", "Socket").powerOn();
        openAddDevice();

        // Both powered devices are listed, whether associated or not.
        assertEquals(2, list().getChildCount());
        assertNotNull(TestApp.findText(list(), "Zenvarex Light Bulb"));
        View row = rowWith("Zenvarex Socket (New)");
        row.performClick();
        // Another 1100 ms lets the association exchange finish.
        TestBluetooth.idle(1100);

        assertTrue(fresh.associated);
        // After signIn(true) the row is stored under the user id "skip_user", with the address
        // stored without colons and the type as four hex digits.
        assertEquals("skip_user", TestApp.deviceColumn("AA0000000102", DBHelper.mFieldDeviceUserId));
        assertEquals("0400", TestApp.deviceColumn("AA0000000102", DBHelper.mFieldDeviceType));
        assertNotNull(TestApp.findText(activity.findViewById(R.id.fragment_device_recyclerview), "AA0000000102"));
    }

    @Test
    public void aDeviceAlreadyStoredOrSilentIsNotAdded() {
        SimulatedMeshDevice stored = new SimulatedMeshDevice(0x0100, 0x0101, "AA:00:00:00:01:01", "Light Bulb").powerOn();
        SimulatedMeshDevice silent = new SimulatedMeshDevice(0x0400, 0x0102, "AA:00:00:00:01:02", "Socket").powerOn();
        // The database already has this address while the device itself is not associated, so it
        // is still listed as new.
        TestApp.insertDevice("Desk", "0100", 0x0101, "AA0000000101", "OFF");
        openAddDevice();

        rowWith("Zenvarex Light Bulb (New)").performClick();
        assertTrue(TestApp.dialogTexts().contains("This device is already added."));
        TestApp.tapDialogButton("OK");
        // The stored-device check comes first, and the device is left unassociated.
        assertFalse(stored.associated);

        // Powered off after being listed, so the association gets no answer.
        silent.powerOff();
        rowWith("Zenvarex Socket (New)").performClick();
        // 10.1 s of simulated time lets the attempt time out.
        TestBluetooth.idle(10_100);
        assertTrue(TestApp.dialogTexts().contains("The device did not answer. Please bring it closer and try again."));
        // No row is stored for the silent device.
        assertNull(TestApp.deviceColumn("AA0000000102", DBHelper.mFieldDeviceUserId));
    }

    @Test
    public void refreshSearchesAgainAndNoneFoundShowsTheNoDeviceView() {
        SimulatedMeshDevice light = new SimulatedMeshDevice(0x0100, 0x0101, "AA:00:00:00:01:01", "Light Bulb").powerOn();
        openAddDevice();
        assertEquals(1, list().getChildCount());

        light.powerOff();
        // Refresh starts a new search, which finds nothing now that the light is off.
        activity.findViewById(R.id.fragment_add_device_imageview_refresh).performClick();
        TestBluetooth.idle(10_100);
        assertEquals(View.GONE, list().getVisibility());
        // An empty search hides the list and shows the no-device layout.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_add_device_relativelayout_nodevice).getVisibility());
        // Nothing was stored, since the light was never tapped.
        assertNull(TestApp.deviceColumn("AA0000000101", DBHelper.mFieldDeviceUserId));
    }
}
