/*
 * Drives the power strip's alarm screens on a device of type 0x0A00, whose six socket rows each
 * carry an enable checkbox and an on/off switch. A device slot holds six bytes: the slot, the days
 * with repeat in bit 7, hour, minute, the mask of enabled sockets, and the mask of sockets
 * switched on, with bit i for socket i+1. The light-on column stores the same masks as repeat <<
 * 16 | enabled << 8 | on. The colour and wake-up columns stay empty, which alarmRows shows as
 * nothing between the bars.
 */
package com.dranetix.smartlight.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * FragmentAddAlarmPowerSocket and FragmentEditAlarmPowerSocket, opened from the alarm list of a
 * power strip: time, days, repeat and the sockets' target states, sent to the device and stored once
 * it confirms; an edit deletes the device's alarm, then sets the new one.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentAddAlarmPowerSocketTest extends AlarmScreens {

    private static final int DAYS = R.id.recyclerViewDays;
    private static final int SOCKETS = R.id.recyclerViewSwitches;
    private static final int ENABLE = R.id.checkBox;
    private static final int STATE = R.id.switchCompatSocketSwitch;

    @Test
    public void addSendsTheSocketsAndRepeatAndStoresThemOnceConfirmed() {
        addDevice(0x0A00);
        openAlarmList();
        assertTrue(open(-1) instanceof FragmentAddAlarmPowerSocket);
        // The socket list is laid out so that its sixth row exists and can be read.
        assertTrue(TestApp.texts(list(SOCKETS)).containsAll(List.of("Socket 1", "Socket 6")));

        pickTime(R.id.textViewTimeDisplay, 6, 5);
        // Turning repeat on adds bit 7 to the days byte and 1 << 16 to the stored value.
        activity.findViewById(R.id.checkBoxRepeat).performClick();
        // Sunday off leaves Monday to Saturday, stored as "654321".
        tap(DAYS, 0, 0);
        // Socket 2 switched on, socket 4 off.
        tap(SOCKETS, 1, ENABLE);
        // Switched on after being enabled, so socket 2 is both enabled and on; socket 4 is only
        // enabled, so its target state is off.
        tap(SOCKETS, 1, STATE);
        tap(SOCKETS, 3, ENABLE);
        save();

        // Days 1 to 6 plus repeat give 0b11111110; enabled sockets 2 and 4 give 0b1010, and socket
        // 2 on gives 0b10.
        assertArrayEquals(new byte[]{0, (byte) 0b11111110, 6, 5, 0b1010, 0b10}, device.alarms[0]);
        // 1 << 16 | 0b1010 << 8 | 0b10 is 65536 + 2560 + 2 = 68098.
        assertEquals(List.of("0|06:05 AM|654321||" + (1 << 16 | 0b1010 << 8 | 0b10) + "|"), alarmRows());
        assertTrue(TestApp.dialogTexts().contains(activity.getString(R.string.frg_routine_add_success)));
        TestApp.tapDialogButton("OK");
        // Power strip rows show time and days but no on/off text.
        assertEquals(List.of("06:05", "AM", "MON, TUE, WED, THU, FRI, SAT"), TestApp.texts(list(R.id.fragment_alarm_list_recyclerview)));
    }

    @Test
    public void editShowsTheAlarmThenDeletesAndSetsIt() {
        addDevice(0x0A00);
        // 0xAA is days 1, 3 and 5 with repeat, matching "531" and the 1 << 16 in the stored value.
        addAlarm(0, "07:30 AM", "531", 0, String.valueOf(1 << 16 | 0b1010 << 8 | 0b10), new byte[]{0, (byte) 0xAA, 7, 30, 0b1010, 0b10});
        openAlarmList();
        assertTrue(open(0) instanceof FragmentEditAlarmPowerSocket);
        assertEquals(activity.getString(R.string.frg_alarm_edit_title), activity.mTextViewTitle.getText().toString());
        assertTrue(screen().containsAll(List.of("07:30", "AM")));
        assertTrue(((CheckBox) activity.findViewById(R.id.checkBoxRepeat)).isChecked());
        for (int i = 0; i < 6; i++) {
            assertEquals(i == 1 || i == 3, isChecked(SOCKETS, i, ENABLE));
            // Enable and switch states are unpacked from the masks in the stored value: only
            // socket 2 is on, and socket 4 is enabled but off.
            assertEquals(i == 1, isChecked(SOCKETS, i, STATE));
            assertEquals(i % 2 == 1, isChecked(DAYS, i, 0));
        }

        pickTime(R.id.textViewTimeDisplay, 19, 15);
        // Unticking repeat clears bit 7, so 0xAA becomes 0b0101010 and the 1 << 16 drops out of
        // the stored value.
        activity.findViewById(R.id.checkBoxRepeat).performClick();
        // Switching socket 4 on makes the on mask 0b1010, the same as the enabled mask.
        tap(SOCKETS, 3, STATE);
        save();

        assertArrayEquals(new byte[]{0, 0b0101010, 19, 15, 0b1010, 0b1010}, device.alarms[0]);
        // 19:15 shows as "07:15 PM", and the days stay "531".
        assertEquals(List.of("0|07:15 PM|531||" + (0b1010 << 8 | 0b1010) + "|"), alarmRows());
        assertTrue(TestApp.dialogTexts().contains("Routine Updated Successfully"));
    }

    @Test
    public void aRowReusedForAnotherSocketLeavesTheFirstSocketsState() {
        addDevice(0x0A00);
        addAlarm(0, "07:30 AM", "531", 0, String.valueOf(1 << 16 | 0b1010 << 8 | 0b10), new byte[]{0, (byte) 0xAA, 7, 30, 0b1010, 0b10});
        openAlarmList();
        open(0);
        // Socket 2 (on) unticked, socket 1 ticked, socket 2 ticked again: rows are rebound in reused views.
        tap(SOCKETS, 1, ENABLE);
        tap(SOCKETS, 0, ENABLE);
        tap(SOCKETS, 1, ENABLE);
        save();
        assertArrayEquals(new byte[]{0, (byte) 0xAA, 7, 30, 0b1011, 0b10}, device.alarms[0]);
    }

    @Test
    public void noSocketIsRefusedAndADeleteTheDeviceRefusesEndsTheEdit() {
        addDevice(0x0A00);
        // The device has lost this alarm.
        addAlarm(0, "07:30 AM", "531", 0, String.valueOf(0b1 << 8 | 0b1), null);
        openAlarmList();
        open(-1);
        // No socket is enabled on a fresh add screen, so the save stops before anything is sent.
        save();
        assertEquals(List.of("SmartLight", "Please select at least one socket to set alarm.", "OK"), TestApp.dialogTexts());
        TestApp.tapDialogButton("OK");
        // Back returns to the alarm list so that the stored alarm can be opened.
        activity.onBackPressed();
        TestApp.idle();

        open(0);
        save();
        assertEquals(List.of("SmartLight", "Updating Alarm Failed. Please try again", "OK"), TestApp.dialogTexts());
        // The device still holds nothing: after the refused delete, the new alarm is never set.
        assertArrayEquals(new byte[6][], device.alarms);
        // The stored row stays after the failed edit.
        assertEquals(1, alarmRows().size());
    }
}
