/*
 * Binds the RGB pin configuration layout through its root alone. The constructor maps one slot,
 * clears the root's tag and queues a pass, and each pass only resets mDirtyFlags. Storing the
 * fragment marks nothing dirty, so it never starts a rebind.
 */
package com.dranetix.smartlight.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranetix.smartlight.fragments.FragmentRGBPinConfig;

/**
 * Binds fragment_rgb_pin_config. Only the root is bound: FragmentRGBPinConfig finds its views by
 * id and sets their listeners itself, so the variable is only stored.
 */
public class FragmentRgbPinConfigBindingImpl extends FragmentRgbPinConfigBinding {

    /**
     * There are no includes and no views looked up by id, so mapBindings fills slot 0 with the
     * root and nothing else.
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
     * Any nonzero value reads as pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentRgbPinConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 slot: the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentRgbPinConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 is ever set here. Nothing reads it but hasPendingBindings, which reports
            // true until the next pass.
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
        // 10 is the id of the fragmentRGBPinConfig variable. Any other id is reported as false.
        if (10 == variableId) {
            setFragmentRGBPinConfig((FragmentRGBPinConfig) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragmentRGBPinConfig(@Nullable FragmentRGBPinConfig FragmentRGBPinConfig) {
        // There is no dirty bit and no requestRebind here, so setting the fragment leaves
        // hasPendingBindings as it was.
        this.mFragmentRGBPinConfig = FragmentRGBPinConfig;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing in the layout reads the variable, so a pass only clears the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
