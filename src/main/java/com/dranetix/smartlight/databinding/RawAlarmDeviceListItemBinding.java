/*
 * Binds the raw_alarm_device_list_item layout: a checkbox, a device image, an inner RelativeLayout
 * and two text views under a RelativeLayout root. inflate returns the view tree detached unless
 * attachToParent is set, and passes it to bind. bind resolves all five children by id, throws on
 * the first one missing with its resource name, and only then builds the holder of final
 * references.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetix.smartlight.R;

/**
 * A view binding for a layout.
 */
public final class RawAlarmDeviceListItemBinding implements ViewBinding {
  /**
   * getRoot returns this view, which is distinct from rawAlarmDeviceListItemRelativelayoutMain
   * because that layout is found among the root's descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox rawAlarmDeviceListItemCheckbox;

  @NonNull
  public final ImageView rawAlarmDeviceListItemImageviewDevice;

  @NonNull
  public final RelativeLayout rawAlarmDeviceListItemRelativelayoutMain;

  @NonNull
  public final TextView rawAlarmDeviceListItemTextviewDeviceId;

  @NonNull
  public final TextView rawAlarmDeviceListItemTextviewDeviceName;

  private RawAlarmDeviceListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox rawAlarmDeviceListItemCheckbox,
      @NonNull ImageView rawAlarmDeviceListItemImageviewDevice,
      @NonNull RelativeLayout rawAlarmDeviceListItemRelativelayoutMain,
      @NonNull TextView rawAlarmDeviceListItemTextviewDeviceId,
      @NonNull TextView rawAlarmDeviceListItemTextviewDeviceName) {
    this.rootView = rootView;
    this.rawAlarmDeviceListItemCheckbox = rawAlarmDeviceListItemCheckbox;
    this.rawAlarmDeviceListItemImageviewDevice = rawAlarmDeviceListItemImageviewDevice;
    this.rawAlarmDeviceListItemRelativelayoutMain = rawAlarmDeviceListItemRelativelayoutMain;
    this.rawAlarmDeviceListItemTextviewDeviceId = rawAlarmDeviceListItemTextviewDeviceId;
    this.rawAlarmDeviceListItemTextviewDeviceName = rawAlarmDeviceListItemTextviewDeviceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawAlarmDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawAlarmDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. The root is attached in the next step, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.raw_alarm_device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawAlarmDeviceListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run in this order, and each assigns id first. For example, a missing image view with
    // a present checkbox breaks with id equal to R.id.raw_alarm_device_list_item_imageview_device.
    missingId: {
      id = R.id.raw_alarm_device_list_item_checkbox;
      AppCompatCheckBox rawAlarmDeviceListItemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rawAlarmDeviceListItemCheckbox == null) {
        break missingId;
      }

      id = R.id.raw_alarm_device_list_item_imageview_device;
      ImageView rawAlarmDeviceListItemImageviewDevice = ViewBindings.findChildViewById(rootView, id);
      if (rawAlarmDeviceListItemImageviewDevice == null) {
        break missingId;
      }

      // This inner layout is looked up like the other children, so it must sit below the root; the
      // root itself never matches.
      id = R.id.raw_alarm_device_list_item_relativelayout_main;
      RelativeLayout rawAlarmDeviceListItemRelativelayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (rawAlarmDeviceListItemRelativelayoutMain == null) {
        break missingId;
      }

      id = R.id.raw_alarm_device_list_item_textview_device_id;
      TextView rawAlarmDeviceListItemTextviewDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (rawAlarmDeviceListItemTextviewDeviceId == null) {
        break missingId;
      }

      id = R.id.raw_alarm_device_list_item_textview_device_name;
      TextView rawAlarmDeviceListItemTextviewDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (rawAlarmDeviceListItemTextviewDeviceName == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, and it must be a RelativeLayout or a
      // ClassCastException follows.
      return new RawAlarmDeviceListItemBinding((RelativeLayout) rootView,
          rawAlarmDeviceListItemCheckbox, rawAlarmDeviceListItemImageviewDevice,
          rawAlarmDeviceListItemRelativelayoutMain, rawAlarmDeviceListItemTextviewDeviceId,
          rawAlarmDeviceListItemTextviewDeviceName);
    }
    // getResourceName turns the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
