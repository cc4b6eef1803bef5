/*
 * Opens About us through the drawer's menu item as a signed-in user and checks the version text.
 * It then opens each of the two rows in turn and checks three things: the web view is given the
 * link from the string resources, the title changes, and back returns to About us with the up
 * arrow gone.
 */
package com.dranetix.smartlight.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
 * About us from the drawer: the app's version, the about and privacy policy pages.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentAboutUsTest {

    @Test
    public void theVersionShowsAndBothPagesOpen() {
        TestBluetooth.reset();
        TestApp.signIn(true);
        MainActivity mainActivity = TestApp.launchMainActivity().get();
        ((NavigationView) mainActivity.findViewById(R.id.activity_main_navigation_view)).getMenu()
                .performIdentifierAction(R.id.nav_about_us, 0);
        TestApp.idle();
        View screen = mainActivity.findViewById(R.id.activity_main_container);
        // "1.0" is looked for among all the texts in the container.
        assertTrue(TestApp.texts(screen).contains("1.0"));

        int[] rows = {R.id.imageViewAboutUs, R.id.imageViewAppPrivacyPolicy};
        String[][] pages = {{"About Us", mainActivity.getString(R.string.about_us_link)},
                {"Privacy Policy", mainActivity.getString(R.string.privacy_policy_link)}};
        for (int i = 0; i < rows.length; i++) {
            ((View) mainActivity.findViewById(rows[i]).getParent()).performClick();
            TestApp.idle();
            WebView webView = mainActivity.findViewById(R.id.fragment_web_view_webview);
            // The shadow records the last URL the web view was told to load.
            assertEquals(pages[i][1], shadowOf(webView).getLastLoadedUrl());
            assertEquals(pages[i][0], mainActivity.mTextViewTitle.getText().toString());
            mainActivity.onBackPressed();
            TestApp.idle();
            // Back must restore the About us title, not keep the page's title.
            assertEquals("About Us", mainActivity.mTextViewTitle.getText().toString());
            // Masking with DISPLAY_HOME_AS_UP gives 0 only when the up arrow is off.
            assertEquals(0, mainActivity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        }
    }
}
