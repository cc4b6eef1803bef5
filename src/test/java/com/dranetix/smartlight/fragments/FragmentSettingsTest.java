/*
 * Opens the drawer's Settings entry and checks both of its rows. Each row opens a screen with its
 * own title and locks the drawer closed. Going back returns to Settings with the drawer unlocked.
 * A second test checks that the add-device icon shows only with the device list.
 */
package com.dranetix.smartlight.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.view.GravityCompat;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.TestApp;
import com.dranetix.smartlight.TestBluetooth;
import com.dranetix.smartlight.activity.MainActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The settings screen, opened from the drawer: its two rows and the screens they open.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentSettingsTest {

    @Test
    public void theRowsOpenDeviceConnectionAndFactoryReset() {
        TestBluetooth.reset();
        TestApp.signIn(true);
        MainActivity activity = TestApp.launchMainActivity().get();
        ((NavigationView) activity.findViewById(R.id.activity_main_navigation_view)).getMenu()
                .performIdentifierAction(R.id.nav_settings, 0);
        TestApp.idle();
        View screen = activity.findViewById(R.id.activity_main_container);
        assertEquals("Settings", activity.mTextViewTitle.getText().toString());
        // The settings screen shows exactly these two texts, in this order.
        assertEquals("Device Connection, Factory Reset", String.join(", ", TestApp.texts(screen)));

        // Each pair is the row's text and the title its screen shows; Factory Reset opens a screen
        // titled Hard Reset.
        String[][] rows = {{"Device Connection", "Device Connection"}, {"Factory Reset", "Hard Reset"}};
        for (String[] row : rows) {
            ((View) TestApp.findText(screen, row[0]).getParent()).performClick();
            TestApp.idle();
            assertEquals(row[1], activity.mTextViewTitle.getText().toString());
            // On a sub-screen the drawer is locked closed, so it cannot be swiped open over that
            // screen.
            assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, activity.mDrawerLayout.getDrawerLockMode(GravityCompat.START));
            activity.onBackPressed();
            TestApp.idle();
            // Back on the settings, the drawer opens again.
            assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, activity.mDrawerLayout.getDrawerLockMode(GravityCompat.START));
            // The container is looked up again, so the next row is searched in the settings view
            // as it is now shown.
            screen = activity.findViewById(R.id.activity_main_container);
        }
        // After both round trips, the container again holds the settings fragment.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_container) instanceof FragmentSettings);
    }

    @Test
    public void theAddIconShowsOnlyWithTheDeviceList() {
        TestBluetooth.reset();
        TestApp.signIn(true);
        MainActivity activity = TestApp.launchMainActivity().get();
        // The add icon is visible on the device list shown at launch.
        assertEquals(View.VISIBLE, activity.mImageViewAddDevice.getVisibility());
        ((NavigationView) activity.findViewById(R.id.activity_main_navigation_view)).getMenu()
                .performIdentifierAction(R.id.nav_settings, 0);
        TestApp.idle();
        // The add icon is hidden on Settings and comes back after going back to the device list.
        assertEquals(View.GONE, activity.mImageViewAddDevice.getVisibility());
        activity.onBackPressed();
        TestApp.idle();
        assertEquals(View.VISIBLE, activity.mImageViewAddDevice.getVisibility());
    }
}
