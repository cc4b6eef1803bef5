/*
 * Declares the typed binding for the product description layout: three ImageViews and five
 * TextViews kept as final fields, plus one bindable FragmentProductDescription variable. Every
 * inflate and bind overload passes fragment_product_description to the library's inflateInternal
 * or bind. The overloads without a component supply DataBindingUtil's default. The setter is
 * abstract and left to a concrete subclass. The getter returns the stored field, which stays null
 * until set.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.fragments.FragmentProductDescription;

public abstract class FragmentProductDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewAmazonLink;

  @NonNull
  public final ImageView imageViewBanixLink;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textViewContactNumber;

  @NonNull
  public final TextView textViewProductDescription;

  /**
   * Written by the subclass's setter and read back through getFragmentProductDescription.
   */
  @Bindable
  protected FragmentProductDescription mFragmentProductDescription;

  protected FragmentProductDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, ImageView imageViewAmazonLink,
      ImageView imageViewBanixLink, TextView textView2, TextView textView3, TextView textView5,
      TextView textViewContactNumber, TextView textViewProductDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.imageViewAmazonLink = imageViewAmazonLink;
    this.imageViewBanixLink = imageViewBanixLink;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textViewContactNumber = textViewContactNumber;
    this.textViewProductDescription = textViewProductDescription;
  }

  public abstract void setFragmentProductDescription(
      @Nullable FragmentProductDescription fragmentProductDescription);

  @Nullable
  public FragmentProductDescription getFragmentProductDescription() {
    return mFragmentProductDescription;
  }

  @NonNull
  public static FragmentProductDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component form with the default component, so callers stay off the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductDescriptionBinding>inflateInternal(inflater, R.layout.fragment_product_description, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the returned root stands alone until the caller adds
    // it to a container.
    return ViewDataBinding.<FragmentProductDescriptionBinding>inflateInternal(inflater, R.layout.fragment_product_description, null, false, component);
  }

  public static FragmentProductDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view inflated elsewhere by its layout id and casts the result to
    // this type.
    return (FragmentProductDescriptionBinding)bind(component, view, R.layout.fragment_product_description);
  }
}
