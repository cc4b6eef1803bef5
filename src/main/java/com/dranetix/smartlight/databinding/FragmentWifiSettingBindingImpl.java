/*
 * Connects the Wi-Fi setting screen's three tagged buttons to one FragmentWifiSetting and hands
 * eight views to the base-class fields. A new fragment or an invalidation sets a bit in
 * mDirtyFlags and queues a rebind. executeBindings takes and clears the bits under the lock,
 * creates or reuses two cached listeners pointed at the fragment, and sets them on the buttons.
 * Only two listener objects exist for three buttons, because two of the buttons share one.
 */
package com.dranetix.smartlight.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.fragments.FragmentWifiSetting;

/**
 * Binds fragment_wifi_setting to its FragmentWifiSetting. The configure and modify buttons both
 * start onConfigWifiClicked, since modifying is configuring again; the remove button calls
 * onRemoveWifiClicked.
 */
public class FragmentWifiSettingBindingImpl extends FragmentWifiSettingBinding {

    /**
     * There are no included layouts; the three blocks and the two status views come from
     * sViewsWithIds instead of tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id fill slots 4 to 8 in layout order. Slots 1 to 3 are the tagged buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayoutWifiCheck, 4);
        sViewsWithIds.put(R.id.linearLayoutWifiConfigControls, 5);
        sViewsWithIds.put(R.id.imageViewWifiConfigStatus, 6);
        sViewsWithIds.put(R.id.textViewWifiConfigStatus, 7);
        sViewsWithIds.put(R.id.linearLayoutBluetoothDisabledMessage, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // cached click listeners
    private OnClickListenerImpl mFragmentWifiSettingsOnConfigWifiClickedAndroidViewViewOnClickListener;
    /**
     * Cached like the field above it, which is the one object put on both the configure and modify
     * buttons.
     */
    private OnClickListenerImpl1 mFragmentWifiSettingsOnRemoveWifiClickedAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a new fragmentWifiSettings, bit 0x2 a full invalidation; all bits set until the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentWifiSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root, the three tagged buttons and the five views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentWifiSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 holds the root, cast to LinearLayout; a different root type in the layout would
        // fail here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the tags that mapBindings used leaves no binding tag on the buttons after
        // construction.
        this.buttonConfigWifi.setTag(null);
        this.buttonModifyWifi.setTag(null);
        this.buttonRemoveWifi.setTag(null);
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
            // Example: after setFragmentWifiSettings the flags hold 0x1, so this stays true until
            // the next pass zeroes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 14 is the id of the fragmentWifiSettings variable. Any other id is reported as false.
        if (14 == variableId) {
            // A non-null variable of another type fails this cast with ClassCastException.
            setFragmentWifiSettings((FragmentWifiSetting) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragmentWifiSettings(@Nullable FragmentWifiSetting FragmentWifiSettings) {
        this.mFragmentWifiSettings = FragmentWifiSettings;
        synchronized (this) {
            // OR keeps a pending invalidation: 0x2 | 0x1 = 0x3, still one pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that variable id 14 changed before the rebind is queued.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change dirties this binding.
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
        // Read once so both blocks below use the same fragment reference.
        FragmentWifiSetting fragmentWifiSettings = mFragmentWifiSettings;
        android.view.View.OnClickListener fragmentWifiSettingsOnConfigWifiClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentWifiSettingsOnRemoveWifiClickedAndroidViewViewOnClickListener = null;

        // Example: flags 0x1 or 0x2 pass the 0x3 mask, while 0 skips this block and the next.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null fragmentWifiSettings the listeners stay null, and the setOnClickListener
            // calls below remove any earlier ones. The cached listener objects are reused.
            if (fragmentWifiSettings != null) {
                // read fragmentWifiSettings::onConfigWifiClicked
                fragmentWifiSettingsOnConfigWifiClickedAndroidViewViewOnClickListener = (((mFragmentWifiSettingsOnConfigWifiClickedAndroidViewViewOnClickListener == null) ? (mFragmentWifiSettingsOnConfigWifiClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentWifiSettingsOnConfigWifiClickedAndroidViewViewOnClickListener).setValue(fragmentWifiSettings));
                // read fragmentWifiSettings::onRemoveWifiClicked
                fragmentWifiSettingsOnRemoveWifiClickedAndroidViewViewOnClickListener = (((mFragmentWifiSettingsOnRemoveWifiClickedAndroidViewViewOnClickListener == null) ? (mFragmentWifiSettingsOnRemoveWifiClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentWifiSettingsOnRemoveWifiClickedAndroidViewViewOnClickListener).setValue(fragmentWifiSettings));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.buttonConfigWifi.setOnClickListener(fragmentWifiSettingsOnConfigWifiClickedAndroidViewViewOnClickListener);
            // This is the same listener object as on the line above, so configure and modify run
            // one handler. Re-pointing it at a new fragment updates both buttons at once.
            this.buttonModifyWifi.setOnClickListener(fragmentWifiSettingsOnConfigWifiClickedAndroidViewViewOnClickListener);
            this.buttonRemoveWifi.setOnClickListener(fragmentWifiSettingsOnRemoveWifiClickedAndroidViewViewOnClickListener);
        }
    }

    /**
     * Forwards clicks to FragmentWifiSetting.onConfigWifiClicked. setValue returns null for a null
     * fragment, so the view then gets no listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Set only through setValue, which executeBindings calls only with a non-null fragment.
         */
        private FragmentWifiSetting value;

        /**
         * Returning this lets one expression create or reuse, point and assign the listener.
         */
        public OnClickListenerImpl setValue(FragmentWifiSetting value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Receives clicks from two buttons; the view passed through is whichever one was
            // clicked.
            this.value.onConfigWifiClicked(arg0);
        }
    }

    /**
     * Same pattern as OnClickListenerImpl, targeting onRemoveWifiClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private FragmentWifiSetting value;

        public OnClickListenerImpl1 setValue(FragmentWifiSetting value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked button to the remove handler of the current fragment.
            this.value.onRemoveWifiClicked(arg0);
        }
    }
}
