/*
 * Binds the views of the fragment_add_device layout to typed fields so callers can reach seven
 * child views without their own id lookups. Both inflate overloads end in bind, and callers
 * holding an already inflated root can call bind directly. bind looks the children up in a fixed
 * order and builds the binding only when all of them are present. Otherwise it throws and names
 * the id it was looking for when the search stopped. The layout root must be a RelativeLayout,
 * because bind casts it to that type.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetix.smartlight.R;

public final class FragmentAddDeviceBinding implements ViewBinding {
  /**
   * Set by bind from the view it was given, so getRoot hands back the same object the caller
   * inflated or passed in.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below holds the child that bind found under the matching id. None is null
   * once an instance exists, because the constructor runs only after all lookups succeed.
   */
  @NonNull
  public final ImageView fragmentAddDeviceImageviewRefresh;

  @NonNull
  public final ProgressBar fragmentAddDeviceProgress;

  @NonNull
  public final RecyclerView fragmentAddDeviceRecyclerview;

  @NonNull
  public final RelativeLayout fragmentAddDeviceRelativelayoutAddDevice;

  @NonNull
  public final RelativeLayout fragmentAddDeviceRelativelayoutNodevice;

  @NonNull
  public final TextView fragmentAddDeviceTextviewAddDevice;

  @NonNull
  public final TextView fragmentAddDeviceTextviewNodevice;

  /**
   * Private so that instances come only from bind, which has already checked every argument.
   */
  private FragmentAddDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fragmentAddDeviceImageviewRefresh,
      @NonNull ProgressBar fragmentAddDeviceProgress,
      @NonNull RecyclerView fragmentAddDeviceRecyclerview,
      @NonNull RelativeLayout fragmentAddDeviceRelativelayoutAddDevice,
      @NonNull RelativeLayout fragmentAddDeviceRelativelayoutNodevice,
      @NonNull TextView fragmentAddDeviceTextviewAddDevice,
      @NonNull TextView fragmentAddDeviceTextviewNodevice) {
    this.rootView = rootView;
    this.fragmentAddDeviceImageviewRefresh = fragmentAddDeviceImageviewRefresh;
    this.fragmentAddDeviceProgress = fragmentAddDeviceProgress;
    this.fragmentAddDeviceRecyclerview = fragmentAddDeviceRecyclerview;
    this.fragmentAddDeviceRelativelayoutAddDevice = fragmentAddDeviceRelativelayoutAddDevice;
    this.fragmentAddDeviceRelativelayoutNodevice = fragmentAddDeviceRelativelayoutNodevice;
    this.fragmentAddDeviceTextviewAddDevice = fragmentAddDeviceTextviewAddDevice;
    this.fragmentAddDeviceTextviewNodevice = fragmentAddDeviceTextviewNodevice;
  }

  /**
   * Returns the layout's own root, never the parent it may have been attached to in inflate.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static FragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the layout's own root rather than the
    // parent, which bind needs for its cast. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_add_device, parent, false);
    // Attaching happens by hand here. A true flag needs a non-null parent, or addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDeviceBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block; the id looked up last is reported.
    int id;
    // The block ends in a return, so control reaches the throw below only through a break.
    missingId: {
      id = R.id.fragment_add_device_imageview_refresh;
      // findChildViewById searches the views under rootView, not rootView itself, and yields null
      // when no view there has this id.
      ImageView fragmentAddDeviceImageviewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddDeviceImageviewRefresh == null) {
        break missingId;
      }

      id = R.id.fragment_add_device_progress;
      ProgressBar fragmentAddDeviceProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddDeviceProgress == null) {
        break missingId;
      }

      id = R.id.fragment_add_device_recyclerview;
      RecyclerView fragmentAddDeviceRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddDeviceRecyclerview == null) {
        break missingId;
      }

      id = R.id.fragment_add_device_relativelayout_add_device;
      RelativeLayout fragmentAddDeviceRelativelayoutAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddDeviceRelativelayoutAddDevice == null) {
        break missingId;
      }

      id = R.id.fragment_add_device_relativelayout_nodevice;
      RelativeLayout fragmentAddDeviceRelativelayoutNodevice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddDeviceRelativelayoutNodevice == null) {
        break missingId;
      }

      id = R.id.fragment_add_device_textview_add_device;
      TextView fragmentAddDeviceTextviewAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddDeviceTextviewAddDevice == null) {
        break missingId;
      }

      id = R.id.fragment_add_device_textview_nodevice;
      TextView fragmentAddDeviceTextviewNodevice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddDeviceTextviewNodevice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout, even
      // after all seven lookups succeeded.
      return new FragmentAddDeviceBinding((RelativeLayout) rootView,
          fragmentAddDeviceImageviewRefresh, fragmentAddDeviceProgress,
          fragmentAddDeviceRecyclerview, fragmentAddDeviceRelativelayoutAddDevice,
          fragmentAddDeviceRelativelayoutNodevice, fragmentAddDeviceTextviewAddDevice,
          fragmentAddDeviceTextviewNodevice);
    }
    // Example: if the layout lacks the progress bar, id still holds
    // R.id.fragment_add_device_progress at the break. That name goes into the message, and the
    // five later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
