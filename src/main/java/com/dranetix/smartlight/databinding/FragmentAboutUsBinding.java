/*
 * Abstract data-binding type for the fragment_about_us layout. It keeps typed references to the
 * layout's views plus two @Bindable variables: a FragmentAboutUs instance and an app version
 * string. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout, and bind
 * delegates to ViewDataBinding's bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The setters are abstract, while the getters return the
 * protected fields directly.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.fragments.FragmentAboutUs;

public abstract class FragmentAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView frgAboutUsIvAppVersion;

  @NonNull
  public final ImageView imageViewAboutUs;

  @NonNull
  public final ImageView imageViewAppPrivacyPolicy;

  @NonNull
  public final LinearLayout linearLayoutAboutUs;

  @NonNull
  public final LinearLayout linearLayoutAppPrivacyPolicy;

  @NonNull
  public final LinearLayout linearLayoutAppVersion;

  @NonNull
  public final TextView textViewAppVersion;

  @NonNull
  public final TextView textViewAppVersionTitle;

  @Bindable
  protected FragmentAboutUs mFragmentAboutUs;

  @Bindable
  protected String mAppVersion;

  /**
   * _bindingComponent and _localFieldCount go straight to ViewDataBinding, which uses the count to
   * size its tracking of observed local fields; the view arguments are stored as given.
   */
  protected FragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView frgAboutUsIvAppVersion, ImageView imageViewAboutUs,
      ImageView imageViewAppPrivacyPolicy, LinearLayout linearLayoutAboutUs,
      LinearLayout linearLayoutAppPrivacyPolicy, LinearLayout linearLayoutAppVersion,
      TextView textViewAppVersion, TextView textViewAppVersionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frgAboutUsIvAppVersion = frgAboutUsIvAppVersion;
    this.imageViewAboutUs = imageViewAboutUs;
    this.imageViewAppPrivacyPolicy = imageViewAppPrivacyPolicy;
    this.linearLayoutAboutUs = linearLayoutAboutUs;
    this.linearLayoutAppPrivacyPolicy = linearLayoutAppPrivacyPolicy;
    this.linearLayoutAppVersion = linearLayoutAppVersion;
    this.textViewAppVersion = textViewAppVersion;
    this.textViewAppVersionTitle = textViewAppVersionTitle;
  }

  public abstract void setFragmentAboutUs(@Nullable FragmentAboutUs fragmentAboutUs);

  @Nullable
  public FragmentAboutUs getFragmentAboutUs() {
    return mFragmentAboutUs;
  }

  public abstract void setAppVersion(@Nullable String appVersion);

  @Nullable
  public String getAppVersion() {
    return mAppVersion;
  }

  /**
   * Unlike the plain view bindings above, attachToRoot is passed straight through to
   * inflateInternal instead of being handled with a separate addView.
   */
  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  @Deprecated
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, null, false, component);
  }

  public static FragmentAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds against the fragment_about_us layout ID and casts the result to this type.
   */
  @Deprecated
  public static FragmentAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAboutUsBinding)bind(component, view, R.layout.fragment_about_us);
  }
}
