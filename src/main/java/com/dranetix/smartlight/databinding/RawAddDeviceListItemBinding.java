/*
 * Binds the raw_add_device_list_item layout: a device image, three text views, a checkbox and two
 * nested RelativeLayouts under a RelativeLayout root. bind checks all seven children by id in a
 * fixed order, stops at the first absent one, and names it in a NullPointerException. It
 * constructs the holder only when every lookup succeeds. Both inner layouts, including the main
 * one, are found as descendants rather than taken from the root, so the root and
 * rawAddDeviceRelativelayoutMain are separate views.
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
public final class RawAddDeviceListItemBinding implements ViewBinding {
  /**
   * getRoot returns this view, which contains rawAddDeviceRelativelayoutMain and is not the same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rawAddDeviceImageviewDevice;

  @NonNull
  public final TextView rawAddDeviceItemTextviewAddRemove;

  @NonNull
  public final TextView rawAddDeviceItemTextviewDeviceid;

  @NonNull
  public final TextView rawAddDeviceItemTextviewDevicename;

  @NonNull
  public final AppCompatCheckBox rawAddDeviceListItemCheckbox;

  @NonNull
  public final RelativeLayout rawAddDeviceRelativelayoutDevice;

  @NonNull
  public final RelativeLayout rawAddDeviceRelativelayoutMain;

  private RawAddDeviceListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView rawAddDeviceImageviewDevice,
      @NonNull TextView rawAddDeviceItemTextviewAddRemove,
      @NonNull TextView rawAddDeviceItemTextviewDeviceid,
      @NonNull TextView rawAddDeviceItemTextviewDevicename,
      @NonNull AppCompatCheckBox rawAddDeviceListItemCheckbox,
      @NonNull RelativeLayout rawAddDeviceRelativelayoutDevice,
      @NonNull RelativeLayout rawAddDeviceRelativelayoutMain) {
    this.rootView = rootView;
    this.rawAddDeviceImageviewDevice = rawAddDeviceImageviewDevice;
    this.rawAddDeviceItemTextviewAddRemove = rawAddDeviceItemTextviewAddRemove;
    this.rawAddDeviceItemTextviewDeviceid = rawAddDeviceItemTextviewDeviceid;
    this.rawAddDeviceItemTextviewDevicename = rawAddDeviceItemTextviewDevicename;
    this.rawAddDeviceListItemCheckbox = rawAddDeviceListItemCheckbox;
    this.rawAddDeviceRelativelayoutDevice = rawAddDeviceRelativelayoutDevice;
    this.rawAddDeviceRelativelayoutMain = rawAddDeviceRelativelayoutMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawAddDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawAddDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.raw_add_device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawAddDeviceListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each of the seven lookups sets id before searching, so a break reports the view just tried.
    // For example, if only the checkbox is absent, the first four lookups succeed and id is
    // R.id.raw_add_device_list_item_checkbox at the throw.
    missingId: {
      id = R.id.raw_add_device_imageview_device;
      ImageView rawAddDeviceImageviewDevice = ViewBindings.findChildViewById(rootView, id);
      if (rawAddDeviceImageviewDevice == null) {
        break missingId;
      }

      id = R.id.raw_add_device_item_textview_add_remove;
      TextView rawAddDeviceItemTextviewAddRemove = ViewBindings.findChildViewById(rootView, id);
      if (rawAddDeviceItemTextviewAddRemove == null) {
        break missingId;
      }

      id = R.id.raw_add_device_item_textview_deviceid;
      TextView rawAddDeviceItemTextviewDeviceid = ViewBindings.findChildViewById(rootView, id);
      if (rawAddDeviceItemTextviewDeviceid == null) {
        break missingId;
      }

      id = R.id.raw_add_device_item_textview_devicename;
      TextView rawAddDeviceItemTextviewDevicename = ViewBindings.findChildViewById(rootView, id);
      if (rawAddDeviceItemTextviewDevicename == null) {
        break missingId;
      }

      id = R.id.raw_add_device_list_item_checkbox;
      AppCompatCheckBox rawAddDeviceListItemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rawAddDeviceListItemCheckbox == null) {
        break missingId;
      }

      id = R.id.raw_add_device_relativelayout_device;
      RelativeLayout rawAddDeviceRelativelayoutDevice = ViewBindings.findChildViewById(rootView, id);
      if (rawAddDeviceRelativelayoutDevice == null) {
        break missingId;
      }

      // findChildViewById searches rootView's children and not rootView itself, so this id must
      // belong to a view below the root for the lookup to succeed.
      id = R.id.raw_add_device_relativelayout_main;
      RelativeLayout rawAddDeviceRelativelayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (rawAddDeviceRelativelayoutMain == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups pass, so a wrong root type shows up as
      // ClassCastException rather than a missing-id error.
      return new RawAddDeviceListItemBinding((RelativeLayout) rootView,
          rawAddDeviceImageviewDevice, rawAddDeviceItemTextviewAddRemove,
          rawAddDeviceItemTextviewDeviceid, rawAddDeviceItemTextviewDevicename,
          rawAddDeviceListItemCheckbox, rawAddDeviceRelativelayoutDevice,
          rawAddDeviceRelativelayoutMain);
    }
    // getResourceName expands the failing int id into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
