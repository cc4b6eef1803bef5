/*
 * Binds an inflated Wi-Fi list row whose root is a LinearLayout containing one required text view
 * for the network name. Inflate inflates the row, optionally attaches it, and calls bind, which
 * throws if that view is absent.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetix.smartlight.R;

public final class WifiListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView wifiName;

  private WifiListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView wifiName) {
    this.rootView = rootView;
    this.wifiName = wifiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the row comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a parent only supplies layout params, and the addView below needs
    // it non-null when attaching.
    View root = inflater.inflate(R.layout.wifi_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiListItemBinding bind(@NonNull View rootView) {
    // With a single required child, the id is written out directly, with no id variable or labeled
    // block.
    TextView wifiName = ViewBindings.findChildViewById(rootView, R.id.wifiName);
    if (wifiName == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.wifiName);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws.
    return new WifiListItemBinding((LinearLayout) rootView, wifiName);
  }
}
