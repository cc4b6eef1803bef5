/*
 * Binds the about-us layout to two variables, an app version string and a FragmentAboutUs
 * instance, and keeps the views in step with them through a bit set of dirty flags. Setters and
 * the text-change listener set bits and request a rebind. executeBindings later takes and clears
 * the bits under a lock and updates only the views whose bits are set. The version text is
 * two-way: edits in the view flow back through setAppVersion. The fragment supplies the click
 * handlers for the about-us and privacy-policy rows through cached listener objects.
 */
package com.dranetix.smartlight.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dranetix.smartlight.R;

/**
 * mAppVersion and mFragmentAboutUs are assigned here but not declared here, so they belong to the
 * parent class, whose constructor also receives the located views.
 */
public class FragmentAboutUsBindingImpl extends FragmentAboutUsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included sub-layouts, so mapBindings is given null for them.
        sIncludes = null;
        // Views that have an id but no binding expression go to fixed slots 4 to 8 of the 9-slot
        // bindings array. Slots 0 to 3 hold the root and the three views with expressions, which
        // the constructor reads by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewAboutUs, 4);
        sViewsWithIds.put(R.id.imageViewAppPrivacyPolicy, 5);
        sViewsWithIds.put(R.id.linearLayoutAppVersion, 6);
        sViewsWithIds.put(R.id.frg_about_us_iv_app_version, 7);
        sViewsWithIds.put(R.id.textViewAppVersionTitle, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // cached click listeners
    private OnClickListenerImpl mFragmentAboutUsOnAboutUsClickedAndroidViewViewOnClickListener;
    /**
     * This field and the one above start null. Each is created on the first pass that has a
     * non-null fragment and is reused afterwards; setValue only swaps its target.
     */
    private OnClickListenerImpl1 mFragmentAboutUsOnAppPrivacyPolicyClickedAndroidViewViewOnClickListener;
    // listeners
    private InverseBindingListener textViewAppVersionandroidTextAttrChanged = new InverseBindingListener() {
        // The first full pass registers this listener through setTextWatcher. It then runs on text
        // changes, and setAppVersion sets flag 0x1 so the next pass writes the value back to the
        // view.
        @Override
        public void onChange() {
            // Write the edited text back into appVersion
            String callbackArg_0 = TextViewBindingAdapter.getTextString(textViewAppVersion);
            setAppVersion(callbackArg_0);
        }
    };
    // flag 0x1: appVersion, 0x2: fragmentAboutUs, 0x4: text watcher setup
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view tree and fills a 9-element view array, using sViewsWithIds
     * for slots 4 to 8, before the private constructor unpacks it.
     */
    public FragmentAboutUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indices passed here must match the slots that the layout and sViewsWithIds
        // assign. The 0 means there are no observable fields to track, which fits onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // Once mapBindings has located these views, their tags are cleared.
        this.linearLayoutAboutUs.setTag(null);
        this.linearLayoutAppPrivacyPolicy.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewAppVersion.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // Schedules a full first pass so that the text, the click listeners and the text watcher
        // are all applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone triggers a full pass, because each block in executeBindings tests a
                // mask containing 0x4 (0x6, 0x5 and 0x4). It also replaces the initial -1.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked. A bit set by a setter or by invalidateAll
            // counts as pending until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 3 match the ids the two setters pass to notifyPropertyChanged. A value of the
        // wrong type for its id fails the cast with ClassCastException.
        if (2 == variableId) {
            setAppVersion((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setFragmentAboutUs((com.dranetix.smartlight.fragments.FragmentAboutUs) variable);
        }
        else {
            // An unknown id changes nothing and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppVersion(@Nullable java.lang.String AppVersion) {
        // The field is written before the flag is set, so any pass that sees 0x1 reads the new
        // value.
        this.mAppVersion = AppVersion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // Schedules executeBindings rather than running it here, so several setter calls in a row
        // can share one pass.
        super.requestRebind();
    }
    @Override
    public void setFragmentAboutUs(@Nullable com.dranetix.smartlight.fragments.FragmentAboutUs FragmentAboutUs) {
        this.mFragmentAboutUs = FragmentAboutUs;
        synchronized(this) {
            // Bit 0x2 drives both click-listener blocks. A null fragment is accepted and clears
            // the row listeners on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step. A setter that runs during the rest of
        // this pass sets its bit again and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appVersion = mAppVersion;
        com.dranetix.smartlight.fragments.FragmentAboutUs fragmentAboutUs = mFragmentAboutUs;
        OnClickListenerImpl fragmentAboutUsOnAboutUsClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 fragmentAboutUsOnAppPrivacyPolicyClickedAndroidViewViewOnClickListener = null;

        // Listeners are rebuilt on 0x2 (fragment changed) or 0x4 (full pass). Example: after
        // invalidateAll the flags are 0x4, and 0x4 & 0x6 = 0x4, so this block runs. With a null
        // fragment both locals stay null.
        if ((dirtyFlags & 0x6L) != 0) {



                // For a non-null fragment, setValue returns the cached listener itself, so each
                // row keeps one listener object across passes.
                if (fragmentAboutUs != null) {
                    // read fragmentAboutUs::onAboutUsClicked
                    fragmentAboutUsOnAboutUsClickedAndroidViewViewOnClickListener = (((mFragmentAboutUsOnAboutUsClickedAndroidViewViewOnClickListener == null) ? (mFragmentAboutUsOnAboutUsClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentAboutUsOnAboutUsClickedAndroidViewViewOnClickListener).setValue(fragmentAboutUs));
                    // read fragmentAboutUs::onAppPrivacyPolicyClicked
                    fragmentAboutUsOnAppPrivacyPolicyClickedAndroidViewViewOnClickListener = (((mFragmentAboutUsOnAppPrivacyPolicyClickedAndroidViewViewOnClickListener == null) ? (mFragmentAboutUsOnAppPrivacyPolicyClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentAboutUsOnAppPrivacyPolicyClickedAndroidViewViewOnClickListener).setValue(fragmentAboutUs));
                }
        }
        // When no fragment is bound, null is applied here, which removes the click handlers.
        if ((dirtyFlags & 0x6L) != 0) {

            this.linearLayoutAboutUs.setOnClickListener(fragmentAboutUsOnAboutUsClickedAndroidViewViewOnClickListener);
            this.linearLayoutAppPrivacyPolicy.setOnClickListener(fragmentAboutUsOnAppPrivacyPolicyClickedAndroidViewViewOnClickListener);
        }
        // The mask 0x5 covers a changed appVersion (0x1) or a full pass (0x4). A change of
        // fragment alone (0x2) leaves the text untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewAppVersion, appVersion);
        }
        // Only a full pass installs the text watcher, so edits that set 0x1 do not register it
        // again.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textViewAppVersion, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textViewAppVersionandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target fragment for clicks on the about-us row. setValue replaces it on every listener
         * rebuild.
         */
        private com.dranetix.smartlight.fragments.FragmentAboutUs value;
        public OnClickListenerImpl setValue(com.dranetix.smartlight.fragments.FragmentAboutUs value) {
            this.value = value;
            // Returns null for a null fragment so the caller installs no listener; otherwise it
            // returns this instance.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The listener is attached only after setValue returned this, so value holds the
            // fragment from that pass.
            this.value.onAboutUsClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dranetix.smartlight.fragments.FragmentAboutUs value;
        public OnClickListenerImpl1 setValue(com.dranetix.smartlight.fragments.FragmentAboutUs value) {
            this.value = value;
            // Same rule as OnClickListenerImpl: a null fragment yields a null listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks on the privacy-policy row go to the fragment set at the last rebuild.
            this.value.onAppPrivacyPolicyClicked(arg0); 
        }
    }
}
