/*
 * Shows the installed app version and opens two web pages inside the app. onCreate keeps the
 * hosting MainActivity, and onCreateView binds the layout, sets the top bar and reads the version.
 * The layout gets this fragment through setFragmentAboutUs, and the two public click handlers that
 * take a View are the ones it can call. Each handler sends a title and an address to a new
 * FragmentWebView in a Bundle. The binding lives from onCreateView until onDestroyView.
 */
package com.dranetix.smartlight.fragments;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.activity.MainActivity;
import com.dranetix.smartlight.databinding.FragmentAboutUsBinding;

/**
 * A top-level screen from the drawer: the app's version, and the about and privacy policy pages.
 */
public class FragmentAboutUs extends Fragment {

    private MainActivity mainActivity;
    private FragmentAboutUsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is cast, so this screen must be hosted by MainActivity; any other host
        // throws ClassCastException here.
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about_us, container, false);
        binding.setFragmentAboutUs(this);
        binding.setLifecycleOwner(this);
        // A top-level screen's bar, set again on coming back from a page that changed it.
        mainActivity.mTextViewTitle.setText(R.string.activity_main_menu_about_us);
        mainActivity.showBackButton(false);
        // The version comes from the installed package.
        try {
            binding.setAppVersion(mainActivity.getPackageManager().getPackageInfo(mainActivity.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the trace is printed and the version binding stays
            // unset, so the screen still opens.
            e.printStackTrace();
        }
        return binding.getRoot();
    }

    public void onAboutUsClicked(View view) {
        openUrl(getString(R.string.activity_main_menu_about_us), getString(R.string.about_us_link));
    }

    public void onAppPrivacyPolicyClicked(View view) {
        openUrl(getString(R.string.str_privacy_policy), getString(R.string.privacy_policy_link));
    }

    /**
     * Title and address reach FragmentWebView only as Bundle strings under these two keys, and
     * both links pass the same last two arguments to replacesFragment.
     */
    private void openUrl(String title, String url) {
        FragmentWebView fragment = new FragmentWebView();
        Bundle bundle = new Bundle();
        bundle.putString("intent_title", title);
        bundle.putString("intent_url", url);
        mainActivity.replacesFragment(fragment, true, bundle, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is released here, and the next
        // onCreateView inflates a fresh one.
        binding.unbind();
    }
}
