/*
 * Concrete binding for fragment_youtube_videos: the constructor collects the root and six id'd
 * views into an array, passes the six up, then marks itself dirty and requests a rebind. The
 * dirty-flag word, guarded by synchronizing on this, is the only state invalidateAll,
 * hasPendingBindings and executeBindings share. Binding writes no view, so each pass only clears
 * the flags.
 */
package com.dranetix.smartlight.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dranetix.smartlight.R;

public class FragmentYoutubeVideosBindingImpl extends FragmentYoutubeVideosBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, hence 7 slots
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.linearLayoutLoadingVideos, 2);
        sViewsWithIds.put(R.id.textView2, 3);
        sViewsWithIds.put(R.id.progressBar2, 4);
        sViewsWithIds.put(R.id.linearLayoutNoVideosFound, 5);
        sViewsWithIds.put(R.id.textView3, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentYoutubeVideosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentYoutubeVideosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the table, for example bindings[2] is linearLayoutLoadingVideos; a
        // local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Any id but 12 returns false, telling the caller the variable is not part of this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 12 is the binding variable id of fragmentYoutubeVideos
        if (12 == variableId) {
            setFragmentYoutubeVideos((com.dranetix.smartlight.fragments.FragmentYoutubeVideos) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragmentYoutubeVideos(@Nullable com.dranetix.smartlight.fragments.FragmentYoutubeVideos FragmentYoutubeVideos) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mFragmentYoutubeVideos = FragmentYoutubeVideos;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no view depending on a variable, a pass just resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
