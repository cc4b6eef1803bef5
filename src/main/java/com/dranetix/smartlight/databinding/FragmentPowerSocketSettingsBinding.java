/*
 * Declares the typed binding for the power-socket settings layout: seven LinearLayout rows kept as
 * final fields, plus one bindable FragmentPowerSocketSettings variable. Every inflate and bind
 * overload passes fragment_power_socket_settings to the library's inflateInternal or bind. The
 * overloads without a component supply DataBindingUtil's default component. The setter is abstract
 * and is implemented in FragmentPowerSocketSettingsBindingImpl. The getter returns the stored
 * field, which stays null until a fragment is set.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.fragments.FragmentPowerSocketSettings;

public abstract class FragmentPowerSocketSettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout deleteDevice;

  @NonNull
  public final LinearLayout factoryTest;

  @NonNull
  public final LinearLayout hardwareVersion;

  @NonNull
  public final LinearLayout linearLayoutAlarm;

  @NonNull
  public final LinearLayout otaUpdate;

  @NonNull
  public final LinearLayout resetDevice;

  @NonNull
  public final LinearLayout wifiSettingLayout;

  /**
   * Written by the subclass setter and read each time bindings run; while it is null the subclass
   * attaches no click listeners.
   */
  @Bindable
  protected FragmentPowerSocketSettings mPowerSocketSettings;

  /**
   * Receives views the subclass has already looked up; _localFieldCount is the number of
   * observable fields watched, and the subclass passes 0.
   */
  protected FragmentPowerSocketSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout deleteDevice, LinearLayout factoryTest,
      LinearLayout hardwareVersion, LinearLayout linearLayoutAlarm, LinearLayout otaUpdate,
      LinearLayout resetDevice, LinearLayout wifiSettingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteDevice = deleteDevice;
    this.factoryTest = factoryTest;
    this.hardwareVersion = hardwareVersion;
    this.linearLayoutAlarm = linearLayoutAlarm;
    this.otaUpdate = otaUpdate;
    this.resetDevice = resetDevice;
    this.wifiSettingLayout = wifiSettingLayout;
  }

  /**
   * Besides storing the fragment, the implementation sets a dirty bit and schedules a rebind.
   */
  public abstract void setPowerSocketSettings(
      @Nullable FragmentPowerSocketSettings powerSocketSettings);

  @Nullable
  public FragmentPowerSocketSettings getPowerSocketSettings() {
    return mPowerSocketSettings;
  }

  @NonNull
  public static FragmentPowerSocketSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not use the deprecated overload; when
    // attachToRoot is true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPowerSocketSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPowerSocketSettingsBinding>inflateInternal(inflater, R.layout.fragment_power_socket_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPowerSocketSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPowerSocketSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentPowerSocketSettingsBinding>inflateInternal(inflater, R.layout.fragment_power_socket_settings, null, false, component);
  }

  public static FragmentPowerSocketSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPowerSocketSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an already inflated view by layout id and casts it to this type.
    return (FragmentPowerSocketSettingsBinding)bind(component, view, R.layout.fragment_power_socket_settings);
  }
}
