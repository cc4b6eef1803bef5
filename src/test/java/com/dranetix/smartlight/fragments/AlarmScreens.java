/*
 * Base class for the alarm screen tests: setUp resets simulated Bluetooth and signs in the test
 * user. A test then calls addDevice, optionally addAlarm, and openAlarmList, in that order,
 * because addAlarm needs device and localId and openAlarmList sets activity, which every screen
 * helper reads. The helpers find views by id in the live activity, lay out lists so that their
 * rows exist, and tap and idle the main looper so that each step's effects land before the next.
 * alarmRows reads the stored alarms back from the database, while device.alarms holds what the
 * simulated device received in each slot.
 */
package com.dranetix.smartlight.fragments;

import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.TestApp;
import com.dranetix.smartlight.TestBluetooth;
import com.dranetix.smartlight.activity.MainActivity;
import com.dranetix.smartlight.db.DBHelper;
import com.dranetix.smartlight.simulation.SimulatedMeshDevice;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * What the alarm screens' tests share: a signed-in user with one device (a row and its simulated
 * device), its alarms, the way to its alarm list, and reading back the screen and the alarm rows.
 */
abstract class AlarmScreens {

    /**
     * Set by addDevice; tests read its alarms array to see what was written to each slot.
     */
    SimulatedMeshDevice device;
    /**
     * Local id returned by the device row's insert; alarm rows are tied to the device through it.
     */
    String localId;
    /**
     * Set by openAlarmList and null until then, so the screen helpers must come after it.
     */
    MainActivity activity;

    @Before
    public void setUp() {
        TestBluetooth.reset();
        TestApp.signIn(false);
    }

    /**
     * The alarm list sends the phone's time from a timer thread 100 ms after it starts: that send
     * is let through here, in this test, not in the next one.
     */
    @After
    public void tearDown() throws InterruptedException {
        // Three times the 100 ms delay, so the timer's send is queued by the time the looper is
        // idled.
        Thread.sleep(300);
        TestApp.idle();
    }

    /** The device row (six socket rows for a power strip, 0x0A00) and the device, switched on. */
    void addDevice(int type) {
        // The simulated device takes the address with colons and the database row takes it
        // without; both use communication id 418.
        device = new SimulatedMeshDevice(type, 418, "AA:00:00:00:01:A2", "Device").powerOn();
        // The type goes into the row as four upper-case hex digits: 0x0A00 becomes "0A00" and
        // 0x0100 becomes "0100".
        localId = TestApp.insertDevice("Device", String.format("%04X", type), 418, "AA00000001A2", "OFF");
    }

    /** An alarm row as the add screens store it, and what the device holds in its slot. */
    void addAlarm(int slot, String time, String days, int color, String lightOn, byte[] onDevice) {
        ContentValues values = new ContentValues();
        values.put(DBHelper.mFieldADUserId, TestApp.USER_ID);
        values.put(DBHelper.mFieldADAlarmLocalID, slot);
        values.put(DBHelper.mFieldADDeviceLocalID, localId);
        // Names count slots from one: slot 0 is "Alarm 1" and slot 2 is "Alarm 3".
        values.put(DBHelper.mFieldADAlarmName, "Alarm " + (slot + 1));
        values.put(DBHelper.mFieldADAlarmTime, time);
        values.put(DBHelper.mFieldADAlarmStatus, "1");
        values.put(DBHelper.mFieldADAlarmDays, days);
        values.put(DBHelper.mFieldADAlarmColor, color);
        values.put(DBHelper.mFieldADAlarmLightOn, lightOn);
        // Wake-up is always stored off here; only the screens under test turn it on.
        values.put(DBHelper.mFieldADAlarmWakeupSleep, "0");
        new DBHelper(RuntimeEnvironment.getApplication()).insertRecord(DBHelper.mTableAlarmDeviceList, values);
        // Whatever the test passes, null included, replaces the device's slot, so the stored row
        // and the device can be made to disagree.
        device.alarms[slot] = onDevice;
    }

    /** The device's alarm rows: slot, time, days, colour, light on and wake-up, joined by "|". */
    List<String> alarmRows() {
        String[] columns = {DBHelper.mFieldADAlarmLocalID, DBHelper.mFieldADAlarmTime, DBHelper.mFieldADAlarmDays,
                DBHelper.mFieldADAlarmColor, DBHelper.mFieldADAlarmLightOn, DBHelper.mFieldADAlarmWakeupSleep};
        // Each column is wrapped in ifnull so that a null becomes empty instead of nulling the
        // whole concatenation. The select reads ifnull(a, '') || '|' || ifnull(b, '') and so on,
        // giving rows such as "0|07:30 AM|531|-65536|1|0", ordered by slot.
        return TestApp.query("select ifnull(" + String.join(", '') || '|' || ifnull(", columns) + ", '') from "
                + DBHelper.mTableAlarmDeviceList + " where " + DBHelper.mFieldADDeviceLocalID + " = ? order by "
                + DBHelper.mFieldADAlarmLocalID, localId);
    }

    /** From the devices screen: the row's more button, then its alarm button. */
    void openAlarmList() {
        activity = TestApp.launchMainActivity().get();
        RecyclerView devices = activity.findViewById(R.id.fragment_device_recyclerview);
        devices.getChildAt(0).findViewById(R.id.raw_device_list_item_imageview_more).performClick();
        TestApp.idle();
        devices.getChildAt(0).findViewById(R.id.imageViewAlarmRoutine).performClick();
        TestApp.idle();
    }

    /** The alarm list's add button or the alarm row at position, and the screen it opens. */
    Fragment open(int position) {
        // A negative position means the add button; zero or more means the row at that position.
        if (position < 0) {
            activity.findViewById(R.id.activity_alarm_button_bottom_add).performClick();
        } else {
            list(R.id.fragment_alarm_list_recyclerview).getChildAt(position).performClick();
        }
        TestApp.idle();
        // The fragment now in the main container is the screen the tap opened.
        return shown();
    }

    Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
    }

    /** The texts the screen shows. */
    List<String> screen() {
        return TestApp.texts(activity.findViewById(R.id.activity_main_container));
    }

    /** A list of the screen, laid out so that all its rows are there. */
    RecyclerView list(int id) {
        RecyclerView list = activity.findViewById(id);
        // Measuring, then laying out at a fixed 1080 by 1920, makes the RecyclerView bind its rows
        // now, so getChildAt returns them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Taps the row's view with id (the row itself for 0) in the list. */
    void tap(int listId, int position, int id) {
        View row = list(listId).getChildAt(position);
        (id == 0 ? row : row.findViewById(id)).performClick();
        TestApp.idle();
    }

    boolean isChecked(int listId, int position, int id) {
        View row = list(listId).getChildAt(position);
        // The target, the row itself or its child, must be a CompoundButton; the day rows are
        // checked directly with id 0.
        return ((CompoundButton) (id == 0 ? row : row.findViewById(id))).isChecked();
    }

    /** Taps the time, sets the picker to hour:minute and taps its OK. */
    void pickTime(int id, int hour, int minute) {
        activity.findViewById(id).performClick();
        // The tap opens a TimePickerDialog, taken here as the most recent dialog.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The hour is in 24-hour form, so 18 is 6 PM.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
    }

    /** The toolbar's Save, and the device's answer. */
    void save() {
        activity.mTextViewAdd.performClick();
        // 300 ms of simulated time lets the device receive the alarm and answer before the test
        // checks.
        TestBluetooth.idle(300);
    }

    /** The colour of the swatch with id in view. */
    int colorOf(View view, int id) {
        // Works only when the background is a ColorDrawable; any other drawable throws
        // ClassCastException.
        return ((ColorDrawable) view.findViewById(id).getBackground()).getColor();
    }
}
