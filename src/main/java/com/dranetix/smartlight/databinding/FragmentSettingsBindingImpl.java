/*
 * Connects the settings layout's two tagged rows to one FragmentSettings. Setting the fragment or
 * invalidating sets a bit in mDirtyFlags and queues a rebind. executeBindings takes and clears the
 * bits under the lock, creates or reuses two cached listeners pointed at the fragment, and puts
 * them on the rows. With no fragment bound, both rows get null listeners and clicks do nothing.
 */
package com.dranetix.smartlight.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranetix.smartlight.fragments.FragmentSettings;

/**
 * Binds fragment_settings to its FragmentSettings: the device connection row (binding_1) and the
 * factory reset row (binding_2) call the fragment's handlers.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    /**
     * There are no included layouts and no views looked up by id, so only tagged views fill the
     * slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1. The base type has no view fields, so only this class holds the row, and
     * executeBindings gives it its listener.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Slot 2, the second row, handled the same way.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // cached click listeners
    private OnClickListenerImpl mFragmentSettingsOnDeviceConnectionClickedAndroidViewViewOnClickListener;
    /**
     * Cached like the field above it, and created on the first pass that sees a non-null fragment.
     */
    private OnClickListenerImpl1 mFragmentSettingsOnFactoryResetClickedAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a new fragmentSettings, bit 0x2 a full invalidation; all bits set until the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root and the two tagged rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each slot is cast to LinearLayout; a row of another view type in the layout would fail
        // here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // Queues the first pass, which sets null listeners while no fragment is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-invalidate bit is inside the 0x3 mask, so the listeners are set on
            // the first pass even before a fragment is bound.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: after setFragmentSettings the flags hold 0x1, so this stays true until
            // executeBindings zeroes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 11 is the id of the fragmentSettings variable. Any other id is reported as false.
        if (11 == variableId) {
            // A non-null variable of any other type fails this cast with ClassCastException.
            setFragmentSettings((FragmentSettings) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragmentSettings(@Nullable FragmentSettings FragmentSettings) {
        this.mFragmentSettings = FragmentSettings;
        synchronized (this) {
            // OR keeps a pending invalidation: 0x2 | 0x1 = 0x3, still one pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that variable id 11 changed before the rebind is queued.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step lets a setter that runs during this pass set a
        // fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FragmentSettings fragmentSettings = mFragmentSettings;
        android.view.View.OnClickListener fragmentSettingsOnDeviceConnectionClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentSettingsOnFactoryResetClickedAndroidViewViewOnClickListener = null;

        // Example: flags 0x1 or 0x2 both pass the 0x3 mask, while 0 skips the block and leaves the
        // listeners as they were.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null fragmentSettings the listeners stay null, and the setOnClickListener
            // calls below remove any earlier ones. The cached listener objects are reused.
            if (fragmentSettings != null) {
                // read fragmentSettings::onDeviceConnectionClicked
                fragmentSettingsOnDeviceConnectionClickedAndroidViewViewOnClickListener = (((mFragmentSettingsOnDeviceConnectionClickedAndroidViewViewOnClickListener == null) ? (mFragmentSettingsOnDeviceConnectionClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentSettingsOnDeviceConnectionClickedAndroidViewViewOnClickListener).setValue(fragmentSettings));
                // read fragmentSettings::onFactoryResetClicked
                fragmentSettingsOnFactoryResetClickedAndroidViewViewOnClickListener = (((mFragmentSettingsOnFactoryResetClickedAndroidViewViewOnClickListener == null) ? (mFragmentSettingsOnFactoryResetClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentSettingsOnFactoryResetClickedAndroidViewViewOnClickListener).setValue(fragmentSettings));
            }
        }
        // Uses the same mask as above, so the rows are touched exactly when the listeners were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(fragmentSettingsOnDeviceConnectionClickedAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(fragmentSettingsOnFactoryResetClickedAndroidViewViewOnClickListener);
        }
    }

    /**
     * Forwards clicks to FragmentSettings.onDeviceConnectionClicked. setValue returns null for a
     * null fragment, so the view then gets no listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Set only through setValue, which executeBindings calls only with a non-null fragment.
         */
        private FragmentSettings value;

        /**
         * Returning this lets one expression create or reuse, point and assign the listener.
         */
        public OnClickListenerImpl setValue(FragmentSettings value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked row through to the fragment.
            this.value.onDeviceConnectionClicked(arg0);
        }
    }

    /**
     * Same pattern as OnClickListenerImpl, targeting onFactoryResetClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private FragmentSettings value;

        public OnClickListenerImpl1 setValue(FragmentSettings value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked row to the reset handler of the current fragment.
            this.value.onFactoryResetClicked(arg0);
        }
    }
}
