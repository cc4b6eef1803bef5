/*
 * Declares the data-binding class for the fragment_hardreset layout: seven typed view references
 * and one bindable variable that holds a FragmentHardReset. The class is abstract, and its factory
 * methods delegate to ViewDataBinding, which creates the concrete binding registered for
 * R.layout.fragment_hardreset. The non-deprecated overloads fill in DataBindingUtil's default
 * component and forward to the deprecated ones that take it as an Object. Subclasses supply
 * setFragmentHardReset, and the getter reads the shared protected field.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.fragments.FragmentHardReset;

public abstract class FragmentHardresetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewRefresh;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayoutNoDeviceFound;

  @NonNull
  public final TextView textViewHardResetTitle;

  @NonNull
  public final TextView textViewNoDeviceFoundMessage;

  /**
   * Protected so the subclass setter can write it; null until a setter call stores a value.
   */
  @Bindable
  protected FragmentHardReset mFragmentHardReset;

  /**
   * The three leading arguments go straight to ViewDataBinding; _localFieldCount sizes its
   * bookkeeping for watched observable fields.
   */
  protected FragmentHardresetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewRefresh, ProgressBar progressBar, RecyclerView recyclerView,
      RelativeLayout relativeLayout, RelativeLayout relativeLayoutNoDeviceFound,
      TextView textViewHardResetTitle, TextView textViewNoDeviceFoundMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewRefresh = imageViewRefresh;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.relativeLayoutNoDeviceFound = relativeLayoutNoDeviceFound;
    this.textViewHardResetTitle = textViewHardResetTitle;
    this.textViewNoDeviceFoundMessage = textViewNoDeviceFoundMessage;
  }

  /**
   * Left abstract so the concrete binding decides what storing the variable triggers.
   */
  public abstract void setFragmentHardReset(@Nullable FragmentHardReset fragmentHardReset);

  @Nullable
  public FragmentHardReset getFragmentHardReset() {
    return mFragmentHardReset;
  }

  @NonNull
  public static FragmentHardresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the new tree is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHardresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout and returns the binding created for it, cast to
    // this type.
    return ViewDataBinding.<FragmentHardresetBinding>inflateInternal(inflater, R.layout.fragment_hardreset, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHardresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHardresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout, inflated with no parent and left detached.
    return ViewDataBinding.<FragmentHardresetBinding>inflateInternal(inflater, R.layout.fragment_hardreset, null, false, component);
  }

  public static FragmentHardresetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static FragmentHardresetBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns a base-typed binding, so the cast assumes the view
    // is the root of a fragment_hardreset tree.
    return (FragmentHardresetBinding)bind(component, view, R.layout.fragment_hardreset);
  }
}
