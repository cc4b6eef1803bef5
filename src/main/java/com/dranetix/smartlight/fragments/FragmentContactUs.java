/*
 * Fills five text rows from string resources and turns taps into intents. The office gets a geo
 * query, the two numbers open the dialer and the email opens a mailto. The website and five social
 * links each open with ACTION_VIEW. The layout gets this fragment through setFragmentContactUs,
 * and the public handlers that take a View are the ones it can call. Each handler reads its text
 * from the same resource the row shows.
 */
package com.dranetix.smartlight.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.databinding.FragmentContactUsBinding;

/**
 * A top-level screen from the drawer: the office on a map, the phone numbers of tech support
 * and sales, the email address, the website and the social pages, each opened in the app that
 * handles it.
 */
public class FragmentContactUs extends Fragment {

    private FragmentContactUsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_us, container, false);
        binding.setFragmentContactUs(this);
        binding.setLifecycleOwner(this);
        // The shown texts come from the same resources the handlers read, so what is shown is what
        // gets dialled, mailed or opened.
        binding.textViewOfficeAddress.setText(R.string.contact_office_address);
        binding.textViewTechSupport.setText(R.string.contact_tech_support_number);
        binding.textViewSales.setText(R.string.contact_sales_number);
        binding.textViewEmail.setText(R.string.contact_email);
        binding.textViewWebsite.setText(R.string.contact_website);
        return binding.getRoot();
    }

    public void onOfficeAddressLayoutClicked(View view) {
        // geo:0,0?q= asks a maps app to search for the address text rather than go to a fixed
        // point. Uri.encode escapes characters such as spaces, which become %20.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(getString(R.string.contact_office_address)))));
    }

    public void onTechSupportLayoutClicked(View view) {
        dial(getString(R.string.contact_tech_support_number));
    }

    public void onSalesLayoutClicked(View view) {
        dial(getString(R.string.contact_sales_number));
    }

    public void onEmailLayoutClicked(View view) {
        // ACTION_SENDTO with a mailto: address keeps the choice to apps that handle email.
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.contact_email))));
    }

    public void onWebsiteLayoutClicked(View view) {
        openLink(getString(R.string.contact_website));
    }

    public void onFacebookButtonClicked(View view) {
        openLink(getString(R.string.contact_facebook_link));
    }

    public void onInstagramButtonClicked(View view) {
        openLink(getString(R.string.contact_instagram_link));
    }

    public void onYoutubeButtonClicked(View view) {
        openLink(getString(R.string.contact_youtube_link));
    }

    public void onLinkedInButtonClicked(View view) {
        openLink(getString(R.string.contact_linkedin_link));
    }

    public void onWhatsAppButtonClicked(View view) {
        openLink(getString(R.string.contact_whatsapp_link));
    }

    private void dial(String number) {
        // ACTION_DIAL only fills in the dialer and the user still presses call, so no call
        // permission is needed.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    private void openLink(String url) {
        // The link is parsed as given, so each resource must hold a full address with its scheme
        // for an app to take it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is released here, and the next
        // onCreateView inflates a fresh one.
        binding.unbind();
    }
}
