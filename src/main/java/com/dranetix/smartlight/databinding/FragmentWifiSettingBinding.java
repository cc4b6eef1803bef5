/*
 * Declares the Wi-Fi setting screen's binding type: eight views as public final fields that
 * callers read straight off the binding, plus the bound fragment variable. The subclass supplies
 * the views through the constructor and wires the buttons.
 */
package com.dranetix.smartlight.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dranetix.smartlight.fragments.FragmentWifiSetting;

/**
 * Data-binding base for R.layout.fragment_wifi_setting: the status icon and text, the three
 * Wi-Fi buttons and the three blocks FragmentWifiSetting shows one at a time.
 */
public abstract class FragmentWifiSettingBinding extends ViewDataBinding {
    /**
     * These fields are final, so each view is fixed once construction ends and callers cannot swap
     * it.
     */
    @NonNull
    public final Button buttonConfigWifi;
    @NonNull
    public final Button buttonModifyWifi;
    @NonNull
    public final Button buttonRemoveWifi;
    @NonNull
    public final ImageView imageViewWifiConfigStatus;
    /**
     * The three LinearLayout blocks share one type, so only their names tell them apart.
     */
    @NonNull
    public final LinearLayout linearLayoutBluetoothDisabledMessage;
    @NonNull
    public final LinearLayout linearLayoutWifiCheck;
    @NonNull
    public final LinearLayout linearLayoutWifiConfigControls;
    @NonNull
    public final TextView textViewWifiConfigStatus;

    /**
     * Written by setFragmentWifiSettings in the subclass and read once per pass there.
     */
    @Bindable
    protected FragmentWifiSetting mFragmentWifiSettings;

    /**
     * Parameters follow field order, not layout order, and the subclass must pass each slot to the
     * matching one. Since three parameters are LinearLayout, a swap would compile yet bind the
     * wrong block.
     */
    protected FragmentWifiSettingBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button buttonConfigWifi, Button buttonModifyWifi,
        Button buttonRemoveWifi, ImageView imageViewWifiConfigStatus,
        LinearLayout linearLayoutBluetoothDisabledMessage, LinearLayout linearLayoutWifiCheck,
        LinearLayout linearLayoutWifiConfigControls, TextView textViewWifiConfigStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonConfigWifi = buttonConfigWifi;
        this.buttonModifyWifi = buttonModifyWifi;
        this.buttonRemoveWifi = buttonRemoveWifi;
        this.imageViewWifiConfigStatus = imageViewWifiConfigStatus;
        this.linearLayoutBluetoothDisabledMessage = linearLayoutBluetoothDisabledMessage;
        this.linearLayoutWifiCheck = linearLayoutWifiCheck;
        this.linearLayoutWifiConfigControls = linearLayoutWifiConfigControls;
        this.textViewWifiConfigStatus = textViewWifiConfigStatus;
    }

    /**
     * Abstract so the subclass can mark the variable dirty and schedule a rebind.
     */
    public abstract void setFragmentWifiSettings(@Nullable FragmentWifiSetting fragmentWifiSettings);
}
