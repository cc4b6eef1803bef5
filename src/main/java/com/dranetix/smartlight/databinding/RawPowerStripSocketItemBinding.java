/*
 * Binds the raw_power_strip_socket_item layout to typed fields for one socket row: a device image,
 * an on/off SwitchCompat and a socket-name text. inflate builds the tree and hands the root to
 * bind, which looks up three children by id and throws with the first missing one. The main
 * RelativeLayout field is not looked up; bind uses the root itself for it.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetix.smartlight.R;

public final class RawPowerStripSocketItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rawDeviceListItemImageviewDevice;

  /**
   * Same object as rootView, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final RelativeLayout rawPowerStripSocketRelativelayoutMain;

  @NonNull
  public final SwitchCompat rawPowerStripSwitchOnOff;

  @NonNull
  public final TextView rawPowerStripTextviewSocketName;

  private RawPowerStripSocketItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView rawDeviceListItemImageviewDevice,
      @NonNull RelativeLayout rawPowerStripSocketRelativelayoutMain,
      @NonNull SwitchCompat rawPowerStripSwitchOnOff,
      @NonNull TextView rawPowerStripTextviewSocketName) {
    this.rootView = rootView;
    this.rawDeviceListItemImageviewDevice = rawDeviceListItemImageviewDevice;
    this.rawPowerStripSocketRelativelayoutMain = rawPowerStripSocketRelativelayoutMain;
    this.rawPowerStripSwitchOnOff = rawPowerStripSwitchOnOff;
    this.rawPowerStripTextviewSocketName = rawPowerStripTextviewSocketName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawPowerStripSocketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawPowerStripSocketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters because attach is false; with attachToParent true it
    // must be non-null for the add below.
    View root = inflater.inflate(R.layout.raw_power_strip_socket_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawPowerStripSocketItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Checked first; if it and the switch were both absent, the message names
      // raw_device_list_item_imageview_device.
      id = R.id.raw_device_list_item_imageview_device;
      ImageView rawDeviceListItemImageviewDevice = ViewBindings.findChildViewById(rootView, id);
      if (rawDeviceListItemImageviewDevice == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup, so this step can never break out; it only throws
      // ClassCastException when the root is not a RelativeLayout.
      RelativeLayout rawPowerStripSocketRelativelayoutMain = (RelativeLayout) rootView;

      id = R.id.raw_power_strip_switch_on_off;
      SwitchCompat rawPowerStripSwitchOnOff = ViewBindings.findChildViewById(rootView, id);
      if (rawPowerStripSwitchOnOff == null) {
        break missingId;
      }

      id = R.id.raw_power_strip_textview_socket_name;
      TextView rawPowerStripTextviewSocketName = ViewBindings.findChildViewById(rootView, id);
      if (rawPowerStripTextviewSocketName == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as the main layout field.
      return new RawPowerStripSocketItemBinding((RelativeLayout) rootView,
          rawDeviceListItemImageviewDevice, rawPowerStripSocketRelativelayoutMain,
          rawPowerStripSwitchOnOff, rawPowerStripTextviewSocketName);
    }
    // getResourceName turns the failing int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
