/*
 * Shows the help screen through data binding. The fragment is set as a layout variable so that a
 * tap on the manual entry calls onSmartLightUserManualClicked, which opens FragmentWebView with
 * the manual's title and address taken from string resources.
 */
package com.dranetix.smartlight.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.activity.MainActivity;
import com.dranetix.smartlight.databinding.FragmentHelpBinding;

/**
 * A top-level screen from the drawer: the user manual.
 */
public class FragmentHelp extends Fragment {

    private MainActivity mainActivity;
    private FragmentHelpBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_help, container, false);
        // The layout calls back into this object, so the variable is set before the view is
        // returned.
        binding.setFragmentHelp(this);
        binding.setLifecycleOwner(this);
        // A top-level screen's bar, set again on coming back from a page that changed it.
        mainActivity.mTextViewTitle.setText(R.string.activity_main_menu_help);
        // No back button, as this screen is reached from the drawer.
        mainActivity.showBackButton(false);
        return binding.getRoot();
    }

    /**
     * The manual opens as a page in FragmentWebView.
     */
    public void onSmartLightUserManualClicked(View view) {
        FragmentWebView fragment = new FragmentWebView();
        Bundle bundle = new Bundle();
        bundle.putString("intent_title", getString(R.string.str_user_manual));
        // FragmentWebView reads only these two keys, in its onCreate.
        bundle.putString("intent_url", getString(R.string.user_manual_link));
        mainActivity.replacesFragment(fragment, true, bundle, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind releases the binding's listeners once the view is gone.
        binding.unbind();
    }
}
