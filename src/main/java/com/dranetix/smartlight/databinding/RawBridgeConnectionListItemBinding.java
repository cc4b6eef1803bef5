/*
 * Gives typed references to the views of the raw_bridge_connection_list_item layout, so callers
 * can reach them without doing their own lookups. Both inflate overloads build the view tree and
 * pass it to bind. bind finds each of the eight required children by id, casts the root to
 * RelativeLayout, and hands everything to the private constructor. An instance exists only when
 * every child was found; otherwise bind throws and no object is created.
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

/**
 * Instances cannot change after creation: every field is final and is set once by the private
 * constructor, and only bind calls that constructor.
 */
public final class RawBridgeConnectionListItemBinding implements ViewBinding {
  /**
   * This is the same view object that bind received; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rawAddDeviceRelativelayoutDevice;

  @NonNull
  public final ImageView rawBridgeConnectionListItemImageviewDevice;

  @NonNull
  public final LinearLayout rawBridgeConnectionListItemLlConnect;

  @NonNull
  public final RelativeLayout rawBridgeConnectionListItemRelativelayoutMain;

  @NonNull
  public final TextView rawBridgeConnectionListItemTextviewConnect;

  @NonNull
  public final TextView rawBridgeConnectionListItemTextviewDeviceName;

  @NonNull
  public final TextView rawBridgeConnectionListItemTextviewDeviceid;

  @NonNull
  public final TextView rawBridgeConnectionListItemTextviewTemp;

  /**
   * The constructor is private so that the only way to get an instance is through bind, which has
   * already checked that each argument is non-null.
   */
  private RawBridgeConnectionListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rawAddDeviceRelativelayoutDevice,
      @NonNull ImageView rawBridgeConnectionListItemImageviewDevice,
      @NonNull LinearLayout rawBridgeConnectionListItemLlConnect,
      @NonNull RelativeLayout rawBridgeConnectionListItemRelativelayoutMain,
      @NonNull TextView rawBridgeConnectionListItemTextviewConnect,
      @NonNull TextView rawBridgeConnectionListItemTextviewDeviceName,
      @NonNull TextView rawBridgeConnectionListItemTextviewDeviceid,
      @NonNull TextView rawBridgeConnectionListItemTextviewTemp) {
    this.rootView = rootView;
    this.rawAddDeviceRelativelayoutDevice = rawAddDeviceRelativelayoutDevice;
    this.rawBridgeConnectionListItemImageviewDevice = rawBridgeConnectionListItemImageviewDevice;
    this.rawBridgeConnectionListItemLlConnect = rawBridgeConnectionListItemLlConnect;
    this.rawBridgeConnectionListItemRelativelayoutMain = rawBridgeConnectionListItemRelativelayoutMain;
    this.rawBridgeConnectionListItemTextviewConnect = rawBridgeConnectionListItemTextviewConnect;
    this.rawBridgeConnectionListItemTextviewDeviceName = rawBridgeConnectionListItemTextviewDeviceName;
    this.rawBridgeConnectionListItemTextviewDeviceid = rawBridgeConnectionListItemTextviewDeviceid;
    this.rawBridgeConnectionListItemTextviewTemp = rawBridgeConnectionListItemTextviewTemp;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached.
   */
  @NonNull
  public static RawBridgeConnectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it to build layout params for the root, and the
   * false flag keeps the root detached. The explicit addView then attaches it only when asked.
   * Callers passing attachToParent true must also pass a non-null parent.
   */
  @NonNull
  public static RawBridgeConnectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.raw_bridge_connection_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawBridgeConnectionListItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named.
    int id;
    // Every failed lookup breaks out of this block to the throw below. The block ends in a return,
    // so the code after it runs only after a break.
    missingId: {
      // findChildViewById searches below rootView and returns null when no view carries the id.
      // That null result is the only failure each step checks.
      id = R.id.raw_add_device_relativelayout_device;
      RelativeLayout rawAddDeviceRelativelayoutDevice = ViewBindings.findChildViewById(rootView, id);
      if (rawAddDeviceRelativelayoutDevice == null) {
        break missingId;
      }

      id = R.id.raw_bridge_connection_list_item_imageview_device;
      ImageView rawBridgeConnectionListItemImageviewDevice = ViewBindings.findChildViewById(rootView, id);
      if (rawBridgeConnectionListItemImageviewDevice == null) {
        break missingId;
      }

      id = R.id.raw_bridge_connection_list_item_ll_connect;
      LinearLayout rawBridgeConnectionListItemLlConnect = ViewBindings.findChildViewById(rootView, id);
      if (rawBridgeConnectionListItemLlConnect == null) {
        break missingId;
      }

      id = R.id.raw_bridge_connection_list_item_relativelayout_main;
      RelativeLayout rawBridgeConnectionListItemRelativelayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (rawBridgeConnectionListItemRelativelayoutMain == null) {
        break missingId;
      }

      id = R.id.raw_bridge_connection_list_item_textview_connect;
      TextView rawBridgeConnectionListItemTextviewConnect = ViewBindings.findChildViewById(rootView, id);
      if (rawBridgeConnectionListItemTextviewConnect == null) {
        break missingId;
      }

      id = R.id.raw_bridge_connection_list_item_textview_device_name;
      TextView rawBridgeConnectionListItemTextviewDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (rawBridgeConnectionListItemTextviewDeviceName == null) {
        break missingId;
      }

      id = R.id.raw_bridge_connection_list_item_textview_deviceid;
      TextView rawBridgeConnectionListItemTextviewDeviceid = ViewBindings.findChildViewById(rootView, id);
      if (rawBridgeConnectionListItemTextviewDeviceid == null) {
        break missingId;
      }

      id = R.id.raw_bridge_connection_list_item_textview_temp;
      TextView rawBridgeConnectionListItemTextviewTemp = ViewBindings.findChildViewById(rootView, id);
      if (rawBridgeConnectionListItemTextviewTemp == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a RelativeLayout raises
      // ClassCastException here, and only after all eight children have been found.
      return new RawBridgeConnectionListItemBinding((RelativeLayout) rootView,
          rawAddDeviceRelativelayoutDevice, rawBridgeConnectionListItemImageviewDevice,
          rawBridgeConnectionListItemLlConnect, rawBridgeConnectionListItemRelativelayoutMain,
          rawBridgeConnectionListItemTextviewConnect, rawBridgeConnectionListItemTextviewDeviceName,
          rawBridgeConnectionListItemTextviewDeviceid, rawBridgeConnectionListItemTextviewTemp);
    }
    // id still holds the lookup that failed. For example, if the LinearLayout lookup fails, id is
    // R.id.raw_bridge_connection_list_item_ll_connect, and the message ends with that resource's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
