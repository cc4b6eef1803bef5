/*
 * Opens the colour screen of one light row in MainActivity and checks what reaches a
 * SimulatedMeshDevice and what is stored in the device table. Each test resets the simulated
 * Bluetooth, signs in, inserts a device row and taps the first list row. Touches and drags use the
 * static helpers of FragmentDevicesTest, so changing those helpers changes these gestures too.
 */
package com.dranetix.smartlight.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.TestApp;
import com.dranetix.smartlight.TestBluetooth;
import com.dranetix.smartlight.activity.MainActivity;
import com.dranetix.smartlight.db.DBHelper;
import com.dranetix.smartlight.simulation.SimulatedMeshDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A light's colour screen, opened by a tap on its row, against a simulated light.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentDeviceSetColorTest {

    @Test
    public void colourAndBrightnessReachTheLightAndAreStored() {
        TestBluetooth.reset();
        // The light's mesh address 0x0101 matches the row inserted below, so commands sent for
        // that row reach this simulated light.
        SimulatedMeshDevice light = new SimulatedMeshDevice(0x0100, 0x0101, "AA:00:00:00:01:01", "Light Bulb").powerOn();
        TestApp.signIn(true);
        TestApp.insertDevice("Desk", "0100", 0x0101, "AA0000000101", "ON");
        MainActivity activity = TestApp.launchMainActivity().get();
        ((RecyclerView) activity.findViewById(R.id.fragment_device_recyclerview)).getChildAt(0).performClick();
        TestApp.idle();

        // The right edge of the wheel is pure red.
        View wheel = activity.findViewById(R.id.baseColorPicker);
        FragmentDevicesTest.touch(wheel, MotionEvent.ACTION_DOWN, wheel.getWidth(), wheel.getHeight() / 2f);
        FragmentDevicesTest.touch(wheel, MotionEvent.ACTION_UP, wheel.getWidth(), wheel.getHeight() / 2f);
        // Lets the simulated Bluetooth traffic finish before the light's channels are read.
        TestBluetooth.idle(200);
        assertEquals(255, light.red);
        assertEquals(0, light.green);
        assertEquals(0, light.blue);
        // The column stores the ARGB int in decimal. 0xFFFF0000 has its sign bit set, so the
        // stored string must be -65536.
        assertEquals(String.valueOf(0xFFFF0000), TestApp.deviceColumn("AA0000000101", DBHelper.mFieldDeviceColor));

        SeekBar seekBar = activity.findViewById(R.id.fragment_device_set_color_indicator_seekbar);
        FragmentDevicesTest.drag(seekBar, 0.25f);
        // This is the same mapping as the list's brightness bar. A progress of 25 gives 0.8 * 25 +
        // 20 = 40. The assert below fails at a progress of 50 or more, since 0.8 * 50 + 20 = 60,
        // so the quarter drag must stay in the lower half.
        int brightness = (int) (0.8 * seekBar.getProgress() + 20);
        assertTrue(brightness < 60);
        assertEquals(brightness, light.brightness);
        // Red is checked again to show that the brightness command left the colour unchanged.
        assertEquals(255, light.red);
        assertEquals(String.valueOf(brightness), TestApp.deviceColumn("AA0000000101", DBHelper.mFieldDeviceBrightness));
    }

    @Test
    public void theScreenShowsNoImageButton() {
        TestBluetooth.reset();
        TestApp.signIn(true);
        TestApp.insertDevice("Desk", "0100", 0x0101, "AA0000000101", "ON");
        MainActivity activity = TestApp.launchMainActivity().get();
        ((RecyclerView) activity.findViewById(R.id.fragment_device_recyclerview)).getChildAt(0).performClick();
        TestApp.idle();
        assertEquals(View.GONE, activity.findViewById(R.id.frg_color_wheel_choose_image).getVisibility());
    }
}
