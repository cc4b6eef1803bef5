/*
 * Drives a device's alarm list through the AlarmScreens helpers. Each test stores a device and its
 * alarm rows, each row with the bytes the simulated device holds for it. It then opens the list
 * and checks the row texts, the colour dots, the clock the device receives, and the device,
 * database and list after a delete. The six-slot test fills every slot but leaves the last one
 * missing on the device, so both adding and deleting are turned down. Bluetooth runs in simulated
 * time, so every device exchange is followed by an idle or a poll before its result is read.
 */
package com.dranetix.smartlight.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.TestApp;
import com.dranetix.smartlight.TestBluetooth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * FragmentAlarmList, opened from a device's row: its alarms, the phone's time sent to the device,
 * delete through the device, and the six-alarm limit.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentAlarmListTest extends AlarmScreens {

    private static final int LIST = R.id.fragment_alarm_list_recyclerview;
    private static final int DELETE = R.id.raw_alarm_list_item_imageview_delete;

    /**
     * Day of week, hour and minute as Calendar gives them, each cast to one byte, the form
     * compared with device.clock; DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
     */
    private static byte[] phoneTime() {
        Calendar now = Calendar.getInstance();
        return new byte[]{(byte) now.get(Calendar.DAY_OF_WEEK), (byte) now.get(Calendar.HOUR_OF_DAY), (byte) now.get(Calendar.MINUTE)};
    }

    @Test
    public void listShowsTheAlarmsAndSendsThePhonesTime() {
        addDevice(0x0100);
        addAlarm(0, "07:30 AM", "531", 0xFFFF0000, "1", new byte[]{0, 42, 7, 30, -1, 0, 0, 0});
        addAlarm(1, "10:05 PM", "60", 0, "0", new byte[]{1, 65, 22, 5, 0, 0, 0, 0});
        // Taken before opening so the check below can accept either side of a minute change:
        // opened at 09:59:59 and sent at 10:00, before misses but a fresh phoneTime() matches.
        byte[] before = phoneTime();
        openAlarmList();

        assertTrue(shown() instanceof FragmentAlarmList);
        RecyclerView list = list(LIST);
        assertEquals(List.of("07:30", "AM", "MON, WED, FRI", "ON", "10:05", "PM", "SUN, SAT", "OFF"), TestApp.texts(list));
        // The first alarm's dot shows its stored colour; the second, stored with 0, hides its dot.
        assertEquals(0xFFFF0000, colorOf(list.getChildAt(0), R.id.raw_alarm_list_item_imageview_selected_color));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.raw_alarm_list_item_imageview_selected_color).getVisibility());
        // The time goes out over simulated Bluetooth after the screen opens, so it is polled for
        // rather than read at once.
        assertTrue(TestBluetooth.waitFor(() -> device.clock != null));
        assertTrue(Arrays.equals(before, device.clock) || Arrays.equals(phoneTime(), device.clock));
    }

    @Test
    public void deleteTheDeviceConfirmsRemovesTheRow() {
        addDevice(0x0A00);
        addAlarm(0, "06:05 AM", "6543210", 0, "68098", new byte[]{0, -1, 6, 5, 10, 2});
        addAlarm(1, "08:00 PM", "2", 0, "65536", new byte[]{1, -124, 20, 0, 1, 0});
        openAlarmList();
        // A power strip's rows show no on or off.
        assertEquals(List.of("06:05", "AM", "SUN, MON, TUE, WED, THU, FRI, SAT", "08:00", "PM", "TUE"), TestApp.texts(list(LIST)));

        tap(LIST, 0, DELETE);
        assertTrue(TestApp.dialogTexts().contains(activity.getString(R.string.frg_routine_delete_confirmation)));
        TestApp.tapDialogButton("Yes");
        // The delete goes through the device first; the 300 ms idle lets that exchange and the
        // dialog after it finish before anything is checked.
        TestBluetooth.idle(300);

        // Only slot 0 is cleared on the device; slot 1 keeps its bytes and stays the single
        // database and list row.
        assertNull(device.alarms[0]);
        assertArrayEquals(new byte[]{1, -124, 20, 0, 1, 0}, device.alarms[1]);
        assertEquals(List.of("1|08:00 PM|2|0|65536|0"), alarmRows());
        assertEquals(List.of("08:00", "PM", "TUE"), TestApp.texts(list(LIST)));
        assertTrue(TestApp.dialogTexts().contains(activity.getString(R.string.frg_routine_delete_success)));
    }

    @Test
    public void aSeventhAlarmAndADeleteTheDeviceRefusesAreTurnedDown() {
        addDevice(0x0100);
        for (int slot = 0; slot < 6; slot++) {
            // The device has lost the last one.
            addAlarm(slot, "07:0" + slot + " AM", "1", 0, "0", slot < 5 ? new byte[]{(byte) slot, 2, 7, (byte) slot, 0, 0, 0, 0} : null);
        }
        openAlarmList();

        // With all six slots taken, asking for another alarm keeps the list shown and raises the
        // limit dialog instead.
        assertTrue(open(-1) instanceof FragmentAlarmList);
        assertTrue(TestApp.dialogTexts().contains(activity.getString(R.string.frg_alarm_max_routine)));
        TestApp.tapDialogButton("OK");

        // Slot 5 has no bytes on the device, so its delete is refused and all six rows remain in
        // both the database and the list.
        tap(LIST, 5, DELETE);
        TestApp.tapDialogButton("Yes");
        TestBluetooth.idle(300);
        assertTrue(TestApp.dialogTexts().contains(activity.getString(R.string.frg_routine_not_deleted)));
        assertEquals(6, alarmRows().size());
        assertEquals(6, list(LIST).getChildCount());
    }
}
