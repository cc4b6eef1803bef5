/*
 * Reads a title and a page address from the arguments in onCreate. Once the view exists, it shows
 * the title in the activity's bar, locks the drawer, shows the back button and loads the address
 * into the layout's WebView; onDestroyView lifts the lock again.
 */
package com.dranetix.smartlight.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.activity.MainActivity;

/**
 * Shows the page at "intent_url" under the title "intent_title"; links open inside it.
 */
public class FragmentWebView extends Fragment {

    private MainActivity mainActivity;
    private String selectedTitle;
    /**
     * Null without arguments.
     */
    private String selectedUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            selectedTitle = bundle.getString("intent_title");
            selectedUrl = bundle.getString("intent_url");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Plain inflation; the WebView is found by id in onViewCreated.
        return inflater.inflate(R.layout.fragment_web_view, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainActivity.mTextViewTitle.setText(selectedTitle);
        mainActivity.mImageViewBack.setVisibility(View.GONE);
        mainActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mainActivity.showBackButton(true);

        WebView webView = view.findViewById(R.id.fragment_web_view_webview);
        // A default WebViewClient overrides nothing and keeps followed links in this view instead
        // of handing them to the system.
        webView.setWebViewClient(new WebViewClient());
        // JavaScript stays at the WebView default, which is off.
        webView.loadUrl(selectedUrl);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the drawer lock from onViewCreated.
        mainActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }
}
