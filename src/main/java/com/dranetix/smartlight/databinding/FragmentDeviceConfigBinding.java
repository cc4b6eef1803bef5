/*
 * Declares the binding type for the device-config layout: twelve view references fixed at
 * construction, one fragment variable, and static factories that inflate or bind the layout. The
 * overloads without a component argument pass DataBindingUtil's default component on to the
 * deprecated overloads. Those call inflateInternal, or the base bind, with
 * R.layout.fragment_device_config. Writing the fragment is left to a subclass through
 * setFragmentSettings, while getFragmentSettings reads the stored field.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.fragments.FragmentDeviceConfig;

public abstract class FragmentDeviceConfigBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageViewDeviceNameEdit;
    @NonNull
    public final ImageView imageViewFactoryResetDevice;
    @NonNull
    public final ImageView imageViewMainPowerOnSetting;
    @NonNull
    public final ImageView imageViewRGBPinPattern;
    @NonNull
    public final ImageView imageViewWPSLEDCountConfiguration;
    @NonNull
    public final ImageView imageViewWifiSetting;
    @NonNull
    public final LinearLayout linearLayoutDeviceNameEdit;
    @NonNull
    public final LinearLayout linearLayoutFactoryResetDevice;
    @NonNull
    public final LinearLayout linearLayoutMainPowerOnSetting;
    @NonNull
    public final LinearLayout linearLayoutRGBPinPattern;
    @NonNull
    public final LinearLayout linearLayoutWPSLEDCountConfiguration;
    @NonNull
    public final LinearLayout linearLayoutWifiSetting;
    /**
     * Holds the fragment that layout expressions use. Its getter returns it as is, and it is null
     * until a subclass's setFragmentSettings stores a value.
     */
    @Bindable
    protected FragmentDeviceConfig mFragmentSettings;

    /**
     * The views arrive already located, and each final field is assigned exactly once here.
     * _localFieldCount is passed through to the base class unchanged.
     */
    protected FragmentDeviceConfigBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView imageViewDeviceNameEdit,
        ImageView imageViewFactoryResetDevice, ImageView imageViewMainPowerOnSetting,
        ImageView imageViewRGBPinPattern, ImageView imageViewWPSLEDCountConfiguration,
        ImageView imageViewWifiSetting, LinearLayout linearLayoutDeviceNameEdit,
        LinearLayout linearLayoutFactoryResetDevice, LinearLayout linearLayoutMainPowerOnSetting,
        LinearLayout linearLayoutRGBPinPattern, LinearLayout linearLayoutWPSLEDCountConfiguration,
        LinearLayout linearLayoutWifiSetting) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewDeviceNameEdit = imageViewDeviceNameEdit;
        this.imageViewFactoryResetDevice = imageViewFactoryResetDevice;
        this.imageViewMainPowerOnSetting = imageViewMainPowerOnSetting;
        this.imageViewRGBPinPattern = imageViewRGBPinPattern;
        this.imageViewWPSLEDCountConfiguration = imageViewWPSLEDCountConfiguration;
        this.imageViewWifiSetting = imageViewWifiSetting;
        this.linearLayoutDeviceNameEdit = linearLayoutDeviceNameEdit;
        this.linearLayoutFactoryResetDevice = linearLayoutFactoryResetDevice;
        this.linearLayoutMainPowerOnSetting = linearLayoutMainPowerOnSetting;
        this.linearLayoutRGBPinPattern = linearLayoutRGBPinPattern;
        this.linearLayoutWPSLEDCountConfiguration = linearLayoutWPSLEDCountConfiguration;
        this.linearLayoutWifiSetting = linearLayoutWifiSetting;
    }

    /**
     * Abstract, so storing the value and triggering any rebind is the implementing class's job.
     */
    public abstract void setFragmentSettings(@Nullable FragmentDeviceConfig fragmentSettings);

    @Nullable
    public FragmentDeviceConfig getFragmentSettings() {
        return mFragmentSettings;
    }

    @NonNull
    public static FragmentDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false and a non-null root, LayoutInflater uses root only for layout
        // parameters and does not add the view to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDeviceConfigBinding>inflateInternal(inflater, R.layout.fragment_device_config, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDeviceConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view gets no layout parameters from a container until it
        // is added to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null root and attachToRoot false, so the inflated view is not attached to any
        // parent.
        return ViewDataBinding.<FragmentDeviceConfigBinding>inflateInternal(inflater, R.layout.fragment_device_config, null, false, component);
    }

    public static FragmentDeviceConfigBinding bind(@NonNull View view) {
        // Binds to a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDeviceConfigBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the view as R.layout.fragment_device_config. The cast fails if the binding that
        // comes back is not a FragmentDeviceConfigBinding.
        return (FragmentDeviceConfigBinding)bind(component, view, R.layout.fragment_device_config);
    }
}
