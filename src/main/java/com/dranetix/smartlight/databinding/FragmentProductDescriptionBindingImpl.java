/*
 * Connects the product description screen to one FragmentProductDescription and routes three
 * clicks to it. The constructor maps the inflated tree into nine slots, hands eight views to the
 * superclass fields, clears their binding tags and schedules a first pass. Setting the fragment or
 * calling invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the lock and puts the listeners on the two link images and the
 * contact text. The three listener objects are created once and re-pointed at whichever fragment
 * is current, so later passes allocate nothing.
 */
package com.dranetix.smartlight.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.fragments.FragmentProductDescription;

/**
 * Binds fragment_product_description to its FragmentProductDescription: the two purchase links and
 * the contact text call the fragment's handlers.
 */
public class FragmentProductDescriptionBindingImpl extends FragmentProductDescriptionBinding {

    /**
     * There are no included layouts, so mapBindings builds no nested bindings for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The image and texts are found by id, in layout order, at slots 4 to 8. Slots 1 to 3 are
        // the tagged links.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.textView2, 5);
        sViewsWithIds.put(R.id.textViewProductDescription, 6);
        sViewsWithIds.put(R.id.textView3, 7);
        sViewsWithIds.put(R.id.textView5, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // cached click listeners
    private OnClickListenerImpl mFragmentProductDescriptionOnAmazonPurchaseLinkClickedAndroidViewViewOnClickListener;
    /**
     * Cached like the field above it: null until a pass sees a non-null fragment, then kept and
     * re-pointed on each later pass.
     */
    private OnClickListenerImpl1 mFragmentProductDescriptionOnBanixPurchaseLinkClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mFragmentProductDescriptionOnContactDetailsClickedAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a new fragmentProductDescription, bit 0x2 a full invalidation; all bits set
     * until the first pass.
     */
    private long mDirtyFlags = -1L;

    /**
     * This is the inflation entry point: mapBindings walks root once and returns the slot array
     * that the private constructor unpacks.
     */
    public FragmentProductDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root, the three tagged views and the five views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentProductDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 always holds the root of the mapped tree, cast here to ScrollView; a different
        // root type in the layout would fail this cast.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the tags that mapBindings used to find these views leaves no binding tag on
        // them after construction.
        this.mboundView0.setTag(null);
        this.imageViewAmazonLink.setTag(null);
        this.imageViewBanixLink.setTag(null);
        this.textViewContactNumber.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Queues the first pass, which sets the listeners to null while no fragment is bound yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards only mDirtyFlags; requestRebind is called after the lock is released.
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
            // Example: right after setFragmentProductDescription the flags hold 0x1, so this
            // reports true until executeBindings zeroes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 is the id of the fragmentProductDescription variable. Any other id is reported as false.
        if (9 == variableId) {
            // A non-null variable that is not a FragmentProductDescription fails this cast with
            // ClassCastException.
            setFragmentProductDescription((FragmentProductDescription) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragmentProductDescription(@Nullable FragmentProductDescription FragmentProductDescription) {
        this.mFragmentProductDescription = FragmentProductDescription;
        synchronized (this) {
            // OR keeps any pending invalidation bit: 0x2 | 0x1 = 0x3, and both changes still lead
            // to a single pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that variable id 9 changed before the rebind is queued.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is tracked and none can dirty this
        // binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means a setter that runs during this pass sets a
        // fresh bit and gets a pass of its own instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so both blocks below work on the same fragment reference.
        FragmentProductDescription fragmentProductDescription = mFragmentProductDescription;
        android.view.View.OnClickListener fragmentProductDescriptionOnAmazonPurchaseLinkClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentProductDescriptionOnBanixPurchaseLinkClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentProductDescriptionOnContactDetailsClickedAndroidViewViewOnClickListener = null;

        // Example: flags 0x1 give 0x1 & 0x3 = 1 and flags 0x2 give 2, so either change runs this
        // block; flags of 0 skip all the work.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null fragmentProductDescription the listeners stay null, and the
            // setOnClickListener calls below remove any earlier ones. The cached listener objects
            // are reused.
            if (fragmentProductDescription != null) {
                // read fragmentProductDescription::onAmazonPurchaseLinkClicked
                fragmentProductDescriptionOnAmazonPurchaseLinkClickedAndroidViewViewOnClickListener = (((mFragmentProductDescriptionOnAmazonPurchaseLinkClickedAndroidViewViewOnClickListener == null) ? (mFragmentProductDescriptionOnAmazonPurchaseLinkClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentProductDescriptionOnAmazonPurchaseLinkClickedAndroidViewViewOnClickListener).setValue(fragmentProductDescription));
                // read fragmentProductDescription::onBanixPurchaseLinkClicked
                fragmentProductDescriptionOnBanixPurchaseLinkClickedAndroidViewViewOnClickListener = (((mFragmentProductDescriptionOnBanixPurchaseLinkClickedAndroidViewViewOnClickListener == null) ? (mFragmentProductDescriptionOnBanixPurchaseLinkClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentProductDescriptionOnBanixPurchaseLinkClickedAndroidViewViewOnClickListener).setValue(fragmentProductDescription));
                // read fragmentProductDescription::onContactDetailsClicked
                fragmentProductDescriptionOnContactDetailsClickedAndroidViewViewOnClickListener = (((mFragmentProductDescriptionOnContactDetailsClickedAndroidViewViewOnClickListener == null) ? (mFragmentProductDescriptionOnContactDetailsClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mFragmentProductDescriptionOnContactDetailsClickedAndroidViewViewOnClickListener).setValue(fragmentProductDescription));
            }
        }
        // Uses the same mask as above, so the views are touched exactly when the listeners were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageViewAmazonLink.setOnClickListener(fragmentProductDescriptionOnAmazonPurchaseLinkClickedAndroidViewViewOnClickListener);
            this.imageViewBanixLink.setOnClickListener(fragmentProductDescriptionOnBanixPurchaseLinkClickedAndroidViewViewOnClickListener);
            this.textViewContactNumber.setOnClickListener(fragmentProductDescriptionOnContactDetailsClickedAndroidViewViewOnClickListener);
        }
    }

    /**
     * Forwards clicks to FragmentProductDescription.onAmazonPurchaseLinkClicked. setValue returns
     * null for a null fragment, so the view then gets no listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Set only through setValue, which executeBindings calls only with a non-null fragment, so
         * an attached listener has a target.
         */
        private FragmentProductDescription value;

        /**
         * Returning this lets executeBindings create or reuse, point and assign the listener in
         * one expression.
         */
        public OnClickListenerImpl setValue(FragmentProductDescription value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through unchanged.
            this.value.onAmazonPurchaseLinkClicked(arg0);
        }
    }

    /**
     * Same pattern as OnClickListenerImpl, targeting onBanixPurchaseLinkClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private FragmentProductDescription value;

        public OnClickListenerImpl1 setValue(FragmentProductDescription value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with its view, to the second link's handler on the current
            // fragment.
            this.value.onBanixPurchaseLinkClicked(arg0);
        }
    }

    /**
     * Same pattern as OnClickListenerImpl, targeting onContactDetailsClicked.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private FragmentProductDescription value;

        public OnClickListenerImpl2 setValue(FragmentProductDescription value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with its view, to the contact handler on the current fragment.
            this.value.onContactDetailsClicked(arg0);
        }
    }
}
