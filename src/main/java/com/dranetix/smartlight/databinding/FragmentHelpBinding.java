/*
 * Abstract binding for the help layout. It exposes the layout's image view and clickable linear
 * layout as final fields, and it holds the nullable FragmentHelp variable that a subclass setter
 * writes and getFragmentHelp reads. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.fragment_help, using either a caller-supplied component or DataBindingUtil's
 * default one. bind wraps a view that is already inflated. Subclasses hand the resolved views to
 * the protected constructor.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.fragments.FragmentHelp;

public abstract class FragmentHelpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewSmartLightUserManual;

  @NonNull
  public final LinearLayout linearLayoutSmartLightUserManual;

  /**
   * The bound variable. It is null until a setter stores a fragment, and null may also be stored
   * on purpose.
   */
  @Bindable
  protected FragmentHelp mFragmentHelp;

  protected FragmentHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewSmartLightUserManual, LinearLayout linearLayoutSmartLightUserManual) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewSmartLightUserManual = imageViewSmartLightUserManual;
    this.linearLayoutSmartLightUserManual = linearLayoutSmartLightUserManual;
  }

  /**
   * Implementations store the fragment and schedule a rebind, so the change reaches the views on
   * the next binding pass rather than at once.
   */
  public abstract void setFragmentHelp(@Nullable FragmentHelp fragmentHelp);

  @Nullable
  public FragmentHelp getFragmentHelp() {
    return mFragmentHelp;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHelpBinding>inflateInternal(inflater, R.layout.fragment_help, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false for attaching, so the returned root is detached and the caller
    // must add it to a container.
    return ViewDataBinding.<FragmentHelpBinding>inflateInternal(inflater, R.layout.fragment_help, null, false, component);
  }

  public static FragmentHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for this view, and the cast
    // assumes that binding belongs to fragment_help.
    return (FragmentHelpBinding)bind(component, view, R.layout.fragment_help);
  }
}
