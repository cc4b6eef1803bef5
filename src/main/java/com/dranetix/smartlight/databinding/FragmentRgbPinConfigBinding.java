/*
 * Declares the binding type for the RGB pin configuration screen: the root goes straight to
 * ViewDataBinding and the only bound value is the fragment.
 */
package com.dranetix.smartlight.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dranetix.smartlight.fragments.FragmentRGBPinConfig;

/**
 * Data-binding base for R.layout.fragment_rgb_pin_config. It holds no view: FragmentRGBPinConfig
 * looks its views up by id.
 */
public abstract class FragmentRgbPinConfigBinding extends ViewDataBinding {

    @Bindable
    protected FragmentRGBPinConfig mFragmentRGBPinConfig;

    protected FragmentRgbPinConfigBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract so the subclass can mark the variable dirty and schedule a rebind.
     */
    public abstract void setFragmentRGBPinConfig(@Nullable FragmentRGBPinConfig fragmentRGBPinConfig);
}
