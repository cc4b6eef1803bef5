/*
 * Hosts a two-page ViewPager2 with tabs for a power strip. onCreate looks the incoming address up
 * with SmartLightRepository.getDevice and keeps a copy of all arguments in which the device row
 * takes the address's place. The adapter makes each tab fragment on demand and gives it its own
 * copy of that bundle. The title bar and drawer are set up for a sub-screen in onViewCreated.
 */
package com.dranetix.smartlight.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dranetix.smartlight.activity.MainActivity;
import com.dranetix.smartlight.databinding.FragmentPowerSocketHomeBinding;
import com.dranetix.smartlight.services.repository.SmartLightRepository;
import com.dranetix.smartlight.utils.console;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * The power strip's home: its Control and Settings screens as two tabs. It is opened with the
 * strip's colon-free BLE address under "selected_device" and its name under
 * "selected_device_name". Both tabs read the stored device itself under "selected_device", so
 * they get these arguments with the address replaced by that device.
 */
public class FragmentPowerSocketHome extends Fragment {

    private static final String TAG = "FragmentPowerSocketHome";

    private MainActivity mainActivity;
    private FragmentPowerSocketHomeBinding binding;
    private String selectedDeviceName;
    /**
     * Arguments for both tabs, built once in onCreate. Each tab gets a fresh copy, so a tab that
     * adds or removes keys leaves the other's untouched.
     */
    private Bundle mBundleTabs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();

        // Made even without arguments, so the tabs always get a bundle, which is empty in that
        // case.
        mBundleTabs = new Bundle();
        Bundle bundle = getArguments();
        if (bundle != null) {
            selectedDeviceName = bundle.getString("selected_device_name");
            // getDevice upper-cases this address, so it has to be present whenever arguments are
            // given.
            String selectedDeviceAddress = bundle.getString("selected_device");
            console.log(TAG, "Selected Device = " + selectedDeviceAddress);
            // putAll runs first, then the put below replaces the address string under the same key
            // with the device row, which is null when no row matches.
            mBundleTabs.putAll(bundle);
            mBundleTabs.putSerializable("selected_device", SmartLightRepository.getInstance(mainActivity).getDevice(selectedDeviceAddress));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPowerSocketHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a name, the title keeps whatever the previous screen set.
        if (selectedDeviceName != null) {
            mainActivity.mTextViewTitle.setText(selectedDeviceName);
        }
        mainActivity.mImageViewBack.setVisibility(View.GONE);
        // The drawer is locked closed while this screen shows; onDestroyView unlocks it.
        mainActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mainActivity.showBackButton(true);

        // FragmentStateAdapter(this) ties the pages to this fragment's child fragment manager and
        // lifecycle.
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Page 0 is Control and any other position is Settings; getItemCount keeps
                // positions to 0 and 1.
                Fragment fragment = position == 0 ? new FragmentPowerSocketControl() : new FragmentPowerSocketSettings();
                fragment.setArguments(new Bundle(mBundleTabs));
                return fragment;
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        // The labels follow the same position order as createFragment. attach links tabs and
        // pages, so a swipe or a tab tap moves both.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> tab.setText(position == 0 ? "Control" : "Settings")).attach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mainActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }
}
