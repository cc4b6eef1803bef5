/*
 * Shows the settings menu and opens its sub-screens. onViewCreated sets the host MainActivity's
 * title and hides the back arrow. onStart unlocks the navigation drawer and hides the back button
 * each time the screen starts, so coming back from a sub-screen that locked the drawer brings it
 * back. Click bindings in the layout call the two handlers, which push FragmentDeviceConnection or
 * FragmentHardReset through the activity's replacesFragment.
 */
package com.dranetix.smartlight.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.activity.MainActivity;
import com.dranetix.smartlight.databinding.FragmentSettingsBinding;

/**
 * Class Name : FragmentSettings
 * Purpose : This Fragment is Display App Settings
 */
public class FragmentSettings extends Fragment {

    private static final String TAG = "FragmentSettings";
    private MainActivity mainActivity;
    private FragmentSettingsBinding binding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The drawer, title and replacesFragment used below are members of MainActivity, which is
        // why the host is cast to it.
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
        // Gives the layout this fragment so its click bindings reach the two handlers.
        binding.setFragmentSettings(this);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainActivity.mTextViewTitle.setText(R.string.frg_settings_header);
        mainActivity.mImageViewBack.setVisibility(View.GONE);
        mainActivity.showBackButton(false);

    }

    /**
     * On Device Connection Clicked
     *
     * @param view - View
     */
    public void onDeviceConnectionClicked(View view) {
        FragmentDeviceConnection fragment = new FragmentDeviceConnection();
        mainActivity.replacesFragment(fragment, true, null, 0);
    }

    /**
     * On Factory Reset Clicked
     *
     * @param view - View
     */
    public void onFactoryResetClicked(View view) {
        // Navigates only while the fragment is attached to its activity, so a click that arrives
        // after it has been removed does nothing.
        if (isAdded()) {
            FragmentHardReset fragment = new FragmentHardReset();
            mainActivity.replacesFragment(fragment, true, null, 0);
        }
    }

    /**
     * Fragment Life Cycle Methods
     */
    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart rather than onViewCreated, so it runs again whenever this screen
        // restarts after a sub-screen that locked the drawer closed.
        mainActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        mainActivity.showBackButton(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding's hold on the destroyed views; onCreateView creates a fresh binding
        // for the next view.
        binding.unbind();
    }
}
