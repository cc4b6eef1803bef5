/*
 * Connects the contact-us layout's views to a FragmentContactUs instance, so that clicks on five
 * floating buttons and five row layouts reach that fragment's handler methods. The public
 * constructor maps the inflated view tree into a 23-slot array, hands the views to the superclass
 * and schedules a first binding pass. Setting the fragment or invalidating marks bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object's lock and attaches the listeners. Each listener class holds the fragment in its value
 * field and forwards onClick to one handler, and the binding keeps one instance per class for
 * reuse across passes.
 */
package com.dranetix.smartlight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranetix.smartlight.R;

public class FragmentContactUsBindingImpl extends FragmentContactUsBinding {

    /**
     * Null because mapBindings has no included layouts to resolve for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps twelve view ids to slots 11 through 22 of the bindings array, leaving slots 0 to 10 of
     * the 23 for the other views. Each slot number must match the cast at that index in the
     * private constructor: for example, R.id.textViewEmail at 14 is cast to TextView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageViewLocation, 11);
        sViewsWithIds.put(R.id.textViewOfficeAddress, 12);
        sViewsWithIds.put(R.id.imageViewEmail, 13);
        sViewsWithIds.put(R.id.textViewEmail, 14);
        sViewsWithIds.put(R.id.imageViewEmailNavigate, 15);
        sViewsWithIds.put(R.id.imageViewWebsite, 16);
        sViewsWithIds.put(R.id.textViewWebsite, 17);
        sViewsWithIds.put(R.id.imageViewWebsiteNavigate, 18);
        sViewsWithIds.put(R.id.imageViewSales, 19);
        sViewsWithIds.put(R.id.textViewSales, 20);
        sViewsWithIds.put(R.id.imageViewTechSupport, 21);
        sViewsWithIds.put(R.id.textViewTechSupport, 22);
    }
    // listeners
    @Nullable
    private OnClickListenerImpl mFragmentContactUsOnOfficeAddressLayoutClickedAndroidViewViewOnClickListener;
    /**
     * Each of these ten fields caches one listener object. It stays null until the first binding
     * pass with a non-null fragment creates it, and that object is then reused by every later
     * pass.
     */
    @Nullable
    private OnClickListenerImpl1 mFragmentContactUsOnFacebookButtonClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mFragmentContactUsOnWhatsAppButtonClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mFragmentContactUsOnTechSupportLayoutClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl4 mFragmentContactUsOnYoutubeButtonClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl5 mFragmentContactUsOnEmailLayoutClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl6 mFragmentContactUsOnInstagramButtonClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl7 mFragmentContactUsOnSalesLayoutClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl8 mFragmentContactUsOnLinkedInButtonClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl9 mFragmentContactUsOnWebsiteLayoutClickedAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 means the fragment variable changed and bit 0x2 means everything is invalid.
     * Starting at -1, with all bits set, makes hasPendingBindings true before the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentContactUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 23-element array, placing the id-mapped views at the
        // slots from sViewsWithIds. The private constructor then casts each entry by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentContactUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because this binding observes no fields, which is also
        // why onFieldChange returns false. The view arguments must stay in the order the
        // superclass constructor declares them.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            );
        // Only the eleven views at slots 0 to 10 get their tags set to null; the twelve id-mapped
        // views keep their tags.
        this.fabFacebook.setTag(null);
        this.fabInstagram.setTag(null);
        this.fabLinkedIn.setTag(null);
        this.fabWhatsApp.setTag(null);
        this.fabYoutube.setTag(null);
        this.mainContent.setTag(null);
        this.relativeLayoutEmail.setTag(null);
        this.relativeLayoutOfficeAddress.setTag(null);
        this.relativeLayoutSales.setTag(null);
        this.relativeLayoutTechSupport.setTag(null);
        this.relativeLayoutWebsite.setTag(null);
        // setRootTag links root back to this binding. invalidateAll comes last so that the first
        // pass sees every view field already assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 rather than OR-ing them, and executeBindings' 0x3 mask treats
     * this the same as a fragment change, so all ten listeners are reassigned. The write happens
     * under the same lock that executeBindings uses to take the flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setter or invalidateAll call until executeBindings reads the flags and
     * zeroes them.
     */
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
     * Accepts only variable id 5, the same id that setFragmentContactUs announces. Passing another
     * type for that id throws ClassCastException at the cast, and any other id returns false
     * without changing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setFragmentContactUs((com.dranetix.smartlight.fragments.FragmentContactUs) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment before setting bit 0x1, so a pass triggered by requestRebind reads the
     * new value. Null is accepted, and the next executeBindings then sets a null click listener on
     * all ten views.
     */
    @Override
    public void setFragmentContactUs(@Nullable com.dranetix.smartlight.fragments.FragmentContactUs FragmentContactUs) {
        this.mFragmentContactUs = FragmentContactUs;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Always false, because with no observed local fields there is nothing that could report a
     * change here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: after setFragmentContactUs(f) the flags are 0x1, and 0x1 & 0x3 is non-zero. Each
     * cached listener is then created if needed, given f and set on its view. If f is null, all
     * ten views get a null listener instead.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter running during this pass
        // sets fresh bits and schedules another pass, instead of its change being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.dranetix.smartlight.fragments.FragmentContactUs fragmentContactUs = mFragmentContactUs;
        // Either bit selects the same work, so both a fragment change and invalidateAll rebind all
        // ten listeners.
        if ((dirtyFlags & 0x3L) != 0) {

                // read fragmentContactUs
                // read fragmentContactUs == null ? null                : fragmentContactUs::onFacebookButtonClicked
                OnClickListenerImpl1 fragmentContactUsOnFacebookButtonClickedAndroidViewViewOnClickListener = null;
                // read fragmentContactUs == null ? null                : fragmentContactUs::onWhatsAppButtonClicked
                OnClickListenerImpl2 fragmentContactUsOnWhatsAppButtonClickedAndroidViewViewOnClickListener = null;
                // read fragmentContactUs == null ? null                : fragmentContactUs::onTechSupportLayoutClicked
                OnClickListenerImpl3 fragmentContactUsOnTechSupportLayoutClickedAndroidViewViewOnClickListener = null;
                // read fragmentContactUs == null ? null                : fragmentContactUs::onWebsiteLayoutClicked
                OnClickListenerImpl9 fragmentContactUsOnWebsiteLayoutClickedAndroidViewViewOnClickListener = null;
                // read fragmentContactUs == null ? null                : fragmentContactUs::onYoutubeButtonClicked
                OnClickListenerImpl4 fragmentContactUsOnYoutubeButtonClickedAndroidViewViewOnClickListener = null;
                // read fragmentContactUs == null ? null                : fragmentContactUs::onEmailLayoutClicked
                OnClickListenerImpl5 fragmentContactUsOnEmailLayoutClickedAndroidViewViewOnClickListener = null;
                // read fragmentContactUs == null ? null                : fragmentContactUs::onInstagramButtonClicked
                OnClickListenerImpl6 fragmentContactUsOnInstagramButtonClickedAndroidViewViewOnClickListener = null;
                // read fragmentContactUs == null ? null                : fragmentContactUs::onSalesLayoutClicked
                OnClickListenerImpl7 fragmentContactUsOnSalesLayoutClickedAndroidViewViewOnClickListener = null;
                // read fragmentContactUs == null ? null                : fragmentContactUs::onOfficeAddressLayoutClicked
                OnClickListenerImpl fragmentContactUsOnOfficeAddressLayoutClickedAndroidViewViewOnClickListener = null;
                // read fragmentContactUs == null ? null                : fragmentContactUs::onLinkedInButtonClicked
                OnClickListenerImpl8 fragmentContactUsOnLinkedInButtonClickedAndroidViewViewOnClickListener = null;



                // read fragmentContactUs != null
                boolean fragmentContactUsJavaLangObjectNull = false;

                // When the fragment is null this stays false and every listener local stays null.
                // setValue is not called in that case, so the cached listener objects keep
                // whatever fragment they held before.
                fragmentContactUsJavaLangObjectNull = (fragmentContactUs) != (null);
                // Each expression creates its listener on first use and stores it in the matching
                // field. It then calls setValue, which returns that same object because the
                // fragment is non-null here.
                if (fragmentContactUsJavaLangObjectNull) {
            // read fragmentContactUs == null ? null                : fragmentContactUs::onOfficeAddressLayoutClicked
            fragmentContactUsOnOfficeAddressLayoutClickedAndroidViewViewOnClickListener = (((mFragmentContactUsOnOfficeAddressLayoutClickedAndroidViewViewOnClickListener == null) ? (mFragmentContactUsOnOfficeAddressLayoutClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentContactUsOnOfficeAddressLayoutClickedAndroidViewViewOnClickListener).setValue(fragmentContactUs));
            // read fragmentContactUs == null ? null                : fragmentContactUs::onFacebookButtonClicked
            fragmentContactUsOnFacebookButtonClickedAndroidViewViewOnClickListener = (((mFragmentContactUsOnFacebookButtonClickedAndroidViewViewOnClickListener == null) ? (mFragmentContactUsOnFacebookButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentContactUsOnFacebookButtonClickedAndroidViewViewOnClickListener).setValue(fragmentContactUs));
            // read fragmentContactUs == null ? null                : fragmentContactUs::onWhatsAppButtonClicked
            fragmentContactUsOnWhatsAppButtonClickedAndroidViewViewOnClickListener = (((mFragmentContactUsOnWhatsAppButtonClickedAndroidViewViewOnClickListener == null) ? (mFragmentContactUsOnWhatsAppButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mFragmentContactUsOnWhatsAppButtonClickedAndroidViewViewOnClickListener).setValue(fragmentContactUs));
            // read fragmentContactUs == null ? null                : fragmentContactUs::onTechSupportLayoutClicked
            fragmentContactUsOnTechSupportLayoutClickedAndroidViewViewOnClickListener = (((mFragmentContactUsOnTechSupportLayoutClickedAndroidViewViewOnClickListener == null) ? (mFragmentContactUsOnTechSupportLayoutClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mFragmentContactUsOnTechSupportLayoutClickedAndroidViewViewOnClickListener).setValue(fragmentContactUs));
            // read fragmentContactUs == null ? null                : fragmentContactUs::onYoutubeButtonClicked
            fragmentContactUsOnYoutubeButtonClickedAndroidViewViewOnClickListener = (((mFragmentContactUsOnYoutubeButtonClickedAndroidViewViewOnClickListener == null) ? (mFragmentContactUsOnYoutubeButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mFragmentContactUsOnYoutubeButtonClickedAndroidViewViewOnClickListener).setValue(fragmentContactUs));
            // read fragmentContactUs == null ? null                : fragmentContactUs::onEmailLayoutClicked
            fragmentContactUsOnEmailLayoutClickedAndroidViewViewOnClickListener = (((mFragmentContactUsOnEmailLayoutClickedAndroidViewViewOnClickListener == null) ? (mFragmentContactUsOnEmailLayoutClickedAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mFragmentContactUsOnEmailLayoutClickedAndroidViewViewOnClickListener).setValue(fragmentContactUs));
            // read fragmentContactUs == null ? null                : fragmentContactUs::onInstagramButtonClicked
            fragmentContactUsOnInstagramButtonClickedAndroidViewViewOnClickListener = (((mFragmentContactUsOnInstagramButtonClickedAndroidViewViewOnClickListener == null) ? (mFragmentContactUsOnInstagramButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mFragmentContactUsOnInstagramButtonClickedAndroidViewViewOnClickListener).setValue(fragmentContactUs));
            // read fragmentContactUs == null ? null                : fragmentContactUs::onSalesLayoutClicked
            fragmentContactUsOnSalesLayoutClickedAndroidViewViewOnClickListener = (((mFragmentContactUsOnSalesLayoutClickedAndroidViewViewOnClickListener == null) ? (mFragmentContactUsOnSalesLayoutClickedAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mFragmentContactUsOnSalesLayoutClickedAndroidViewViewOnClickListener).setValue(fragmentContactUs));
            // read fragmentContactUs == null ? null                : fragmentContactUs::onLinkedInButtonClicked
            fragmentContactUsOnLinkedInButtonClickedAndroidViewViewOnClickListener = (((mFragmentContactUsOnLinkedInButtonClickedAndroidViewViewOnClickListener == null) ? (mFragmentContactUsOnLinkedInButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mFragmentContactUsOnLinkedInButtonClickedAndroidViewViewOnClickListener).setValue(fragmentContactUs));
            // read fragmentContactUs == null ? null                : fragmentContactUs::onWebsiteLayoutClicked
            fragmentContactUsOnWebsiteLayoutClickedAndroidViewViewOnClickListener = (((mFragmentContactUsOnWebsiteLayoutClickedAndroidViewViewOnClickListener == null) ? (mFragmentContactUsOnWebsiteLayoutClickedAndroidViewViewOnClickListener = new OnClickListenerImpl9()) : mFragmentContactUsOnWebsiteLayoutClickedAndroidViewViewOnClickListener).setValue(fragmentContactUs));
                }
            if ((dirtyFlags & 0x3L) != 0) {

                // Each view is paired with the listener whose onClick calls the matching handler,
                // for example fabFacebook with OnClickListenerImpl1 and onFacebookButtonClicked. A
                // null argument removes any listener set earlier.
                this.fabFacebook.setOnClickListener(fragmentContactUsOnFacebookButtonClickedAndroidViewViewOnClickListener);
                this.fabInstagram.setOnClickListener(fragmentContactUsOnInstagramButtonClickedAndroidViewViewOnClickListener);
                this.fabLinkedIn.setOnClickListener(fragmentContactUsOnLinkedInButtonClickedAndroidViewViewOnClickListener);
                this.fabWhatsApp.setOnClickListener(fragmentContactUsOnWhatsAppButtonClickedAndroidViewViewOnClickListener);
                this.fabYoutube.setOnClickListener(fragmentContactUsOnYoutubeButtonClickedAndroidViewViewOnClickListener);
                this.relativeLayoutEmail.setOnClickListener(fragmentContactUsOnEmailLayoutClickedAndroidViewViewOnClickListener);
                this.relativeLayoutOfficeAddress.setOnClickListener(fragmentContactUsOnOfficeAddressLayoutClickedAndroidViewViewOnClickListener);
                this.relativeLayoutSales.setOnClickListener(fragmentContactUsOnSalesLayoutClickedAndroidViewViewOnClickListener);
                this.relativeLayoutTechSupport.setOnClickListener(fragmentContactUsOnTechSupportLayoutClickedAndroidViewViewOnClickListener);
                this.relativeLayoutWebsite.setOnClickListener(fragmentContactUsOnWebsiteLayoutClickedAndroidViewViewOnClickListener);
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that onClick forwards to. onClick dereferences it without a check;
         * executeBindings only attaches this listener after setValue received a non-null fragment.
         */
        private com.dranetix.smartlight.fragments.FragmentContactUs value;
        /**
         * Returning null for a null fragment lets the caller pass the result straight to
         * setOnClickListener, which clears the view's listener.
         */
        public OnClickListenerImpl setValue(com.dranetix.smartlight.fragments.FragmentContactUs value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // arg0 is relativeLayoutOfficeAddress, the only view that executeBindings gives this
            // listener.
            this.value.onOfficeAddressLayoutClicked(arg0); 
        }
    }
    /**
     * OnClickListenerImpl1 through OnClickListenerImpl9 repeat OnClickListenerImpl's setValue and
     * onClick rules, each calling a different fragment handler. Adding a handler therefore needs
     * its own class, cache field, executeBindings branch and setOnClickListener call.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dranetix.smartlight.fragments.FragmentContactUs value;
        public OnClickListenerImpl1 setValue(com.dranetix.smartlight.fragments.FragmentContactUs value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFacebookButtonClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dranetix.smartlight.fragments.FragmentContactUs value;
        public OnClickListenerImpl2 setValue(com.dranetix.smartlight.fragments.FragmentContactUs value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // arg0 is fabWhatsApp, the only view that receives this listener.
            this.value.onWhatsAppButtonClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.dranetix.smartlight.fragments.FragmentContactUs value;
        public OnClickListenerImpl3 setValue(com.dranetix.smartlight.fragments.FragmentContactUs value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTechSupportLayoutClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.dranetix.smartlight.fragments.FragmentContactUs value;
        public OnClickListenerImpl4 setValue(com.dranetix.smartlight.fragments.FragmentContactUs value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onYoutubeButtonClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.dranetix.smartlight.fragments.FragmentContactUs value;
        public OnClickListenerImpl5 setValue(com.dranetix.smartlight.fragments.FragmentContactUs value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // arg0 is relativeLayoutEmail, the only view that receives this listener.
            this.value.onEmailLayoutClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.dranetix.smartlight.fragments.FragmentContactUs value;
        public OnClickListenerImpl6 setValue(com.dranetix.smartlight.fragments.FragmentContactUs value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onInstagramButtonClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.dranetix.smartlight.fragments.FragmentContactUs value;
        public OnClickListenerImpl7 setValue(com.dranetix.smartlight.fragments.FragmentContactUs value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSalesLayoutClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.dranetix.smartlight.fragments.FragmentContactUs value;
        public OnClickListenerImpl8 setValue(com.dranetix.smartlight.fragments.FragmentContactUs value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // arg0 is fabLinkedIn, the only view that executeBindings gives this listener.
            this.value.onLinkedInButtonClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.dranetix.smartlight.fragments.FragmentContactUs value;
        public OnClickListenerImpl9 setValue(com.dranetix.smartlight.fragments.FragmentContactUs value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // arg0 is relativeLayoutWebsite, the only view that receives this listener.
            this.value.onWebsiteLayoutClicked(arg0); 
        }
    }
}
