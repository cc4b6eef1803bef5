/*
 * Opens Help from the drawer and checks that its screen is titled Help. It then taps the
 * user-manual image's enclosing row, which opens a web view that loads the manual link under the
 * title User Manual. Finally it goes back and checks that the Help title returns without the up
 * arrow.
 */
package com.dranetix.smartlight.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.TestApp;
import com.dranetix.smartlight.TestBluetooth;
import com.dranetix.smartlight.activity.MainActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Help from the drawer: the user manual.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentHelpTest {

    @Test
    public void theUserManualOpens() {
        // Clears the Bluetooth test state shared across tests before signing in and launching.
        TestBluetooth.reset();
        TestApp.signIn(true);
        MainActivity mainActivity = TestApp.launchMainActivity().get();
        ((NavigationView) mainActivity.findViewById(R.id.activity_main_navigation_view)).getMenu()
                .performIdentifierAction(R.id.nav_help, 0);
        TestApp.idle();
        assertEquals("Help", mainActivity.mTextViewTitle.getText().toString());

        ((View) mainActivity.findViewById(R.id.imageViewSmartLightUserManual).getParent()).performClick();
        // Lets the fragment transaction for the manual screen run before its web view is looked
        // up.
        TestApp.idle();
        WebView webView = mainActivity.findViewById(R.id.fragment_web_view_webview);
        // The WebView shadow records the last URL handed to it, so the loaded address is compared
        // with the string resource the screen should have used.
        assertEquals(mainActivity.getString(R.string.user_manual_link), shadowOf(webView).getLastLoadedUrl());
        assertEquals("User Manual", mainActivity.mTextViewTitle.getText().toString());
        // Back pops the manual off the stack and brings the Help screen back.
        mainActivity.onBackPressed();
        TestApp.idle();
        assertEquals("Help", mainActivity.mTextViewTitle.getText().toString());
        // Masking the display options with DISPLAY_HOME_AS_UP gives zero only when the up arrow is
        // off, so the Help screen shows no back arrow.
        assertEquals(0, mainActivity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    }
}
