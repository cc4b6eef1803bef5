/*
 * Declares the binding type for the settings screen; it keeps only the fragment variable, which
 * the subclass turns into click listeners on two rows.
 */
package com.dranetix.smartlight.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dranetix.smartlight.fragments.FragmentSettings;

/**
 * Data-binding base for R.layout.fragment_settings. FragmentSettings reads no view of it; the
 * subclass wires the two rows to the fragment's click handlers.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {

    /**
     * Written by setFragmentSettings; executeBindings reads it into a local before use.
     */
    @Bindable
    protected FragmentSettings mFragmentSettings;

    protected FragmentSettingsBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract so the subclass can mark the variable dirty and schedule a rebind.
     */
    public abstract void setFragmentSettings(@Nullable FragmentSettings fragmentSettings);
}
