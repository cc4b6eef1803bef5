/*
 * Concrete binding for fragment_hardreset: it maps the layout's views into a slot array once,
 * hands them to the base class, and tracks pending work in a single dirty-flag word.
 * executeBindings only clears the flags and writes nothing to the views.
 */
package com.dranetix.smartlight.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dranetix.smartlight.R;

public class FragmentHardresetBindingImpl extends FragmentHardresetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the array that mapBindings fills; slot 0 is the root,
        // so eight slots cover the root plus seven children.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 1);
        sViewsWithIds.put(R.id.textViewHardResetTitle, 2);
        sViewsWithIds.put(R.id.imageViewRefresh, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.relativeLayoutNoDeviceFound, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.textViewNoDeviceFoundMessage, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentHardresetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentHardresetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the table above: bindings[3] is the view with id imageViewRefresh, so it
        // becomes the imageViewRefresh field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared, and then setRootTag stores this binding on the root so that
        // the view leads back to its binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The word starts as all ones; this leaves one bit set, so hasPendingBindings
                // reports true until executeBindings sets it to zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the only variable id accepted here; any other id returns false and leaves the state
        // unchanged.
        if (7 == variableId) {
            setFragmentHardReset((com.dranetix.smartlight.fragments.FragmentHardReset) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragmentHardReset(@Nullable com.dranetix.smartlight.fragments.FragmentHardReset FragmentHardReset) {
        this.mFragmentHardReset = FragmentHardReset;
    }

    /**
     * With zero local fields no observable objects are watched, so no field change triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
