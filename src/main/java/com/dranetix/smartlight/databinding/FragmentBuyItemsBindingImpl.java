/*
 * Fills in the FragmentBuyItems binding: the constructor maps the inflated tree into seven view
 * slots and schedules a first bind. In mDirtyFlags, 0x1 marks a new fragment variable and 0x2 a
 * full invalidation. Setters and invalidateAll set these bits under the object's lock and request
 * a rebind, and executeBindings later takes and clears them. When either bit is present,
 * executeBindings points the three purchase rows' click listeners at cached stubs that forward to
 * the fragment's handlers, or clears the listeners if no fragment is set.
 */
package com.dranetix.smartlight.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranetix.smartlight.R;

public class FragmentBuyItemsBindingImpl extends FragmentBuyItemsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the three image views, which are found by id only, to slots 4, 5 and 6 of the bindings
   * array; slots 0 to 3 hold the root and the three purchase rows.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.imageViewDCLEDStrip, 4);
    sViewsWithIds.put(R.id.imageViewACLEDStrip, 5);
    sViewsWithIds.put(R.id.imageViewPowerSocket, 6);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  // variables
  private com.dranetix.smartlight.databinding.FragmentBuyItemsBindingImpl.OnClickListenerImpl mFragmentBuyItemsOnPowerSocketPurchaseClickedAndroidViewViewOnClickListener;
  /**
   * Like the fields beside it, this stub is created on first use and then kept, so later rebinds
   * only change which fragment it forwards to.
   */
  private com.dranetix.smartlight.databinding.FragmentBuyItemsBindingImpl.OnClickListenerImpl1 mFragmentBuyItemsOnDCLedStripPurchaseClickedAndroidViewViewOnClickListener;
  private com.dranetix.smartlight.databinding.FragmentBuyItemsBindingImpl.OnClickListenerImpl2 mFragmentBuyItemsOnACLedStripPurchaseClickedAndroidViewViewOnClickListener;
  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll narrows the flags to 0x2.
   */
  private long mDirtyFlags = -1L;

  public FragmentBuyItemsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the total slot count, indices 0 through 6, which covers the highest index in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentBuyItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // With zero observed local fields, onFieldChange has nothing to handle. The slot order differs
    // from the parameter order: slot 5 is the AC image, 4 the DC image and 6 the socket image, and
    // the rows sit at 2 (AC), 1 (DC) and 3 (socket).
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
      , (android.widget.ImageView) bindings[4]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
      , (android.widget.LinearLayout) bindings[2]
      , (android.widget.LinearLayout) bindings[1]
      , (android.widget.LinearLayout) bindings[3]
      );
    this.linearLayoutACStripPurchase.setTag(null);
    this.linearLayoutDCStripPurchase.setTag(null);
    this.linearLayoutPowerSocketPurchase.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view, so DataBindingUtil lookups on that root return this
    // instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; 0x2 lies inside the 0x3 mask that executeBindings tests, so it
        // already covers any earlier bit.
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
    // Only variable id 4 is accepted; any other id leaves the binding untouched and returns false,
    // and a value of the wrong type fails the cast.
    if (4 == variableId) {
      setFragmentBuyItems((com.dranetix.smartlight.fragments.FragmentBuyItems) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFragmentBuyItems(@Nullable com.dranetix.smartlight.fragments.FragmentBuyItems FragmentBuyItems) {
    this.mFragmentBuyItems = FragmentBuyItems;
    synchronized(this) {
      // ORed in so that a pending 0x2 from invalidateAll is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags in one locked step. A setter that runs during the pass sets fresh
    // bits and requests another rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dranetix.smartlight.databinding.FragmentBuyItemsBindingImpl.OnClickListenerImpl fragmentBuyItemsOnPowerSocketPurchaseClickedAndroidViewViewOnClickListener = null;
    com.dranetix.smartlight.fragments.FragmentBuyItems fragmentBuyItems = mFragmentBuyItems;
    com.dranetix.smartlight.databinding.FragmentBuyItemsBindingImpl.OnClickListenerImpl1 fragmentBuyItemsOnDCLedStripPurchaseClickedAndroidViewViewOnClickListener = null;
    com.dranetix.smartlight.databinding.FragmentBuyItemsBindingImpl.OnClickListenerImpl2 fragmentBuyItemsOnACLedStripPurchaseClickedAndroidViewViewOnClickListener = null;

    // Either bit starts the pass: 0x1 after a setter alone, 0x2 after invalidateAll and 0x3 after
    // both all give a non-zero result against 0x3.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null fragment all three locals stay null, so the rows below lose their click
        // listeners.
        if (fragmentBuyItems != null) {
            // read fragmentBuyItems::onPowerSocketPurchaseClicked
            fragmentBuyItemsOnPowerSocketPurchaseClickedAndroidViewViewOnClickListener = (((this.mFragmentBuyItemsOnPowerSocketPurchaseClickedAndroidViewViewOnClickListener == null) ? (this.mFragmentBuyItemsOnPowerSocketPurchaseClickedAndroidViewViewOnClickListener = new com.dranetix.smartlight.databinding.FragmentBuyItemsBindingImpl.OnClickListenerImpl()) : this.mFragmentBuyItemsOnPowerSocketPurchaseClickedAndroidViewViewOnClickListener).setValue(fragmentBuyItems));
            // read fragmentBuyItems::onDCLedStripPurchaseClicked
            fragmentBuyItemsOnDCLedStripPurchaseClickedAndroidViewViewOnClickListener = (((this.mFragmentBuyItemsOnDCLedStripPurchaseClickedAndroidViewViewOnClickListener == null) ? (this.mFragmentBuyItemsOnDCLedStripPurchaseClickedAndroidViewViewOnClickListener = new com.dranetix.smartlight.databinding.FragmentBuyItemsBindingImpl.OnClickListenerImpl1()) : this.mFragmentBuyItemsOnDCLedStripPurchaseClickedAndroidViewViewOnClickListener).setValue(fragmentBuyItems));
            // read fragmentBuyItems::onACLedStripPurchaseClicked
            fragmentBuyItemsOnACLedStripPurchaseClickedAndroidViewViewOnClickListener = (((this.mFragmentBuyItemsOnACLedStripPurchaseClickedAndroidViewViewOnClickListener == null) ? (this.mFragmentBuyItemsOnACLedStripPurchaseClickedAndroidViewViewOnClickListener = new com.dranetix.smartlight.databinding.FragmentBuyItemsBindingImpl.OnClickListenerImpl2()) : this.mFragmentBuyItemsOnACLedStripPurchaseClickedAndroidViewViewOnClickListener).setValue(fragmentBuyItems));
        }
    }
    // Uses the same mask as the block above, so listeners are applied in exactly the passes that
    // computed them, null ones included.
    if ((dirtyFlags & 0x3L) != 0) {

      this.linearLayoutACStripPurchase.setOnClickListener(fragmentBuyItemsOnACLedStripPurchaseClickedAndroidViewViewOnClickListener);
      this.linearLayoutDCStripPurchase.setOnClickListener(fragmentBuyItemsOnDCLedStripPurchaseClickedAndroidViewViewOnClickListener);
      this.linearLayoutPowerSocketPurchase.setOnClickListener(fragmentBuyItemsOnPowerSocketPurchaseClickedAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.dranetix.smartlight.fragments.FragmentBuyItems value;
    public OnClickListenerImpl setValue(com.dranetix.smartlight.fragments.FragmentBuyItems value) {
      this.value = value;
      // A null fragment yields a null listener, so a view given the result has no click listener
      // at all.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Only views given a non-null setValue result call this, and executeBindings calls setValue
      // only with a non-null fragment.
      this.value.onPowerSocketPurchaseClicked(arg0); 
    }
  }
  /**
   * Same pattern as OnClickListenerImpl, forwarding to the DC strip handler.
   */
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private com.dranetix.smartlight.fragments.FragmentBuyItems value;
    public OnClickListenerImpl1 setValue(com.dranetix.smartlight.fragments.FragmentBuyItems value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onDCLedStripPurchaseClicked(arg0); 
    }
  }
  /**
   * Same pattern again, forwarding to the AC strip handler.
   */
  public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
    private com.dranetix.smartlight.fragments.FragmentBuyItems value;
    public OnClickListenerImpl2 setValue(com.dranetix.smartlight.fragments.FragmentBuyItems value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onACLedStripPurchaseClicked(arg0); 
    }
  }
}
