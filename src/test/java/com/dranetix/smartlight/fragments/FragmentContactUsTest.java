/*
 * Opens Contact us from the drawer and taps each office detail and social button in turn. Every
 * tap must start an activity with the expected action and data URI. A detail is tapped through the
 * row holding its text. A social button is found by its content description instead, so one loop
 * handles both kinds.
 */
package com.dranetix.smartlight.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.TestApp;
import com.dranetix.smartlight.TestBluetooth;
import com.dranetix.smartlight.activity.MainActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Contact us from the drawer: each detail and social button starts its intent.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentContactUsTest {

    @Test
    public void eachDetailAndButtonStartsItsIntent() {
        TestBluetooth.reset();
        TestApp.signIn(true);
        MainActivity mainActivity = TestApp.launchMainActivity().get();
        ((NavigationView) mainActivity.findViewById(R.id.activity_main_navigation_view)).getMenu()
                .performIdentifierAction(R.id.nav_contact_us, 0);
        TestApp.idle();
        View screen = mainActivity.findViewById(R.id.activity_main_container);
        String address = mainActivity.getString(R.string.contact_office_address);
        String techSupport = mainActivity.getString(R.string.contact_tech_support_number);
        String sales = mainActivity.getString(R.string.contact_sales_number);
        String email = mainActivity.getString(R.string.contact_email);
        String website = mainActivity.getString(R.string.contact_website);
        // What is tapped (a detail's row by its text, or a button by its description), the action and the data.
        String[][] targets = {
                {address, Intent.ACTION_VIEW, "geo:0,0?q=" + address.replace(" ", "%20").replace(",", "%2C")},
                {techSupport, Intent.ACTION_DIAL, "tel:" + techSupport},
                {sales, Intent.ACTION_DIAL, "tel:" + sales},
                {email, Intent.ACTION_SENDTO, "mailto:" + email},
                {website, Intent.ACTION_VIEW, website},
                {"Facebook", Intent.ACTION_VIEW, mainActivity.getString(R.string.contact_facebook_link)},
                {"Instagram", Intent.ACTION_VIEW, mainActivity.getString(R.string.contact_instagram_link)},
                {"YouTube", Intent.ACTION_VIEW, mainActivity.getString(R.string.contact_youtube_link)},
                {"LinkedIn", Intent.ACTION_VIEW, mainActivity.getString(R.string.contact_linkedin_link)},
                {"WhatsApp", Intent.ACTION_VIEW, mainActivity.getString(R.string.contact_whatsapp_link)}};
        // All five details must be on screen as text before any is tapped. In the targets, the
        // address is put into the geo query with spaces as %20 and commas as %2C: for example 1
        // Main St, Town becomes 1%20Main%20St%2C%20Town.
        assertTrue(TestApp.texts(screen).containsAll(Arrays.asList(address, techSupport, sales, email, website)));
        for (String[] target : targets) {
            // A target without matching text is looked up as a button by content description;
            // get(0) throws if neither kind exists.
            View text = TestApp.findText(screen, target[0]);
            if (text != null) {
                ((View) text.getParent()).performClick();
            } else {
                ArrayList<View> buttons = new ArrayList<>();
                screen.findViewsWithText(buttons, target[0], View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
                buttons.get(0).performClick();
            }
            // getNextStartedActivity takes the oldest intent not yet read, so each round checks
            // the one its own tap started; if a tap starts nothing, started is null and the next
            // line throws.
            Intent started = shadowOf(mainActivity).getNextStartedActivity();
            // The target's text is the assertion message, naming the row or button that failed.
            assertEquals(target[0], target[1], started.getAction());
            assertEquals(target[0], target[2], started.getDataString());
        }
    }
}
