/*
 * Opens Buy items from the navigation drawer of a skip user's main activity and walks each
 * product. Tapping a product name opens its page with image, description and title, and the page's
 * Buy online button loads the product's purchase link in the web screen. Products or buttons with
 * no store only raise a toast and open nothing. Every tap is followed by TestApp.idle so the
 * fragment change is done before the screen is searched.
 */
package com.dranetix.smartlight.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.TestApp;
import com.dranetix.smartlight.TestBluetooth;
import com.dranetix.smartlight.activity.MainActivity;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Buy items from the drawer: each product's page, its purchase link in the web screen, and the
 * products still coming soon.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentBuyItemsTest {

    private MainActivity mainActivity;

    @Before
    public void setUp() {
        TestBluetooth.reset();
        TestApp.signIn(true);
        mainActivity = TestApp.launchMainActivity().get();
    }

    /**
     * Reached through the drawer menu, as a user would reach it.
     */
    private void openBuyItems() {
        ((NavigationView) mainActivity.findViewById(R.id.activity_main_navigation_view)).getMenu()
                .performIdentifierAction(R.id.nav_buy_items, 0);
        TestApp.idle();
    }

    private View screen() {
        return mainActivity.findViewById(R.id.activity_main_container);
    }

    /** The shown view with this content description. */
    private View described(String description) {
        ArrayList<View> views = new ArrayList<>();
        screen().findViewsWithText(views, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Takes the first match; if no view carries that description, get(0) throws and fails the
        // test.
        return views.get(0);
    }

    @Test
    public void eachProductOpensItsPageAndItsPurchaseLink() {
        String[][] products = {{"DC LED Strip", "The Smart DC LED Strip", mainActivity.getString(R.string.dc_led_strip_purchase_link)},
                {"AC LED Strip", "The Smart AC LED Strip", mainActivity.getString(R.string.ac_led_strip_purchase_link)}};
        int[] images = {R.drawable.dcled, R.drawable.acledstrip};
        // The page is reopened each round because the previous round ends on the web screen; the
        // product is then tapped through the parent of its name's text.
        for (int i = 0; i < products.length; i++) {
            openBuyItems();
            ((View) TestApp.findText(screen(), products[i][0]).getParent()).performClick();
            TestApp.idle();

            ImageView image = mainActivity.findViewById(R.id.imageView);
            // getCreatedFromResId tells which drawable resource the shown image was built from.
            assertEquals(images[i], shadowOf(image.getDrawable()).getCreatedFromResId());
            String description = ((TextView) mainActivity.findViewById(R.id.textViewProductDescription)).getText().toString();
            // Only the opening words are compared, so the rest of the description text does not
            // affect the test.
            assertTrue(description, description.startsWith(products[i][1]));
            assertEquals("SmartLight", mainActivity.mTextViewTitle.getText().toString());

            described("Buy online").performClick();
            TestApp.idle();
            WebView webView = mainActivity.findViewById(R.id.fragment_web_view_webview);
            assertEquals(products[i][2], shadowOf(webView).getLastLoadedUrl());
            // The title stays SmartLight on both the product page and the web screen.
            assertEquals("SmartLight", mainActivity.mTextViewTitle.getText().toString());
        }
    }

    @Test
    public void productsWithoutAStoreSayComingSoon() {
        openBuyItems();
        ((View) TestApp.findText(screen(), "Power Socket").getParent()).performClick();
        TestApp.idle();
        // A coming-soon product gives only a toast; no product page opens, so no imageView is
        // found.
        assertEquals("Coming Soon...", ShadowToast.getTextOfLatestToast());
        assertEquals(null, mainActivity.findViewById(R.id.imageView));

        ((View) TestApp.findText(screen(), "DC LED Strip").getParent()).performClick();
        TestApp.idle();
        described("Buy from our store").performClick();
        TestApp.idle();
        // The store button on a product page gives its own toast, spelled with a lower-case s
        // unlike the product one, and no web screen opens.
        assertEquals("Coming soon...", ShadowToast.getTextOfLatestToast());
        assertEquals(null, mainActivity.findViewById(R.id.fragment_web_view_webview));
    }
}
