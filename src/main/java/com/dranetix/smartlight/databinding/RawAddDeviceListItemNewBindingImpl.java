/*
 * Concrete binding for raw_add_device_list_item_new that has no variables and observes no fields.
 * Its constructor asks ViewDataBinding.mapBindings to collect the root and six views with ids into
 * a seven-slot array. It hands those views to the superclass and marks the binding dirty. Later
 * rebinds only clear the dirty flag, because there are no expressions to evaluate.
 */
package com.dranetix.smartlight.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranetix.smartlight.R;

public class RawAddDeviceListItemNewBindingImpl extends RawAddDeviceListItemNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
        // slots 1 to 6 and mapBindings is sized 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayoutMain, 1);
        sViewsWithIds.put(R.id.imageViewDevice, 2);
        sViewsWithIds.put(R.id.relativeLayoutDeviceDetails, 3);
        sViewsWithIds.put(R.id.textViewDeviceName, 4);
        sViewsWithIds.put(R.id.textViewDeviceId, 5);
        sViewsWithIds.put(R.id.textViewAddRemove, 6);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public RawAddDeviceListItemNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RawAddDeviceListItemNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are unpacked by index, not in field order: 2 is the image, 3 the details layout, 1
        // the main layout, and 6, 5 and 4 the three text views. A local field count of 0 means
        // nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is needed only while mapBindings locates it, so it is cleared afterwards.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the binding can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit is enough here, and requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings resets the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no binding expressions there is nothing to write to the views, so this step
            // only clears the flags.
            mDirtyFlags = 0;
        }
    }
    /**
     * The field starts with all bits set; the constructor's invalidateAll then narrows it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
