/*
 * Declares the data-binding holder for the contact-us layout: twenty-three view references plus a
 * bindable FragmentContactUs variable that layout expressions can read. The class is abstract. A
 * concrete subclass supplies setFragmentContactUs, while this class provides the getter and the
 * static entry points. Every inflate and bind overload goes through ViewDataBinding with the fixed
 * contact-us layout id. The overloads that are not deprecated supply DataBindingUtil's default
 * component, and bind casts its result down to this class.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dranetix.smartlight.R;
import com.dranetix.smartlight.fragments.FragmentContactUs;

public abstract class FragmentContactUsBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabFacebook;

  @NonNull
  public final FloatingActionButton fabInstagram;

  @NonNull
  public final FloatingActionButton fabLinkedIn;

  @NonNull
  public final FloatingActionButton fabWhatsApp;

  @NonNull
  public final FloatingActionButton fabYoutube;

  @NonNull
  public final AppCompatImageView imageViewEmail;

  @NonNull
  public final ImageView imageViewEmailNavigate;

  @NonNull
  public final AppCompatImageView imageViewLocation;

  @NonNull
  public final AppCompatImageView imageViewSales;

  @NonNull
  public final AppCompatImageView imageViewTechSupport;

  @NonNull
  public final AppCompatImageView imageViewWebsite;

  @NonNull
  public final ImageView imageViewWebsiteNavigate;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final RelativeLayout relativeLayoutEmail;

  @NonNull
  public final RelativeLayout relativeLayoutOfficeAddress;

  @NonNull
  public final RelativeLayout relativeLayoutSales;

  @NonNull
  public final RelativeLayout relativeLayoutTechSupport;

  @NonNull
  public final RelativeLayout relativeLayoutWebsite;

  @NonNull
  public final TextView textViewEmail;

  @NonNull
  public final TextView textViewOfficeAddress;

  @NonNull
  public final TextView textViewSales;

  @NonNull
  public final TextView textViewTechSupport;

  @NonNull
  public final TextView textViewWebsite;

  @Bindable
  protected FragmentContactUs mFragmentContactUs;

  /**
   * Called by the concrete subclass with views already resolved from _root; _localFieldCount is
   * passed unchanged to ViewDataBinding.
   */
  protected FragmentContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabFacebook, FloatingActionButton fabInstagram,
      FloatingActionButton fabLinkedIn, FloatingActionButton fabWhatsApp,
      FloatingActionButton fabYoutube, AppCompatImageView imageViewEmail,
      ImageView imageViewEmailNavigate, AppCompatImageView imageViewLocation,
      AppCompatImageView imageViewSales, AppCompatImageView imageViewTechSupport,
      AppCompatImageView imageViewWebsite, ImageView imageViewWebsiteNavigate,
      LinearLayout mainContent, RelativeLayout relativeLayoutEmail,
      RelativeLayout relativeLayoutOfficeAddress, RelativeLayout relativeLayoutSales,
      RelativeLayout relativeLayoutTechSupport, RelativeLayout relativeLayoutWebsite,
      TextView textViewEmail, TextView textViewOfficeAddress, TextView textViewSales,
      TextView textViewTechSupport, TextView textViewWebsite) {
    // Hands the binding component, the root view and the local field count to ViewDataBinding
    // before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.fabFacebook = fabFacebook;
    this.fabInstagram = fabInstagram;
    this.fabLinkedIn = fabLinkedIn;
    this.fabWhatsApp = fabWhatsApp;
    this.fabYoutube = fabYoutube;
    this.imageViewEmail = imageViewEmail;
    this.imageViewEmailNavigate = imageViewEmailNavigate;
    this.imageViewLocation = imageViewLocation;
    this.imageViewSales = imageViewSales;
    this.imageViewTechSupport = imageViewTechSupport;
    this.imageViewWebsite = imageViewWebsite;
    this.imageViewWebsiteNavigate = imageViewWebsiteNavigate;
    this.mainContent = mainContent;
    this.relativeLayoutEmail = relativeLayoutEmail;
    this.relativeLayoutOfficeAddress = relativeLayoutOfficeAddress;
    this.relativeLayoutSales = relativeLayoutSales;
    this.relativeLayoutTechSupport = relativeLayoutTechSupport;
    this.relativeLayoutWebsite = relativeLayoutWebsite;
    this.textViewEmail = textViewEmail;
    this.textViewOfficeAddress = textViewOfficeAddress;
    this.textViewSales = textViewSales;
    this.textViewTechSupport = textViewTechSupport;
    this.textViewWebsite = textViewWebsite;
  }

  /**
   * Implemented by the concrete binding; it accepts null, which the getter then returns.
   */
  public abstract void setFragmentContactUs(@Nullable FragmentContactUs fragmentContactUs);

  /**
   * Returns whatever was last stored in mFragmentContactUs, or null if nothing has been set.
   */
  @Nullable
  public FragmentContactUs getFragmentContactUs() {
    return mFragmentContactUs;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets a caller choose the binding component explicitly.
   */
  @NonNull
  @Deprecated
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding both happen inside ViewDataBinding, keyed by the contact-us layout id;
    // root and attachToRoot are passed straight through.
    return ViewDataBinding.<FragmentContactUsBinding>inflateInternal(inflater, R.layout.fragment_contact_us, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is created detached; this goes through the deprecated
    // overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToRoot is false, so the root view is not added to any container.
    return ViewDataBinding.<FragmentContactUsBinding>inflateInternal(inflater, R.layout.fragment_contact_us, null, false, component);
  }

  public static FragmentContactUsBinding bind(@NonNull View view) {
    // For a view that has already been inflated; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view; the result comes back typed
    // as ViewDataBinding and is cast down.
    return (FragmentContactUsBinding)bind(component, view, R.layout.fragment_contact_us);
  }
}
