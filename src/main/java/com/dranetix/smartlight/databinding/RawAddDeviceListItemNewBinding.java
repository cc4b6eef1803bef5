/*
 * Declares the data-binding holder for raw_add_device_list_item_new: six view fields, set once by
 * a subclass constructor, plus static factories. The inflate and bind overloads that take no
 * component fetch DataBindingUtil's default component and delegate to the deprecated overloads
 * that take one. Those call ViewDataBinding's inflateInternal or bind with this layout id, and the
 * library creates the concrete binding, which the casts expect to be this type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranetix.smartlight.R;

public abstract class RawAddDeviceListItemNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewDevice;

  @NonNull
  public final RelativeLayout relativeLayoutDeviceDetails;

  @NonNull
  public final RelativeLayout relativeLayoutMain;

  @NonNull
  public final TextView textViewAddRemove;

  @NonNull
  public final TextView textViewDeviceId;

  @NonNull
  public final TextView textViewDeviceName;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The superclass is
   * initialised before any view field here is assigned.
   */
  protected RawAddDeviceListItemNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewDevice, RelativeLayout relativeLayoutDeviceDetails,
      RelativeLayout relativeLayoutMain, TextView textViewAddRemove, TextView textViewDeviceId,
      TextView textViewDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewDevice = imageViewDevice;
    this.relativeLayoutDeviceDetails = relativeLayoutDeviceDetails;
    this.relativeLayoutMain = relativeLayoutMain;
    this.textViewAddRemove = textViewAddRemove;
    this.textViewDeviceId = textViewDeviceId;
    this.textViewDeviceName = textViewDeviceName;
  }

  @NonNull
  public static RawAddDeviceListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RawAddDeviceListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout using root and attachToRoot as given, then creates the
    // binding object for the resulting view.
    return ViewDataBinding.<RawAddDeviceListItemNewBinding>inflateInternal(inflater, R.layout.raw_add_device_list_item_new, root, attachToRoot, component);
  }

  @NonNull
  public static RawAddDeviceListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RawAddDeviceListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload passes no parent and no attach, so the root is returned detached and without
    // container layout params.
    return ViewDataBinding.<RawAddDeviceListItemNewBinding>inflateInternal(inflater, R.layout.raw_add_device_list_item_new, null, false, component);
  }

  @NonNull
  public static RawAddDeviceListItemNewBinding bind(@NonNull View view) {
    // Delegates with the default component to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RawAddDeviceListItemNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view; the cast succeeds when that view was inflated from
    // raw_add_device_list_item_new.
    return (RawAddDeviceListItemNewBinding)bind(component, view, R.layout.raw_add_device_list_item_new);
  }
}
