/*
 * Shows the product catalogue screen inside MainActivity and routes purchase taps to a product
 * description screen. On view creation it sets the host's title, hides its back image and locks
 * its drawer closed, and on view teardown it unlocks the drawer again. The two LED strip handlers
 * pack a title, purchase link, drawable id and description into a Bundle and ask the host to swap
 * in FragmentProductDescription. The power socket handler only shows a toast. The host activity is
 * cached in onCreate and used by every later callback.
 */
package com.dranetix.smartlight.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.activity.MainActivity;
import com.dranetix.smartlight.databinding.FragmentBuyItemsBinding;

public class FragmentBuyItems extends Fragment {

    private MainActivity mainActivity;
    private FragmentBuyItemsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException unless the host is MainActivity, and all later
        // callbacks depend on this cached reference.
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_buy_items,container,false);
        // Binding this fragment as a layout variable lets the layout call the public click
        // handlers below.
        binding.setFragmentBuyItems(this);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mainActivity.mTextViewTitle.setText("Lumora");
        mainActivity.mImageViewBack.setVisibility(View.GONE);
        // The drawer stays locked closed while this screen is visible, and onDestroyView restores
        // LOCK_MODE_UNLOCKED.
        mainActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        mainActivity.showBackButton(true);
    }

    public void onDCLedStripPurchaseClicked(View view) {
        // The link comes from a string resource, so the target URL can change without editing this
        // code.
        navigateToFragmentProductDescription(getResources().getString(R.string.app_name),
                getResources().getString(R.string.dc_led_strip_purchase_link),R.drawable.dcled,
                "The Smart DC LED Strip brings amazingly colored light to any area of your home with the flexible " +
                "Light strip. The RGB light strip provides full suite of smart lighting control to set 16 million " +
                "colors from the Android or IOS application. The self adhesive back with adhesive tape for safe and easy installation.");
    }

    public void onACLedStripPurchaseClicked(View view) {
        navigateToFragmentProductDescription(getResources().getString(R.string.app_name),
                getResources().getString(R.string.ac_led_strip_purchase_link),R.drawable.acledstrip,
                "The Smart AC LED Strip brings amazingly colored light to any area of your home with the flexible " +
                "Light strip. The RGB light strip provides full suite of smart lighting control to set 16 million " +
                "colors from the Android or iOS application. The controller supports upto 100 meters of strip length " +
                "which is ideal in wide range of lighting applications. These strips are ideal for false roofing applications at home.");
    }

    public void onPowerSocketPurchaseClicked(View view) {
        Toast.makeText(getContext(),"Coming Soon...",Toast.LENGTH_SHORT).show();
    }

    /**
     * The Bundle keys must match those FragmentProductDescription reads, and image is a drawable
     * resource id rather than a loaded bitmap.
     */
    private void navigateToFragmentProductDescription(String title,String link,int image,String productDescription) {
        FragmentProductDescription fragmentProductDescription = new FragmentProductDescription();
        Bundle bundle = new Bundle();
        bundle.putString("intent_title", title);
        bundle.putString("intent_url", link);
        bundle.putInt("intent_image",image);
        bundle.putString("intent_product_description",productDescription);

        mainActivity.replacesFragment(fragmentProductDescription, true, bundle, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unlocking here undoes the lock set in onViewCreated, so the next screen gets a usable
        // drawer.
        mainActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        mainActivity.mImageViewBack.setVisibility(View.GONE);
        // Unbinding releases the binding once the view is torn down.
        binding.unbind();
    }
}
