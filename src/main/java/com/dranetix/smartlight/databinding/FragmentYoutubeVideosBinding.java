/*
 * Declares the data-binding holder for fragment_youtube_videos: six final view references set once
 * in the constructor, plus one bindable variable holding the owning fragment. Every inflate and
 * bind overload funnels into ViewDataBinding's inflateInternal or bind with this layout's id. The
 * overloads without a component argument fill in DataBindingUtil's default component. The concrete
 * FragmentYoutubeVideosBindingImpl supplies setFragmentYoutubeVideos and the binding pass.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.fragments.FragmentYoutubeVideos;

public abstract class FragmentYoutubeVideosBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayoutLoadingVideos;

  @NonNull
  public final LinearLayout linearLayoutNoVideosFound;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Written only through setFragmentYoutubeVideos; it stays null until a fragment is set, so
   * getFragmentYoutubeVideos can return null.
   */
  @Bindable
  protected FragmentYoutubeVideos mFragmentYoutubeVideos;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks for change
   * listeners; the views arrive already resolved, so this constructor does no lookups.
   */
  protected FragmentYoutubeVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayoutLoadingVideos, LinearLayout linearLayoutNoVideosFound,
      ProgressBar progressBar2, RecyclerView recyclerView, TextView textView2, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayoutLoadingVideos = linearLayoutLoadingVideos;
    this.linearLayoutNoVideosFound = linearLayoutNoVideosFound;
    this.progressBar2 = progressBar2;
    this.recyclerView = recyclerView;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  public abstract void setFragmentYoutubeVideos(@Nullable FragmentYoutubeVideos fragmentYoutubeVideos);

  @Nullable
  public FragmentYoutubeVideos getFragmentYoutubeVideos() {
    return mFragmentYoutubeVideos;
  }

  @NonNull
  public static FragmentYoutubeVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so the four-argument overload does the work;
    // attachToRoot true adds the root to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentYoutubeVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentYoutubeVideosBinding>inflateInternal(inflater, R.layout.fragment_youtube_videos, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentYoutubeVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentYoutubeVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and has no
    // parent layout params.
    return ViewDataBinding.<FragmentYoutubeVideosBinding>inflateInternal(inflater, R.layout.fragment_youtube_videos, null, false, component);
  }

  @NonNull
  public static FragmentYoutubeVideosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentYoutubeVideosBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the base call picks the binding by the layout id passed
    // here, and the result is cast to this type.
    return (FragmentYoutubeVideosBinding)bind(component, view, R.layout.fragment_youtube_videos);
  }
}
