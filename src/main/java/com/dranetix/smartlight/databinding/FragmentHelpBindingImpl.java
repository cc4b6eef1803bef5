/*
 * Concrete help binding that connects the fragment's onSmartLightUserManualClicked handler to the
 * linear layout's click listener. The constructor maps the root's views into a three-slot array,
 * clears the tags of the two bound views and calls invalidateAll, which sets flag 0x2 and requests
 * a rebind. setFragmentHelp sets flag 0x1. executeBindings takes a snapshot of the flags and
 * clears them under the lock; when either bit is set, it installs the cached listener aimed at the
 * fragment, or null when there is no fragment. mDirtyFlags is the shared state, and every access
 * to it is guarded by synchronized(this).
 */
package com.dranetix.smartlight.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.fragments.FragmentHelp;

public class FragmentHelpBindingImpl extends FragmentHelpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the image view in slot 2 of the bindings array. The root and the linear layout use
        // slots 0 and 1 and have no entry here.
        sViewsWithIds.put(R.id.imageViewSmartLightUserManual, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Created on the first bind that has a non-null fragment and reused after that; later binds
     * only retarget it through setValue.
     */
    private com.dranetix.smartlight.databinding.FragmentHelpBindingImpl.OnClickListenerImpl mFragmentHelpOnSmartLightUserManualClickedAndroidViewViewOnClickListener;

    public FragmentHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of view slots: root, linear layout and image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange has nothing to track and
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.linearLayoutSmartLightUserManual.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first binding pass, so the click listener is settled even if setFragmentHelp is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing and so drops a pending 0x1. This does no harm because
                // executeBindings tests the combined mask 0x3.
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
        // 8 is the only variable id this binding accepts. Any other id returns false, telling the
        // caller the variable is not part of this layout.
        if (8 == variableId) {
            setFragmentHelp((FragmentHelp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragmentHelp(@Nullable FragmentHelp FragmentHelp) {
        // The field is written before the flag is raised, so a pass that sees the flag also reads
        // the new fragment.
        this.mFragmentHelp = FragmentHelp;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing happen together under the lock. A setter that runs during the
            // pass raises fresh bits, and those bits trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FragmentHelp fragmentHelp = mFragmentHelp;
        com.dranetix.smartlight.databinding.FragmentHelpBindingImpl.OnClickListenerImpl fragmentHelpOnSmartLightUserManualClickedAndroidViewViewOnClickListener = null;

        // 0x3 covers both flags. After construction the flags are 0x2; after setFragmentHelp they
        // are at least 0x1; either case enters this branch.
        if ((dirtyFlags & 0x3L) != 0) {
                if (fragmentHelp != null) {
                    // read fragmentHelp::onSmartLightUserManualClicked(android.view.View)
                    if (mFragmentHelpOnSmartLightUserManualClickedAndroidViewViewOnClickListener == null) {
                        mFragmentHelpOnSmartLightUserManualClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // Here the fragment is non-null, so setValue returns the listener itself. When
                    // the fragment is null, the local stays null and the listener is removed.
                    fragmentHelpOnSmartLightUserManualClickedAndroidViewViewOnClickListener = mFragmentHelpOnSmartLightUserManualClickedAndroidViewViewOnClickListener.setValue(fragmentHelp);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.linearLayoutSmartLightUserManual.setOnClickListener(fragmentHelpOnSmartLightUserManualClickedAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragmentHelp
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private FragmentHelp value;
        /**
         * Returning null for a null target makes the caller install no listener, instead of one
         * with nothing to call.
         */
        public OnClickListenerImpl setValue(FragmentHelp value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onSmartLightUserManualClicked(arg0); 
        }
    }
}
