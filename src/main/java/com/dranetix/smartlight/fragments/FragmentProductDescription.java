/*
 * Shows one product's title, image and description, and offers purchase links for it. onCreate
 * copies the title, link URL, image resource id and description out of the fragment arguments.
 * onViewCreated puts the title into the host MainActivity's toolbar, locks the navigation drawer
 * closed and fills the bound views. One link handler forwards the title and URL to a
 * FragmentWebView, and onDestroyView unlocks the drawer again.
 */
package com.dranetix.smartlight.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.activity.MainActivity;
import com.dranetix.smartlight.databinding.FragmentProductDescriptionBinding;

public class FragmentProductDescription extends Fragment {

    /**
     * Variables Declaration
     */
    private MainActivity mainActivity;
    private FragmentProductDescriptionBinding binding;
    /**
     * Set only from the arguments in onCreate; without arguments these stay null and selectedImage
     * stays 0.
     */
    private String selectedTitle, selectedPurchaseLinkUrl, selectedProductDescription;
    private int selectedImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar views, drawer and replacesFragment used below belong to MainActivity, so a
        // different host activity makes this cast throw ClassCastException.
        mainActivity = (MainActivity) getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            selectedTitle = bundle.getString("intent_title");
            selectedPurchaseLinkUrl = bundle.getString("intent_url");
            selectedImage = bundle.getInt("intent_image");
            selectedProductDescription = bundle.getString("intent_product_description");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_description, container, false);
        // Gives the layout this fragment so its click bindings can call the public handlers below.
        binding.setFragmentProductDescription(this);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        /**
         * initializing views
         */
        mainActivity.mTextViewTitle.setText(selectedTitle);
        mainActivity.mImageViewBack.setVisibility(View.GONE);
        // The drawer stays locked closed while the description is shown, and onDestroyView unlocks
        // it.
        mainActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mainActivity.showBackButton(true);

        binding.imageView.setImageResource(selectedImage);
        binding.textViewProductDescription.setText(selectedProductDescription);

    }

    /**
     * Fragment Life Cycle Methods
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mainActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        mainActivity.mImageViewBack.setVisibility(View.GONE);
        // Drops the binding's hold on the destroyed views; onCreateView makes a new binding if the
        // view is rebuilt.
        binding.unbind();
    }


    /**
     * Binding Click Listeners
     */
    public void onContactDetailsClicked(View view) {

    }

    public void onAmazonPurchaseLinkClicked(View view) {
        // Opens the stored purchase URL inside the app, with the product title as the page title.
        openUrl(selectedTitle, selectedPurchaseLinkUrl);
    }

    public void onBanixPurchaseLinkClicked(View view) {
        Toast.makeText(getContext(), "Coming soon...", Toast.LENGTH_SHORT).show();
    }


    /**
     * additional Methods
     */
    private void openUrl(String title, String url) {
        // Uses the same "intent_title" and "intent_url" keys that this fragment's onCreate reads,
        // and hands the bundle to replacesFragment.
        FragmentWebView fragment = new FragmentWebView();
        Bundle bundle = new Bundle();
        bundle.putString("intent_title", title);
        bundle.putString("intent_url", url);
        mainActivity.replacesFragment(fragment, true, bundle, 0);
    }

}
