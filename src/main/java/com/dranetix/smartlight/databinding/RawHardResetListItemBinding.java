/*
 * Binds the raw_hard_reset_list_item layout to typed fields for a row with a device image, device
 * name and id texts, a connect text, a LinearLayout and two inner RelativeLayouts. inflate creates
 * the view tree from the layout and passes its root to bind, which checks seven child ids in order
 * and builds the binding only if each is found. A missing view ends bind with a
 * NullPointerException naming the first absent id, and the root must also be a RelativeLayout for
 * the final cast to succeed.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetix.smartlight.R;

public final class RawHardResetListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the inflated or passed-in root itself, not one of the looked-up
   * children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rawHardResetListItemIvDevice;

  @NonNull
  public final LinearLayout rawHardResetListItemLlConnect;

  /**
   * Looked up below the root, so it is never the same object as rootView despite sharing its type.
   */
  @NonNull
  public final RelativeLayout rawHardResetListItemRlMain;

  @NonNull
  public final TextView rawHardResetListItemTvConnect;

  @NonNull
  public final TextView rawHardResetListItemTvDeviceId;

  @NonNull
  public final TextView rawHardResetListItemTvDeviceName;

  @NonNull
  public final RelativeLayout rawHardResetRlDevice;

  private RawHardResetListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView rawHardResetListItemIvDevice,
      @NonNull LinearLayout rawHardResetListItemLlConnect,
      @NonNull RelativeLayout rawHardResetListItemRlMain,
      @NonNull TextView rawHardResetListItemTvConnect,
      @NonNull TextView rawHardResetListItemTvDeviceId,
      @NonNull TextView rawHardResetListItemTvDeviceName,
      @NonNull RelativeLayout rawHardResetRlDevice) {
    this.rootView = rootView;
    this.rawHardResetListItemIvDevice = rawHardResetListItemIvDevice;
    this.rawHardResetListItemLlConnect = rawHardResetListItemLlConnect;
    this.rawHardResetListItemRlMain = rawHardResetListItemRlMain;
    this.rawHardResetListItemTvConnect = rawHardResetListItemTvConnect;
    this.rawHardResetListItemTvDeviceId = rawHardResetListItemTvDeviceId;
    this.rawHardResetListItemTvDeviceName = rawHardResetListItemTvDeviceName;
    this.rawHardResetRlDevice = rawHardResetRlDevice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawHardResetListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawHardResetListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the inflater only uses parent for layout parameters; the optional
    // add below does the attaching.
    View root = inflater.inflate(R.layout.raw_hard_reset_list_item, parent, false);
    // A null parent with attachToParent true fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawHardResetListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Order matters only for the error: if the device image and the connect text were both
      // missing, the message would name raw_hard_reset_list_item_iv_device.
      id = R.id.raw_hard_reset_list_item_iv_device;
      ImageView rawHardResetListItemIvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rawHardResetListItemIvDevice == null) {
        break missingId;
      }

      id = R.id.raw_hard_reset_list_item_ll_connect;
      LinearLayout rawHardResetListItemLlConnect = ViewBindings.findChildViewById(rootView, id);
      if (rawHardResetListItemLlConnect == null) {
        break missingId;
      }

      id = R.id.raw_hard_reset_list_item_rl_main;
      RelativeLayout rawHardResetListItemRlMain = ViewBindings.findChildViewById(rootView, id);
      if (rawHardResetListItemRlMain == null) {
        break missingId;
      }

      id = R.id.raw_hard_reset_list_item_tv_connect;
      TextView rawHardResetListItemTvConnect = ViewBindings.findChildViewById(rootView, id);
      if (rawHardResetListItemTvConnect == null) {
        break missingId;
      }

      id = R.id.raw_hard_reset_list_item_tv_device_id;
      TextView rawHardResetListItemTvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (rawHardResetListItemTvDeviceId == null) {
        break missingId;
      }

      id = R.id.raw_hard_reset_list_item_tv_device_name;
      TextView rawHardResetListItemTvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (rawHardResetListItemTvDeviceName == null) {
        break missingId;
      }

      // Last of the seven checks, reached only after the six views above were all found.
      id = R.id.raw_hard_reset_rl_device;
      RelativeLayout rawHardResetRlDevice = ViewBindings.findChildViewById(rootView, id);
      if (rawHardResetRlDevice == null) {
        break missingId;
      }

      // Seven views are passed in constructor order; the three TextViews share a type, so their
      // order is what keeps id, name and connect text apart.
      return new RawHardResetListItemBinding((RelativeLayout) rootView, rawHardResetListItemIvDevice,
          rawHardResetListItemLlConnect, rawHardResetListItemRlMain, rawHardResetListItemTvConnect,
          rawHardResetListItemTvDeviceId, rawHardResetListItemTvDeviceName, rawHardResetRlDevice);
    }
    // getResourceName turns the int id held at the break into a readable name such as
    // package:id/raw_hard_reset_rl_device.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
