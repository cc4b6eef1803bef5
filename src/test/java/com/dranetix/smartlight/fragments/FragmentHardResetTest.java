/*
 * Drives the factory reset flow of MainActivity for one power strip that is associated, powered
 * and linked to a record on an AccountServer. setUp builds that state and connects the repository
 * to the strip. identify goes from the drawer to the reset screen and through the first
 * confirmation, leaving the second confirmation dialog open. Each test then either confirms and
 * power-cycles the strip, expecting its rows, group links, alarms and server record to go, or
 * withholds a step and expects everything kept. tearDown stops the server after every test.
 */
package com.dranetix.smartlight.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.view.View;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.TestApp;
import com.dranetix.smartlight.TestBluetooth;
import com.dranetix.smartlight.activity.MainActivity;
import com.dranetix.smartlight.db.DBHelper;
import com.dranetix.smartlight.services.repository.SmartLightRepository;
import com.dranetix.smartlight.simulation.AccountServer;
import com.dranetix.smartlight.simulation.SimulatedMeshDevice;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * The factory reset screen, opened from the settings, with a registered user's power strip linked:
 * identifying, confirming, the power cycle and the rows cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentHardResetTest {

    /**
     * The colon form is the strip's address, used by the simulation, by connect and on the reset
     * screen. ROW_ADDRESS holds the same bytes in the form stored in device rows.
     */
    private static final String ADDRESS = "AA:00:00:00:0A:01";
    private static final String ROW_ADDRESS = "AA0000000A01";

    private AccountServer server;
    private SimulatedMeshDevice strip;
    private MainActivity activity;
    /**
     * The local id of the strip's device row, returned by insertDevice and used to query the
     * related tables.
     */
    private String localId;

    @Before
    public void setUp() throws Exception {
        TestBluetooth.reset();
        server = TestApp.startAccountServer();
        strip = new SimulatedMeshDevice(0x0A00, 0x0A01, ADDRESS, "Power Strip");
        strip.associated = true;
        strip.powerOn();
        TestApp.signIn(false);
        localId = TestApp.insertDevice("Kitchen strip", "0A00", 0x0A01, ROW_ADDRESS, "OFF");
        Map<String, Object> record = new HashMap<>();
        record.put("user_id", TestApp.USER_ID);
        record.put("device_BleAddress", ROW_ADDRESS);
        ContentValues values = new ContentValues();
        // storeDevice returns the stored record, including the deviceServerId the server assigned.
        // That id is copied into the device row.
        values.put(DBHelper.mFieldDeviceServerId, server.storeDevice(record).get("deviceServerId").toString());
        // No selection is passed. The strip's row is the only device row at this point, so it is
        // the row being linked.
        new DBHelper(RuntimeEnvironment.getApplication()).updateRecord(DBHelper.mTableDevice, values, null, null);
        activity = TestApp.launchMainActivity().get();
        // Connects to the strip and waits, so the reset screen lists it under connected devices.
        SmartLightRepository.getInstance(activity).connect(ADDRESS);
        TestBluetooth.idle(500);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Settings from the drawer, then Factory Reset; a tap on the strip and Yes. */
    private void identify() {
        // Reset to zero so the count below reflects only this call, since one test calls identify
        // twice.
        strip.identifyCount = 0;
        ((NavigationView) activity.findViewById(R.id.activity_main_navigation_view)).getMenu()
                .performIdentifierAction(R.id.nav_settings, 0);
        TestApp.idle();
        ((View) TestApp.findText(activity.findViewById(R.id.activity_main_container), "Factory Reset").getParent()).performClick();
        TestApp.idle();
        View screen = activity.findViewById(R.id.activity_main_container);
        assertEquals("Hard Reset", activity.mTextViewTitle.getText().toString());
        // The screen must show exactly these texts in this order: the heading, the one connected
        // device's name and address, and the Reset label.
        assertEquals("Connected devices, Kitchen strip, " + ADDRESS + ", Reset", String.join(", ", TestApp.texts(screen)));
        ((View) TestApp.findText(screen, ADDRESS).getParent().getParent().getParent()).performClick();
        TestApp.idle();
        assertTrue(TestApp.dialogTexts().contains("Do you want to factory reset this device?"));
        TestApp.tapDialogButton("Yes");
        TestBluetooth.idle(500);
        // The first Yes must make the strip identify itself exactly once before the blinking-red
        // confirmation appears.
        assertEquals(1, strip.identifyCount);
        assertTrue(TestApp.dialogTexts().contains("Are you sure you want to reset the device blinking red?"));
    }

    private static void insert(String table, String... columnsAndValues) {
        ContentValues values = new ContentValues();
        // The arguments alternate between column and value. An odd count throws
        // ArrayIndexOutOfBoundsException at the last column.
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            values.put(columnsAndValues[i], columnsAndValues[i + 1]);
        }
        new DBHelper(RuntimeEnvironment.getApplication()).insertRecord(table, values);
    }

    /**
     * Groups 1 and 2 hold only the strip, group 3 a lamp too; group 1 was never uploaded. The
     * strip and the lamp each have an alarm.
     */
    private void insertGroupsAndAlarms() {
        // The lamp is inserted after the strip, and the alarm check later expects the lamp's local
        // id to be 2.
        String lampId = TestApp.insertDevice("Lamp", "0100", 0x0101, "AA0000000101", "OFF");
        String[] serverIds = {"", "7", "8"};
        for (int group = 1; group <= 3; group++) {
            // The member rows use 1, 2 and 3 as local group ids, so the three group inserts must
            // receive exactly those ids. That requires an empty group table.
            insert(DBHelper.mTableGroup, DBHelper.mFieldGroupServerID, serverIds[group - 1], DBHelper.mFieldGroupUserId,
                    TestApp.USER_ID, DBHelper.mFieldGroupIsActive, "1", DBHelper.mFieldGroupIsSync, "1");
            insert(DBHelper.mTableGroupDeviceList, DBHelper.mFieldGDListLocalGroupID, "" + group,
                    DBHelper.mFieldGDListLocalDeviceID, localId, DBHelper.mFieldGDListUserID, TestApp.USER_ID, DBHelper.mFieldGDListStatus, "1");
        }
        // The lamp joins group 3 only, so that group still has a member after the reset.
        insert(DBHelper.mTableGroupDeviceList, DBHelper.mFieldGDListLocalGroupID, "3",
                DBHelper.mFieldGDListLocalDeviceID, lampId, DBHelper.mFieldGDListUserID, TestApp.USER_ID, DBHelper.mFieldGDListStatus, "1");
        for (String deviceId : new String[]{localId, lampId}) {
            insert(DBHelper.mTableAlarmDeviceList, DBHelper.mFieldADDeviceLocalID, deviceId, DBHelper.mFieldADUserId, TestApp.USER_ID);
        }
    }

    private int socketRows() {
        // Counts the strip's socket rows. The second test expects 6 of them to remain when no
        // reset happens.
        return TestApp.query("select * from " + DBHelper.mTableSocketDeviceList + " where "
                + DBHelper.mFieldSocketDeviceDtlDeviceLocalId + " = ?", localId).size();
    }

    @Test
    public void aConfirmedResetAndPowerCycleClearTheRowsAndTellTheServer() {
        insertGroupsAndAlarms();
        identify();
        TestApp.tapDialogButton("I'm sure");
        TestBluetooth.idle(500);
        // This prompt shows the reset went ahead and the app is now waiting for a power cycle.
        assertTrue(TestApp.dialogTexts().contains("Please switch off and switch on the device within 15 seconds to take effect."));

        // Off for 3 s and then on, well inside the 15 s the prompt allows.
        strip.powerOff();
        TestBluetooth.idle(3000);
        strip.powerOn();
        TestBluetooth.idle(1500);
        assertFalse(strip.associated);
        assertTrue(TestApp.dialogTexts().contains("Device factory reset successfully"));
        assertNull(TestApp.deviceColumn(ROW_ADDRESS, DBHelper.mFieldDeviceLocalId));
        assertEquals(0, socketRows());
        // A group left empty goes (kept inactive when uploaded); one with a lamp left stays.
        assertEquals("[2 0 0, 3 1 0]", TestApp.query("select " + DBHelper.mFieldGroupLocalID + " || ' ' || "
                + DBHelper.mFieldGroupIsActive + " || ' ' || " + DBHelper.mFieldGroupIsSync + " from " + DBHelper.mTableGroup).toString());
        // Member rows are kept with a status. The three strip rows drop to 0 and the lamp's row
        // keeps 1.
        assertEquals("[0, 0, 0, 1]", TestApp.query("select " + DBHelper.mFieldGDListStatus + " from " + DBHelper.mTableGroupDeviceList).toString());
        assertEquals("[2]", TestApp.query("select " + DBHelper.mFieldADDeviceLocalID + " from " + DBHelper.mTableAlarmDeviceList).toString());
        assertTrue(TestBluetooth.waitFor(() -> server.getDevices(TestApp.USER_ID).isEmpty()));

        TestApp.tapDialogButton("OK");
        // OK returns to the devices list, which must show the lamp but not the strip.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_container) instanceof FragmentDevices);
        View list = activity.findViewById(R.id.fragment_device_recyclerview);
        assertNull(TestApp.findText(list, "Kitchen strip"));
        assertNotNull(TestApp.findText(list, "Lamp"));
    }

    @Test
    public void withoutConfirmationOrPowerCycleNothingIsCleared() {
        identify();
        // A connection reported before the second confirmation sends no reset.
        SmartLightRepository.getInstance(activity).connect(ADDRESS);
        TestBluetooth.idle(500);
        assertFalse(TestApp.dialogTexts().contains("Please switch off and switch on the device within 15 seconds to take effect."));
        TestApp.tapDialogButton("Cancel");
        // 21 s goes past the 15 s window, so any reset sent after Cancel would show up as a lost
        // association.
        TestBluetooth.idle(21000);
        assertTrue(strip.associated);

        identify();
        TestApp.tapDialogButton("I'm sure");
        // Confirmed, but the strip is never power-cycled. After the window the failure dialog
        // appears, and the strip's association, device row, 6 socket rows and server record all
        // remain.
        TestBluetooth.idle(21000);
        assertTrue(TestApp.dialogTexts().contains("Device reset failed. Please try again"));
        assertTrue(strip.associated);
        assertEquals(localId, TestApp.deviceColumn(ROW_ADDRESS, DBHelper.mFieldDeviceLocalId));
        assertEquals(6, socketRows());
        assertEquals(1, server.getDevices(TestApp.USER_ID).size());
    }
}
