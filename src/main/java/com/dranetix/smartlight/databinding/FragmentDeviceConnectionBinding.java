/*
 * Declares the typed view fields and the bindable fragment variable that the layout's binding
 * implementation fills in and rebinds.
 */
package com.dranetix.smartlight.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranetix.smartlight.fragments.FragmentDeviceConnection;

/**
 * Data-binding base for R.layout.fragment_device_connection: the connected-device list and the
 * block shown when it is empty.
 */
public abstract class FragmentDeviceConnectionBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the view tree and never reassigned.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout relativeLayoutNoDevicesFound;

    /**
     * Protected and written only by the subclass setter, which also marks the binding dirty.
     */
    @Bindable
    protected FragmentDeviceConnection mFragmentDeviceConnection;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields to track.
     */
    protected FragmentDeviceConnectionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recyclerView, RelativeLayout relativeLayoutNoDevicesFound) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.relativeLayoutNoDevicesFound = relativeLayoutNoDevicesFound;
    }

    /**
     * Abstract so the subclass can mark the variable dirty and schedule a rebind.
     */
    public abstract void setFragmentDeviceConnection(@Nullable FragmentDeviceConnection fragmentDeviceConnection);
}
