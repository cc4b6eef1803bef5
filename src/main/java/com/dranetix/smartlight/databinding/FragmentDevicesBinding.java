/*
 * Holds typed references to the views of the fragment_devices layout, so callers reach them
 * without repeated lookups. Callers get an instance from inflate, which builds the view tree and
 * hands it to bind, or they call bind directly on a tree they already have. bind looks up each of
 * the seven required children by id and builds the object only when all are present. Otherwise it
 * throws, naming the first id it could not find. An instance keeps only the references it was
 * given and shares no other state.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dranetix.smartlight.R;

/**
 * Every public view field is final and non-null once an instance exists, since bind passes in only
 * views it has checked.
 */
public final class FragmentDevicesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button fragmentDeviceButtonAddDevice;

  @NonNull
  public final FloatingActionButton fragmentDeviceFloatingButtonAddDevice;

  @NonNull
  public final ImageView fragmentDeviceImageviewBulb;

  @NonNull
  public final RecyclerView fragmentDeviceRecyclerview;

  @NonNull
  public final RelativeLayout fragmentDeviceRelativelayoutNoDevice;

  @NonNull
  public final SwipeRefreshLayout fragmentDeviceSwipeRefreshLayout;

  @NonNull
  public final TextView fragmentDeviceTextviewNoDevice;

  /**
   * Private so that instances come only from bind, after each argument has been checked against
   * null.
   */
  private FragmentDevicesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button fragmentDeviceButtonAddDevice,
      @NonNull FloatingActionButton fragmentDeviceFloatingButtonAddDevice,
      @NonNull ImageView fragmentDeviceImageviewBulb,
      @NonNull RecyclerView fragmentDeviceRecyclerview,
      @NonNull RelativeLayout fragmentDeviceRelativelayoutNoDevice,
      @NonNull SwipeRefreshLayout fragmentDeviceSwipeRefreshLayout,
      @NonNull TextView fragmentDeviceTextviewNoDevice) {
    this.rootView = rootView;
    this.fragmentDeviceButtonAddDevice = fragmentDeviceButtonAddDevice;
    this.fragmentDeviceFloatingButtonAddDevice = fragmentDeviceFloatingButtonAddDevice;
    this.fragmentDeviceImageviewBulb = fragmentDeviceImageviewBulb;
    this.fragmentDeviceRecyclerview = fragmentDeviceRecyclerview;
    this.fragmentDeviceRelativelayoutNoDevice = fragmentDeviceRelativelayoutNoDevice;
    this.fragmentDeviceSwipeRefreshLayout = fragmentDeviceSwipeRefreshLayout;
    this.fragmentDeviceTextviewNoDevice = fragmentDeviceTextviewNoDevice;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root rather than
    // the parent, while a non-null parent still supplies layout parameters for it.
    View root = inflater.inflate(R.layout.fragment_devices, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicesBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id set, for the error message below.
    int id;
    // Lookups run in a fixed order and stop at the first miss: if both the add button and the list
    // are absent, the error names only the button's id.
    missingId: {
      id = R.id.fragment_device_button_add_device;
      Button fragmentDeviceButtonAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceButtonAddDevice == null) {
        break missingId;
      }

      id = R.id.fragment_device_floating_button_add_device;
      FloatingActionButton fragmentDeviceFloatingButtonAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceFloatingButtonAddDevice == null) {
        break missingId;
      }

      id = R.id.fragment_device_imageview_bulb;
      ImageView fragmentDeviceImageviewBulb = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceImageviewBulb == null) {
        break missingId;
      }

      id = R.id.fragment_device_recyclerview;
      RecyclerView fragmentDeviceRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceRecyclerview == null) {
        break missingId;
      }

      id = R.id.fragment_device_relativelayout_no_device;
      RelativeLayout fragmentDeviceRelativelayoutNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceRelativelayoutNoDevice == null) {
        break missingId;
      }

      id = R.id.fragment_device_swipeRefreshLayout;
      SwipeRefreshLayout fragmentDeviceSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.fragment_device_textview_no_device;
      TextView fragmentDeviceTextviewNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceTextviewNoDevice == null) {
        break missingId;
      }

      // The cast expects the layout's top view to be a CoordinatorLayout; any other root type
      // fails here with a ClassCastException instead of the missing-view error.
      return new FragmentDevicesBinding((CoordinatorLayout) rootView, fragmentDeviceButtonAddDevice,
          fragmentDeviceFloatingButtonAddDevice, fragmentDeviceImageviewBulb,
          fragmentDeviceRecyclerview, fragmentDeviceRelativelayoutNoDevice,
          fragmentDeviceSwipeRefreshLayout, fragmentDeviceTextviewNoDevice);
    }
    // getResourceName turns the integer id into its full resource name for the message; a layout
    // mismatch therefore surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
