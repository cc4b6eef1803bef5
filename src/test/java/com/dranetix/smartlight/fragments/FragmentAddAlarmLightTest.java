/*
 * Drives the light's alarm screens on a device of type 0x0100. Tests seed alarms both in the table
 * and in the simulated device's slots, open the add or edit screen from the alarm list and change
 * time, days, on/off, colour and wake-up. After saving, they compare the bytes the device holds,
 * the stored row and the list shown afterwards. Day rows are indexed from Sunday 0 to Saturday 6:
 * the days column lists the chosen indices from highest to lowest, and the second byte sets bit i
 * for day i. So "531" and 42 (0b101010) both mean Monday, Wednesday and Friday.
 */
package com.dranetix.smartlight.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.TestApp;
import com.dranetix.smartlight.TestBluetooth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Locale;

/**
 * FragmentAddAlarmLight and FragmentEditAlarmLight, opened from the alarm list of a light: time,
 * days, on or off, colour through FragmentColorAlarm and wake-up, sent to the device and stored
 * once it confirms.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentAddAlarmLightTest extends AlarmScreens {

    private static final int DAYS = R.id.frg_add_alarm_recyclerview_days;
    private static final int TIME = R.id.frg_add_alarm_textview_time;
    private static final int SWATCH = R.id.frg_add_alarm_imageview_selected_color;

    @Test
    public void addSendsTheAlarmToTheFirstFreeSlotAndStoresItOnceConfirmed() {
        addDevice(0x0100);
        // Slots 0 and 2 are taken, so the add must go to slot 1.
        addAlarm(0, "07:30 AM", "531", 0xFFFF0000, "1", new byte[]{0, 42, 7, 30, -1, 0, 0, 0});
        addAlarm(2, "10:05 PM", "60", 0, "0", new byte[]{2, 65, 22, 5, 0, 0, 0, 0});
        openAlarmList();
        assertTrue(open(-1) instanceof FragmentAddAlarmLight);

        // 18:45 shows as "06:45" "PM" and is sent as the bytes 18 and 45.
        pickTime(TIME, 18, 45);
        // Every day starts chosen: Sunday and Saturday off.
        tap(DAYS, 0, 0);
        tap(DAYS, 6, 0);
        activity.findViewById(R.id.fragment_add_linearlayout_alarm_color).performClick();
        TestApp.idle();
        assertTrue(shown() instanceof FragmentColorAlarm);
        // Red: the right edge of the wheel.
        View wheel = activity.findViewById(R.id.baseColorPicker);
        // The wheel is given a 200 by 200 box so that touch coordinates map onto it; (200, 100) is
        // the middle of its right edge.
        wheel.layout(0, 0, 200, 200);
        long time = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 200, 100, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 200, 100, 0));
        // Back returns from the colour screen to the add screen with the picked colour kept.
        activity.onBackPressed();
        TestApp.idle();
        activity.findViewById(R.id.fragment_add_ll_alarm_wake_up_sleep).performClick();
        assertEquals(0xFFFF0000, colorOf(activity.findViewById(R.id.activity_main_container), SWATCH));
        assertTrue(screen().containsAll(List.of("06:45", "PM")));
        save();

        // Slot 1 comes first, then days 1 to 5 as 0b0111110, then hour and minute; the last byte
        // is 1 because wake-up was turned on.
        assertArrayEquals(new byte[]{1, 0b0111110, 18, 45, -1, 0, 0, 1}, device.alarms[1]);
        // The colour column holds 0xFFFF0000 as a signed int, -65536; days 1 to 5 are stored as
        // "54321".
        assertEquals("1|06:45 PM|54321|-65536|1|1", alarmRows().get(1));
        assertTrue(TestApp.dialogTexts().contains(activity.getString(R.string.frg_routine_add_success)));
        TestApp.tapDialogButton("OK");
        assertTrue(shown() instanceof FragmentAlarmList);
        // The list is ordered by slot, so the new alarm sits between the two seeded ones.
        assertEquals(List.of("07:30", "AM", "MON, WED, FRI", "ON", "06:45", "PM", "MON, TUE, WED, THU, FRI", "ON",
                "10:05", "PM", "SUN, SAT", "OFF"), TestApp.texts(list(R.id.fragment_alarm_list_recyclerview)));
    }

    @Test
    public void editShowsTheAlarmAndSendsTheChangesToItsSlot() {
        addDevice(0x0100);
        addAlarm(0, "07:30 AM", "531", 0xFFFF0000, "1", new byte[]{0, 42, 7, 30, -1, 0, 0, 0});
        openAlarmList();
        assertTrue(open(0) instanceof FragmentEditAlarmLight);
        assertEquals(activity.getString(R.string.frg_alarm_edit_title), activity.mTextViewTitle.getText().toString());
        assertTrue(screen().containsAll(List.of("07:30", "AM", activity.getString(R.string.frg_alarm_wake_up_title))));
        for (int day = 0; day < 7; day++) {
            // "531" checks Monday, Wednesday and Friday, the odd indices.
            assertEquals(day % 2 == 1, isChecked(DAYS, day, 0));
        }
        assertEquals(0xFFFF0000, colorOf(activity.findViewById(R.id.activity_main_container), SWATCH));

        pickTime(TIME, 6, 0);
        activity.findViewById(R.id.frg_add_alarm_radiobutton_off).performClick();
        tap(DAYS, 6, 0);
        save();

        // Adding Saturday gives days 6, 5, 3 and 1, or 0b1101010; turning the light off makes the
        // fifth byte 0 where it was -1.
        assertArrayEquals(new byte[]{0, 0b1101010, 6, 0, 0, 0, 0, 0}, device.alarms[0]);
        // Off also stores colour and light-on as 0, and the edit keeps slot 0 instead of taking a
        // free slot.
        assertEquals(List.of("0|06:00 AM|6531|0|0|0"), alarmRows());
        assertTrue(TestApp.dialogTexts().contains(activity.getString(R.string.frg_routine_updated_success)));
        TestApp.tapDialogButton("OK");
        assertEquals(List.of("06:00", "AM", "MON, WED, FRI, SAT", "OFF"), TestApp.texts(list(R.id.fragment_alarm_list_recyclerview)));
    }

    @Test
    public void editUnderALocaleWithOtherAmPmMarkersShowsTheStoredTime() {
        Locale locale = Locale.getDefault();
        // Korea's locale uses other am/pm markers, yet the screen must still show the stored "PM".
        Locale.setDefault(Locale.KOREA);
        try {
            addDevice(0x0100);
            addAlarm(0, "07:30 PM", "531", 0xFFFF0000, "1", new byte[]{0, 42, 19, 30, -1, 0, 0, 0});
            openAlarmList();
            open(0);
            assertTrue(screen().containsAll(List.of("07:30", "PM")));
        } finally {
            // Restored in finally, so a failed assertion cannot leave the Korean locale in place
            // for later tests.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void noDayIsRefusedAndAnAlarmTheDeviceNeverConfirmsIsNotStored() {
        addDevice(0x0100);
        openAlarmList();
        open(-1);
        for (int day = 0; day < 7; day++) {
            // Every day starts chosen, so seven taps leave none.
            tap(DAYS, day, 0);
        }
        save();
        // The dialog holds exactly a title, the message and OK: the save is refused before
        // anything is sent.
        assertEquals(List.of("SmartLight", activity.getString(R.string.frg_alarm_select_routine_day), "OK"), TestApp.dialogTexts());
        TestApp.tapDialogButton("OK");

        tap(DAYS, 1, 0);
        // The device is switched off after the screen is open, so the send gets no confirmation.
        device.powerOff();
        save();
        // Ten seconds of simulated time let the send give up.
        TestBluetooth.idle(10_000);
        assertEquals(List.of("SmartLight", "Adding Alarm Failed. Please try again", "OK"), TestApp.dialogTexts());
        assertEquals(List.of(), alarmRows());
        // new byte[6][] is six null slots, so nothing reached the device.
        assertArrayEquals(new byte[6][], device.alarms);
    }
}
