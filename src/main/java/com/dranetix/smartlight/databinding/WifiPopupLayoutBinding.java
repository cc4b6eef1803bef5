/*
 * Binds an inflated popup layout whose root is a LinearLayout holding a send button and a
 * RecyclerView for listing Wi-Fi entries. Inflate inflates the layout, adds it to the parent only
 * on request, and calls bind. Bind checks both children in order before building the binding, so
 * every field is non-null once it is returned.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetix.smartlight.R;

public final class WifiPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton popupFeedbackButtonSend;

  @NonNull
  public final RecyclerView recyclerViewWifiConnect;

  private WifiPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton popupFeedbackButtonSend,
      @NonNull RecyclerView recyclerViewWifiConnect) {
    this.rootView = rootView;
    this.popupFeedbackButtonSend = popupFeedbackButtonSend;
    this.recyclerViewWifiConnect = recyclerViewWifiConnect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the popup root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params without attaching
    // it; attaching, if requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.wifi_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiPopupLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw, with id holding the lookup that failed.
    missingId: {
      id = R.id.popup_feedback_button_send;
      AppCompatButton popupFeedbackButtonSend = ViewBindings.findChildViewById(rootView, id);
      if (popupFeedbackButtonSend == null) {
        break missingId;
      }

      id = R.id.recyclerView_wifiConnect;
      RecyclerView recyclerViewWifiConnect = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWifiConnect == null) {
        break missingId;
      }

      // Every child has been found here; the root is cast, which throws if it is not a
      // LinearLayout.
      return new WifiPopupLayoutBinding((LinearLayout) rootView, popupFeedbackButtonSend,
          recyclerViewWifiConnect);
    }
    // The failing id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
