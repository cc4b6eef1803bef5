/*
 * Connects the device-settings layout to a FragmentDeviceConfig: once a fragment is set, a tap on
 * any settings row goes, with the tapped view, to the matching handler on that fragment. The
 * constructor finds the root, the six tagged rows and their six icons in one pass over the view
 * tree, then marks everything dirty. Setting the fragment or invalidating records a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * object lock and, when either bit is set, rebuilds and attaches all six listeners. Each listener
 * is a small cached object that holds the fragment and is reused on later passes.
 */
package com.dranetix.smartlight.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.fragments.FragmentDeviceConfig;

/**
 * Binds fragment_device_config to its FragmentDeviceConfig (variable fragmentSettings): each of the
 * six setting rows calls the fragment's handler of the same name.
 */
public class FragmentDeviceConfigBindingImpl extends FragmentDeviceConfigBinding {

    /**
     * This layout has no included layouts, so null is passed on to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The row icons are found by id, in layout order, at slots 7 to 12. Slots 1 to 6 are the
        // tagged rows.
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the casts in the private constructor: slot 7 is cast to
        // the edit-name icon, slot 12 to the reset icon, and so on for the rest.
        sViewsWithIds.put(R.id.imageViewDeviceNameEdit, 7);
        sViewsWithIds.put(R.id.imageViewWifiSetting, 8);
        sViewsWithIds.put(R.id.imageViewMainPowerOnSetting, 9);
        sViewsWithIds.put(R.id.imageViewRGBPinPattern, 10);
        sViewsWithIds.put(R.id.imageViewWPSLEDCountConfiguration, 11);
        sViewsWithIds.put(R.id.imageViewFactoryResetDevice, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // cached click listeners
    private OnClickListenerImpl mFragmentSettingsOnEditDeviceNameClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mFragmentSettingsOnWifiSettingClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mFragmentSettingsOnMainPowerOnSettingClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mFragmentSettingsOnRGBPinPatternClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mFragmentSettingsOnWPSLEDCountConfigurationClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mFragmentSettingsOnFactoryResetClickedAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a new fragmentSettings, bit 0x2 a full invalidation; all bits set until the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root once and returns a 13-element array, which the private constructor
     * casts into typed fields.
     */
    public FragmentDeviceConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root, the six tagged rows and their six icons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * The 0 is the count of observable local fields. None are tracked, so onFieldChange never has
     * a change to act on.
     */
    private FragmentDeviceConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Tags that served only to find these views during mapBindings are cleared so they do not
        // stay on the views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.linearLayoutDeviceNameEdit.setTag(null);
        this.linearLayoutWifiSetting.setTag(null);
        this.linearLayoutMainPowerOnSetting.setTag(null);
        this.linearLayoutRGBPinPattern.setTag(null);
        this.linearLayoutWPSLEDCountConfiguration.setTag(null);
        this.linearLayoutFactoryResetDevice.setTag(null);
        // setRootTag links root back to this binding, so the binding can be looked up from the
        // view later.
        setRootTag(root);
        // Sets the dirty bits and schedules the first pass, which attaches the row listeners at
        // the next frame or at executePendingBindings.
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
            // Any set bit, including the initial -1, means a binding pass is still owed.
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
            setFragmentSettings((FragmentDeviceConfig) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragmentSettings(@Nullable FragmentDeviceConfig FragmentSettings) {
        // The field is written before the dirty bit is set under the lock, so the pass that sees
        // the bit also sees this fragment.
        this.mFragmentSettings = FragmentSettings;
        synchronized (this) {
            // A fragment set twice before the pass runs costs only one pass: the bit is already
            // set, and only the latest fragment is read.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 11 changed. It does not redraw anything
        // itself.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setFragmentSettings that arrives
        // during this pass therefore sets a fresh bit and gets another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fragment is read once into a local, so all six listeners get the same instance even
        // if the field changes during the pass.
        FragmentDeviceConfig fragmentSettings = mFragmentSettings;
        // These six stay null unless the mask test below passes with a fragment set.
        android.view.View.OnClickListener fragmentSettingsOnEditDeviceNameClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentSettingsOnWifiSettingClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentSettingsOnMainPowerOnSettingClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentSettingsOnRGBPinPatternClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentSettingsOnWPSLEDCountConfigurationClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentSettingsOnFactoryResetClickedAndroidViewViewOnClickListener = null;

        // 0x3 covers both the variable bit and the invalidate bit: flags of 0x1 or 0x2 pass, while
        // 0 skips the pass and leaves the listeners already on the rows untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null fragmentSettings the listeners stay null, and the setOnClickListener
            // calls below remove any earlier ones. The cached listener objects are reused.
            if (fragmentSettings != null) {
                // read fragmentSettings::onEditDeviceNameClicked
                fragmentSettingsOnEditDeviceNameClickedAndroidViewViewOnClickListener = (((mFragmentSettingsOnEditDeviceNameClickedAndroidViewViewOnClickListener == null) ? (mFragmentSettingsOnEditDeviceNameClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentSettingsOnEditDeviceNameClickedAndroidViewViewOnClickListener).setValue(fragmentSettings));
                // read fragmentSettings::onWifiSettingClicked
                fragmentSettingsOnWifiSettingClickedAndroidViewViewOnClickListener = (((mFragmentSettingsOnWifiSettingClickedAndroidViewViewOnClickListener == null) ? (mFragmentSettingsOnWifiSettingClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentSettingsOnWifiSettingClickedAndroidViewViewOnClickListener).setValue(fragmentSettings));
                // read fragmentSettings::onMainPowerOnSettingClicked
                fragmentSettingsOnMainPowerOnSettingClickedAndroidViewViewOnClickListener = (((mFragmentSettingsOnMainPowerOnSettingClickedAndroidViewViewOnClickListener == null) ? (mFragmentSettingsOnMainPowerOnSettingClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mFragmentSettingsOnMainPowerOnSettingClickedAndroidViewViewOnClickListener).setValue(fragmentSettings));
                // read fragmentSettings::onRGBPinPatternClicked
                fragmentSettingsOnRGBPinPatternClickedAndroidViewViewOnClickListener = (((mFragmentSettingsOnRGBPinPatternClickedAndroidViewViewOnClickListener == null) ? (mFragmentSettingsOnRGBPinPatternClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mFragmentSettingsOnRGBPinPatternClickedAndroidViewViewOnClickListener).setValue(fragmentSettings));
                // read fragmentSettings::onWPSLEDCountConfigurationClicked
                fragmentSettingsOnWPSLEDCountConfigurationClickedAndroidViewViewOnClickListener = (((mFragmentSettingsOnWPSLEDCountConfigurationClickedAndroidViewViewOnClickListener == null) ? (mFragmentSettingsOnWPSLEDCountConfigurationClickedAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mFragmentSettingsOnWPSLEDCountConfigurationClickedAndroidViewViewOnClickListener).setValue(fragmentSettings));
                // read fragmentSettings::onFactoryResetClicked
                fragmentSettingsOnFactoryResetClickedAndroidViewViewOnClickListener = (((mFragmentSettingsOnFactoryResetClickedAndroidViewViewOnClickListener == null) ? (mFragmentSettingsOnFactoryResetClickedAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mFragmentSettingsOnFactoryResetClickedAndroidViewViewOnClickListener).setValue(fragmentSettings));
            }
        }
        // Uses the same mask as above, so rows get new listeners only in a pass that rebuilt them.
        if ((dirtyFlags & 0x3L) != 0) {
            this.linearLayoutDeviceNameEdit.setOnClickListener(fragmentSettingsOnEditDeviceNameClickedAndroidViewViewOnClickListener);
            this.linearLayoutWifiSetting.setOnClickListener(fragmentSettingsOnWifiSettingClickedAndroidViewViewOnClickListener);
            this.linearLayoutMainPowerOnSetting.setOnClickListener(fragmentSettingsOnMainPowerOnSettingClickedAndroidViewViewOnClickListener);
            this.linearLayoutRGBPinPattern.setOnClickListener(fragmentSettingsOnRGBPinPatternClickedAndroidViewViewOnClickListener);
            this.linearLayoutWPSLEDCountConfiguration.setOnClickListener(fragmentSettingsOnWPSLEDCountConfigurationClickedAndroidViewViewOnClickListener);
            this.linearLayoutFactoryResetDevice.setOnClickListener(fragmentSettingsOnFactoryResetClickedAndroidViewViewOnClickListener);
        }
    }

    /**
     * Forwards clicks to FragmentDeviceConfig.onEditDeviceNameClicked. setValue returns null for a
     * null fragment, so the view then gets no listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The fragment that taps go to. setValue replaces it on every pass that rebuilds the
         * listeners.
         */
        private FragmentDeviceConfig value;

        public OnClickListenerImpl setValue(FragmentDeviceConfig value) {
            this.value = value;
            // Returning this lets the cache-and-assign expression in executeBindings yield the
            // listener in one step.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here: executeBindings calls setValue only with a non-null
            // fragment, and only that call yields a listener to attach.
            this.value.onEditDeviceNameClicked(arg0);
        }
    }

    /**
     * Same pattern as OnClickListenerImpl, targeting onWifiSettingClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private FragmentDeviceConfig value;

        public OnClickListenerImpl1 setValue(FragmentDeviceConfig value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // As in OnClickListenerImpl, value is never null when this runs.
            this.value.onWifiSettingClicked(arg0);
        }
    }

    /**
     * Same pattern as OnClickListenerImpl, targeting onMainPowerOnSettingClicked.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private FragmentDeviceConfig value;

        public OnClickListenerImpl2 setValue(FragmentDeviceConfig value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // As in OnClickListenerImpl, value is never null when this runs.
            this.value.onMainPowerOnSettingClicked(arg0);
        }
    }

    /**
     * Same pattern as OnClickListenerImpl, targeting onRGBPinPatternClicked.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private FragmentDeviceConfig value;

        public OnClickListenerImpl3 setValue(FragmentDeviceConfig value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // As in OnClickListenerImpl, value is never null when this runs.
            this.value.onRGBPinPatternClicked(arg0);
        }
    }

    /**
     * Same pattern as OnClickListenerImpl, targeting onWPSLEDCountConfigurationClicked.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener {
        private FragmentDeviceConfig value;

        public OnClickListenerImpl4 setValue(FragmentDeviceConfig value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // As in OnClickListenerImpl, value is never null when this runs.
            this.value.onWPSLEDCountConfigurationClicked(arg0);
        }
    }

    /**
     * Same pattern as OnClickListenerImpl, targeting onFactoryResetClicked.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener {
        private FragmentDeviceConfig value;

        public OnClickListenerImpl5 setValue(FragmentDeviceConfig value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // As in OnClickListenerImpl, value is never null when this runs.
            this.value.onFactoryResetClicked(arg0);
        }
    }
}
