/*
 * Binds the fragment_buy_items layout to a FragmentBuyItems variable through the AndroidX data
 * binding base class. A subclass constructor hands in the six view fields already resolved from
 * the inflated tree. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, and uses the default binding
 * component unless one is passed. The getter returns mFragmentBuyItems as stored, so a subclass's
 * setFragmentBuyItems has to write that field for the getter to see it.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.fragments.FragmentBuyItems;

public abstract class FragmentBuyItemsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageViewACLEDStrip;

  @NonNull
  public final ImageView imageViewDCLEDStrip;

  @NonNull
  public final AppCompatImageView imageViewPowerSocket;

  @NonNull
  public final LinearLayout linearLayoutACStripPurchase;

  @NonNull
  public final LinearLayout linearLayoutDCStripPurchase;

  @NonNull
  public final LinearLayout linearLayoutPowerSocketPurchase;

  /**
   * Holds the layout variable. It stays null until setFragmentBuyItems is called, and the getter
   * hands back whatever is stored here.
   */
  @Bindable
  protected FragmentBuyItems mFragmentBuyItems;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its table of observed
   * fields. The view arguments arrive already found, so this constructor only stores them.
   */
  protected FragmentBuyItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageViewACLEDStrip, ImageView imageViewDCLEDStrip,
      AppCompatImageView imageViewPowerSocket, LinearLayout linearLayoutACStripPurchase,
      LinearLayout linearLayoutDCStripPurchase, LinearLayout linearLayoutPowerSocketPurchase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewACLEDStrip = imageViewACLEDStrip;
    this.imageViewDCLEDStrip = imageViewDCLEDStrip;
    this.imageViewPowerSocket = imageViewPowerSocket;
    this.linearLayoutACStripPurchase = linearLayoutACStripPurchase;
    this.linearLayoutDCStripPurchase = linearLayoutDCStripPurchase;
    this.linearLayoutPowerSocketPurchase = linearLayoutPowerSocketPurchase;
  }

  public abstract void setFragmentBuyItems(@Nullable FragmentBuyItems fragmentBuyItems);

  @Nullable
  public FragmentBuyItems getFragmentBuyItems() {
    return mFragmentBuyItems;
  }

  @NonNull
  public static FragmentBuyItemsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBuyItemsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root. Either way, root supplies
    // the layout parameters for the inflated root.
    return ViewDataBinding.<FragmentBuyItemsBinding>inflateInternal(inflater, R.layout.fragment_buy_items, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBuyItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBuyItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<FragmentBuyItemsBinding>inflateInternal(inflater, R.layout.fragment_buy_items, null, false, component);
  }

  public static FragmentBuyItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBuyItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree came from fragment_buy_items, since bind resolves the binding
    // for that layout id.
    return (FragmentBuyItemsBinding)bind(component, view, R.layout.fragment_buy_items);
  }
}
