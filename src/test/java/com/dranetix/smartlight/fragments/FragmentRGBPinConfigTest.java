/*
 * Opens the RGB pin-order screen for a light strip by handing the device to the fragment in a
 * "selectedDevice" bundle, the same way the device settings open it. The first test moves colours
 * between pins with the arrows and checks that only Set sends the order to the simulated strip.
 * The second test turns Bluetooth off and checks the two messages this causes, then follows the
 * state dialog's OK back to the device list.
 */
package com.dranetix.smartlight.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.TestApp;
import com.dranetix.smartlight.TestBluetooth;
import com.dranetix.smartlight.activity.MainActivity;
import com.dranetix.smartlight.services.repository.SmartLightRepository;
import com.dranetix.smartlight.simulation.SimulatedMeshDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The RGB pin order screen of a light strip, opened as the device settings open it.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentRGBPinConfigTest {

    private SimulatedMeshDevice strip;
    private MainActivity activity;
    private View screen;

    @Before
    public void setUp() {
        TestBluetooth.reset();
        // The strip is powered on before the screen opens, so the strip is reachable while the
        // test works the arrows.
        strip = new SimulatedMeshDevice(0x0600, 0x0601, "AA:00:00:00:06:01", "Light Strip").powerOn();
        TestApp.signIn(true);
        TestApp.insertDevice("Strip", "0600", 0x0601, "AA0000000601", "OFF");
        activity = TestApp.launchMainActivity().get();
        Bundle bundle = new Bundle();
        // The device object comes from the repository by address and travels to the fragment as a
        // serializable argument.
        bundle.putSerializable("selectedDevice", SmartLightRepository.getInstance(activity).getDevice("AA0000000601"));
        activity.replacesFragment(new FragmentRGBPinConfig(), true, bundle, 0);
        TestApp.idle();
        screen = activity.findViewById(R.id.activity_main_container);
    }

    private String pins() {
        // Each pin's text list renders with brackets, so the three joined give a string like
        // "[Red][Green][Blue]".
        return TestApp.texts(screen.findViewById(R.id.textViewPin1Select)) + "" + TestApp.texts(screen.findViewById(R.id.textViewPin2Select))
                + TestApp.texts(screen.findViewById(R.id.textViewPin3Select));
    }

    private void tap(int id) {
        screen.findViewById(id).performClick();
        TestApp.idle();
    }

    @Test
    public void theArrowsSwapNeighbouringPinsAndSetSendsTheOrder() {
        assertEquals("[Red][Green][Blue]", pins());
        // Each arrow swaps a pin with its neighbour. Starting from Red, Green, Blue: pin 1 down
        // gives Green, Red, Blue; pin 2 down gives Green, Blue, Red; pin 2 up gives Blue, Green,
        // Red; pin 3 up gives Blue, Red, Green.
        tap(R.id.imageViewPin1Down);
        assertEquals("[Green][Red][Blue]", pins());
        tap(R.id.imageViewPin2Down);
        assertEquals("[Green][Blue][Red]", pins());
        tap(R.id.imageViewPin2Up);
        tap(R.id.imageViewPin3Up);
        assertEquals("[Blue][Red][Green]", pins());
        // A swap alone sends nothing.
        TestBluetooth.idle(500);
        // The strip still holds its initial order 1, 2, 3 for Red, Green, Blue.
        assertArrayEquals(new byte[]{1, 2, 3}, strip.pinOrder);

        tap(R.id.buttonSetConfiguration);
        TestBluetooth.idle(500);
        // After Set, the strip receives Blue, Red, Green as 3, 1, 2, with each colour sent by its
        // number in the initial order.
        assertArrayEquals(new byte[]{3, 1, 2}, strip.pinOrder);
    }

    @Test
    public void bluetoothOffShowsItsMessageAndOkLeaves() {
        // Switching the adapter off raises a state dialog by itself, before anything is tapped; it
        // is kept to close later.
        TestBluetooth.setBluetoothEnabled(false);
        assertTrue(TestApp.dialogTexts().contains("Bluetooth is disabled. Please switch on Bluetooth and try again"));
        Dialog stateDialog = ShadowDialog.getLatestDialog();
        tap(R.id.buttonSetConfiguration);
        TestBluetooth.idle(100);
        // Set while Bluetooth is off shows a second, differently worded message over the first.
        assertTrue(TestApp.dialogTexts().contains("Bluetooth is off. Please switch on Bluetooth and try again."));
        TestApp.tapDialogButton("OK");

        // The first dialog's OK, found in its own window, leaves the pin screen for the device
        // list.
        TestApp.findText(stateDialog.getWindow().getDecorView(), "OK").performClick();
        TestApp.idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_container) instanceof FragmentDevices);
    }
}
