/*
 * Connects the device-connection layout to a FragmentDeviceConnection, so a tap on the refresh
 * icon reaches the fragment's onRefreshButtonClicked with the tapped view. The constructor finds
 * the root, the refresh icon, the list and the empty-state block in one pass, then marks
 * everything dirty. Setting the fragment or invalidating records a bit and asks for a rebind.
 * executeBindings takes and clears the bits under the object lock and, when either bit is set,
 * rebuilds the one cached listener and attaches it to the icon. The list and the empty-state block
 * are only exposed as fields; nothing here binds data to them.
 */
package com.dranetix.smartlight.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.fragments.FragmentDeviceConnection;

/**
 * Binds fragment_device_connection to its FragmentDeviceConnection: the refresh icon (binding_1)
 * calls onRefreshButtonClicked.
 */
public class FragmentDeviceConnectionBindingImpl extends FragmentDeviceConnectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The list and the empty-state block are found by id. Slot 1 is the tagged refresh icon.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.relativeLayoutNoDevicesFound, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Kept private because only this class sets its listener; the base class exposes just the list
     * and the empty-state block.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    // cached click listeners
    private OnClickListenerImpl mFragmentDeviceConnectionOnRefreshButtonClickedAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a new fragmentDeviceConnection, bit 0x2 a full invalidation; all bits set until
     * the first pass.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root once and fills a 4-slot array, which the private constructor casts
     * into fields.
     */
    public FragmentDeviceConnectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the refresh icon, the list and the empty-state block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * The 0 means no observable fields are tracked, so onFieldChange never has a change to handle.
     */
    private FragmentDeviceConnectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The icon's tag served only to find it during mapBindings, so it is cleared.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the dirty bits and schedules the first pass, which attaches the refresh listener if
        // a fragment has been set by then.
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
        // 6 is the id of the fragmentDeviceConnection variable. Any other id is reported as false.
        if (6 == variableId) {
            setFragmentDeviceConnection((FragmentDeviceConnection) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragmentDeviceConnection(@Nullable FragmentDeviceConnection FragmentDeviceConnection) {
        this.mFragmentDeviceConnection = FragmentDeviceConnection;
        synchronized (this) {
            // Setting the fragment twice before the pass runs costs only one pass, and only the
            // latest fragment is read.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a fragment set during the pass sets a new
        // bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FragmentDeviceConnection fragmentDeviceConnection = mFragmentDeviceConnection;
        android.view.View.OnClickListener fragmentDeviceConnectionOnRefreshButtonClickedAndroidViewViewOnClickListener = null;

        // 0x3 holds both the variable bit and the invalidate bit. Flags of 0 skip the pass and
        // leave the icon's current listener in place.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null fragmentDeviceConnection the listeners stay null, and the
            // setOnClickListener calls below remove any earlier ones. The cached listener objects
            // are reused.
            if (fragmentDeviceConnection != null) {
                // read fragmentDeviceConnection::onRefreshButtonClicked
                fragmentDeviceConnectionOnRefreshButtonClickedAndroidViewViewOnClickListener = (((mFragmentDeviceConnectionOnRefreshButtonClickedAndroidViewViewOnClickListener == null) ? (mFragmentDeviceConnectionOnRefreshButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentDeviceConnectionOnRefreshButtonClickedAndroidViewViewOnClickListener).setValue(fragmentDeviceConnection));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(fragmentDeviceConnectionOnRefreshButtonClickedAndroidViewViewOnClickListener);
        }
    }

    /**
     * Forwards clicks to FragmentDeviceConnection.onRefreshButtonClicked. setValue returns null for
     * a null fragment, so the view then gets no listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private FragmentDeviceConnection value;

        public OnClickListenerImpl setValue(FragmentDeviceConnection value) {
            this.value = value;
            // Returning this lets executeBindings cache and assign the listener in one expression.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here: setValue is called only with a non-null fragment, and only
            // that call yields a listener to attach.
            this.value.onRefreshButtonClicked(arg0);
        }
    }
}
