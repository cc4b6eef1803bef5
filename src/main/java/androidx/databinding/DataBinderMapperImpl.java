/*
 * Maps a layout resource id to the binding class for that layout. getDataBinder compares the id
 * against each known layout in turn, then checks that the inflated root carries the matching tag,
 * and only then builds the binding on the view. checkTag is the guard shared by every branch, so a
 * binding is never built on a view whose tag names a different layout. An id that matches no
 * branch yields null rather than an error.
 */
package androidx.databinding;

import android.view.View;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.databinding.FragmentAboutUsBindingImpl;
import com.dranetix.smartlight.databinding.FragmentBuyItemsBindingImpl;
import com.dranetix.smartlight.databinding.FragmentContactUsBindingImpl;
import com.dranetix.smartlight.databinding.FragmentDeviceConfigBindingImpl;
import com.dranetix.smartlight.databinding.FragmentDeviceConnectionBindingImpl;
import com.dranetix.smartlight.databinding.FragmentHardresetBindingImpl;
import com.dranetix.smartlight.databinding.FragmentHelpBindingImpl;
import com.dranetix.smartlight.databinding.FragmentPowerSocketSettingsBindingImpl;
import com.dranetix.smartlight.databinding.FragmentProductDescriptionBindingImpl;
import com.dranetix.smartlight.databinding.FragmentRgbPinConfigBindingImpl;
import com.dranetix.smartlight.databinding.FragmentSettingsBindingImpl;
import com.dranetix.smartlight.databinding.FragmentWifiSettingBindingImpl;
import com.dranetix.smartlight.databinding.FragmentYoutubeVideosBindingImpl;
import com.dranetix.smartlight.databinding.RawAddDeviceListItemNewBindingImpl;

/**
 * The app's data-binding mapper, which the data-binding compiler writes in real builds:
 * DataBindingUtil asks it for the binding of each of the 14 data-binding layouts. A layout's root
 * must carry the tag "layout/<name>_0"; the binding's variable ids are 2 appVersion, 3
 * fragmentAboutUs, 4 fragmentBuyItems, 5 fragmentContactUs, 6 fragmentDeviceConnection, 7
 * fragmentHardReset, 8 fragmentHelp, 9 fragmentProductDescription, 10 fragmentRGBPinConfig, 11
 * fragmentSettings, 12 fragmentYoutubeVideos, 13 powerSocketSettings and 14 fragmentWifiSettings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The tag is read once up front, and every branch compares this same value. A view with no
        // tag therefore fails checkTag on whichever layout matches.
        Object tag = view.getTag();
        // Branches are tried in order and the first equal id wins; each R.layout id is distinct,
        // so at most one branch can match. Example: for R.layout.fragment_help, six comparisons
        // fail first, then checkTag(tag, "fragment_help") expects the tag
        // "layout/fragment_help_0".
        if (layoutId == R.layout.fragment_about_us) {
            // checkTag throws before the constructor runs, so a mismatched view is never bound.
            checkTag(tag, "fragment_about_us");
            return new FragmentAboutUsBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_buy_items) {
            checkTag(tag, "fragment_buy_items");
            return new FragmentBuyItemsBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_contact_us) {
            checkTag(tag, "fragment_contact_us");
            return new FragmentContactUsBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_device_config) {
            checkTag(tag, "fragment_device_config");
            return new FragmentDeviceConfigBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_device_connection) {
            checkTag(tag, "fragment_device_connection");
            return new FragmentDeviceConnectionBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_hardreset) {
            checkTag(tag, "fragment_hardreset");
            return new FragmentHardresetBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_help) {
            checkTag(tag, "fragment_help");
            return new FragmentHelpBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_power_socket_settings) {
            checkTag(tag, "fragment_power_socket_settings");
            return new FragmentPowerSocketSettingsBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_product_description) {
            checkTag(tag, "fragment_product_description");
            return new FragmentProductDescriptionBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_rgb_pin_config) {
            checkTag(tag, "fragment_rgb_pin_config");
            return new FragmentRgbPinConfigBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_settings) {
            checkTag(tag, "fragment_settings");
            return new FragmentSettingsBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_wifi_setting) {
            checkTag(tag, "fragment_wifi_setting");
            return new FragmentWifiSettingBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_youtube_videos) {
            checkTag(tag, "fragment_youtube_videos");
            return new FragmentYoutubeVideosBindingImpl(component, view);
        } else if (layoutId == R.layout.raw_add_device_list_item_new) {
            checkTag(tag, "raw_add_device_list_item_new");
            return new RawAddDeviceListItemNewBindingImpl(component, view);
        }
        // Not a data-binding layout.
        return null;
    }

    /**
     * The root tag tells the layout inflated; another tag means the view is not the root of the
     * layout asked for.
     */
    private static void checkTag(Object tag, String layoutName) {
        // The expected string is built as "layout/" + name + "_0", so for "fragment_settings" it
        // is "layout/fragment_settings_0". Calling equals on the built string, not on tag, means a
        // null tag gives false and throws IllegalArgumentException instead of a
        // NullPointerException.
        if (!("layout/" + layoutName + "_0").equals(tag)) {
            // The message carries the received tag, printed as null when absent, so the wrong
            // value shows in the exception.
            throw new IllegalArgumentException("The tag for " + layoutName + " is invalid. Received: " + tag);
        }
    }
}
