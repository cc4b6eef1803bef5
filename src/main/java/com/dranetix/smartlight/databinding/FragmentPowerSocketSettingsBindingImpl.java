/*
 * Connects the power-socket settings fragment to its layout by turning four of the fragment's
 * handler methods into click listeners on the delete, alarm, reset and Wi‑Fi rows. The constructor
 * looks the views up once into an eight-slot array. Setting the fragment records a dirty bit and
 * requests a rebind. executeBindings later reads and clears the bits under the lock and attaches
 * or removes the listeners. Each listener object is created on first use and reused afterwards,
 * with only its target fragment swapped. The hardware-version, factory-test and OTA rows get no
 * listener here.
 */
package com.dranetix.smartlight.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.fragments.FragmentPowerSocketSettings;

public class FragmentPowerSocketSettingsBindingImpl extends FragmentPowerSocketSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts; slots 5–7 are filled by view id, and mapBindings fills
        // the remaining slots 0–4 from the layout itself.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hardwareVersion, 5);
        sViewsWithIds.put(R.id.factoryTest, 6);
        sViewsWithIds.put(R.id.otaUpdate, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;
    private OnClickListenerImpl mPowerSocketSettingsOnDeleteDeviceLayoutClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPowerSocketSettingsOnAlarmLayoutClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPowerSocketSettingsOnResetDeviceLayoutClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPowerSocketSettingsOnWifiSettingLayoutClickedAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 means the fragment variable changed and bit 0x2 means everything must be rebound.
     * Starting at -1L sets every bit, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentPowerSocketSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 views, one for each slot index read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentPowerSocketSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order passed to the superclass: 3 delete, 6 factory test, 5 hardware version, 1
        // alarm, 7 OTA, 4 reset, 2 Wi‑Fi. Slot 0 is the root layout, and the local field count is
        // 0 because nothing observable is watched.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[2]
        );
        // Clears tags on the views mapped from the layout; the rows found only by id at slots 5–7
        // are not touched.
        this.deleteDevice.setTag(null);
        this.linearLayoutAlarm.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.resetDevice.setTag(null);
        this.wifiSettingLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings runs even before any fragment is
        // set; with a null fragment it sets all four listeners to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which also drops 0x1; that is harmless because 0x2 alone
            // already passes the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 13 is recognised. Any other id returns false and changes nothing, and a
        // value of the wrong type throws ClassCastException at the cast.
        if (13 == variableId) {
            setPowerSocketSettings((com.dranetix.smartlight.fragments.FragmentPowerSocketSettings) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPowerSocketSettings(@Nullable com.dranetix.smartlight.fragments.FragmentPowerSocketSettings PowerSocketSettings) {
        // The field is written outside the lock, but the dirty bit is set inside it, so a
        // concurrent executeBindings cannot lose the bit between its read and its clear.
        this.mPowerSocketSettings = PowerSocketSettings;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered for property 13 before the rebind is scheduled.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step; a setter that runs after this point sets
        // a fresh bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FragmentPowerSocketSettings powerSocketSettings = mPowerSocketSettings;
        android.view.View.OnClickListener powerSocketSettingsOnDeleteDeviceLayoutClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener powerSocketSettingsOnAlarmLayoutClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener powerSocketSettingsOnResetDeviceLayoutClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener powerSocketSettingsOnWifiSettingLayoutClickedAndroidViewViewOnClickListener = null;

        // Either bit, 0x1 or 0x2, recomputes the listeners; with a null fragment all four locals
        // stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each listener is created on first use, cached in its field, and then re-pointed
                // at the current fragment through setValue, so repeated rebinds allocate nothing
                // new.
                if (powerSocketSettings != null) {
                    // read powerSocketSettings::onDeleteDeviceLayoutClicked
                    powerSocketSettingsOnDeleteDeviceLayoutClickedAndroidViewViewOnClickListener = (((mPowerSocketSettingsOnDeleteDeviceLayoutClickedAndroidViewViewOnClickListener == null) ? (mPowerSocketSettingsOnDeleteDeviceLayoutClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPowerSocketSettingsOnDeleteDeviceLayoutClickedAndroidViewViewOnClickListener).setValue(powerSocketSettings));
                    // read powerSocketSettings::onAlarmLayoutClicked
                    powerSocketSettingsOnAlarmLayoutClickedAndroidViewViewOnClickListener = (((mPowerSocketSettingsOnAlarmLayoutClickedAndroidViewViewOnClickListener == null) ? (mPowerSocketSettingsOnAlarmLayoutClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPowerSocketSettingsOnAlarmLayoutClickedAndroidViewViewOnClickListener).setValue(powerSocketSettings));
                    // read powerSocketSettings::onResetDeviceLayoutClicked
                    powerSocketSettingsOnResetDeviceLayoutClickedAndroidViewViewOnClickListener = (((mPowerSocketSettingsOnResetDeviceLayoutClickedAndroidViewViewOnClickListener == null) ? (mPowerSocketSettingsOnResetDeviceLayoutClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPowerSocketSettingsOnResetDeviceLayoutClickedAndroidViewViewOnClickListener).setValue(powerSocketSettings));
                    // read powerSocketSettings::onWifiSettingLayoutClicked
                    powerSocketSettingsOnWifiSettingLayoutClickedAndroidViewViewOnClickListener = (((mPowerSocketSettingsOnWifiSettingLayoutClickedAndroidViewViewOnClickListener == null) ? (mPowerSocketSettingsOnWifiSettingLayoutClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPowerSocketSettingsOnWifiSettingLayoutClickedAndroidViewViewOnClickListener).setValue(powerSocketSettings));
                }
        }
        // Passing null removes any earlier listener, so clearing the fragment disables clicks on
        // all four rows.
        if ((dirtyFlags & 0x3L) != 0) {

            this.deleteDevice.setOnClickListener(powerSocketSettingsOnDeleteDeviceLayoutClickedAndroidViewViewOnClickListener);
            this.linearLayoutAlarm.setOnClickListener(powerSocketSettingsOnAlarmLayoutClickedAndroidViewViewOnClickListener);
            this.resetDevice.setOnClickListener(powerSocketSettingsOnResetDeviceLayoutClickedAndroidViewViewOnClickListener);
            this.wifiSettingLayout.setOnClickListener(powerSocketSettingsOnWifiSettingLayoutClickedAndroidViewViewOnClickListener);
        }
    }
    /**
     * setValue returns null for a null target, so the row gets no listener instead of one that
     * would throw in onClick; onClick assumes value is non-null.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private FragmentPowerSocketSettings value;
        public OnClickListenerImpl setValue(FragmentPowerSocketSettings value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDeleteDeviceLayoutClicked(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding each click to onAlarmLayoutClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private FragmentPowerSocketSettings value;
        public OnClickListenerImpl1 setValue(FragmentPowerSocketSettings value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAlarmLayoutClicked(arg0); 
        }
    }
    /**
     * Same pattern, forwarding each click to onResetDeviceLayoutClicked.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private FragmentPowerSocketSettings value;
        public OnClickListenerImpl2 setValue(FragmentPowerSocketSettings value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onResetDeviceLayoutClicked(arg0); 
        }
    }
    /**
     * Same pattern, forwarding each click to onWifiSettingLayoutClicked.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private FragmentPowerSocketSettings value;
        public OnClickListenerImpl3 setValue(FragmentPowerSocketSettings value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onWifiSettingLayoutClicked(arg0); 
        }
    }
}
