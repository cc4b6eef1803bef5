/*
 * Binds the fragment_color layout without data binding. The inflate overloads inflate the layout,
 * attach it by hand when asked and call bind. bind checks eight children in turn before building a
 * holder of final fields: five TextViews, the content FrameLayout, the menu LinearLayout and a
 * RelativeLayout. A missing child stops bind with an exception naming it, so every holder has all
 * eight views. Unlike the alarm color binding, no field aliases the root.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetix.smartlight.R;

public final class FragmentColorBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root view to RelativeLayout to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fragmentColorBtnPattern;

  @NonNull
  public final TextView fragmentColorBtnRgb;

  @NonNull
  public final TextView fragmentColorBtnVoice;

  @NonNull
  public final TextView fragmentColorBtnWheel;

  @NonNull
  public final TextView fragmentColorBtnWhite;

  @NonNull
  public final FrameLayout fragmentColorContentContainer;

  @NonNull
  public final LinearLayout fragmentColorLinearlayoutMenu;

  @NonNull
  public final RelativeLayout fragmentColorRlTab;

  /**
   * Only bind calls this, so each view argument has already passed a null check.
   */
  private FragmentColorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fragmentColorBtnPattern, @NonNull TextView fragmentColorBtnRgb,
      @NonNull TextView fragmentColorBtnVoice, @NonNull TextView fragmentColorBtnWheel,
      @NonNull TextView fragmentColorBtnWhite, @NonNull FrameLayout fragmentColorContentContainer,
      @NonNull LinearLayout fragmentColorLinearlayoutMenu, @NonNull RelativeLayout fragmentColorRlTab) {
    this.rootView = rootView;
    this.fragmentColorBtnPattern = fragmentColorBtnPattern;
    this.fragmentColorBtnRgb = fragmentColorBtnRgb;
    this.fragmentColorBtnVoice = fragmentColorBtnVoice;
    this.fragmentColorBtnWheel = fragmentColorBtnWheel;
    this.fragmentColorBtnWhite = fragmentColorBtnWhite;
    this.fragmentColorContentContainer = fragmentColorContentContainer;
    this.fragmentColorLinearlayoutMenu = fragmentColorLinearlayoutMenu;
    this.fragmentColorRlTab = fragmentColorRlTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and with attachment off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here, so the view is added only once, by addView below, while
    // parent still shapes the layout parameters. Passing attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A lookup that returns null breaks to the throw below, with id holding that lookup's id. The
    // order of the checks decides which missing view is reported first.
    missingId: {
      id = R.id.fragment_color_btn_pattern;
      TextView fragmentColorBtnPattern = ViewBindings.findChildViewById(rootView, id);
      if (fragmentColorBtnPattern == null) {
        break missingId;
      }

      id = R.id.fragment_color_btn_rgb;
      TextView fragmentColorBtnRgb = ViewBindings.findChildViewById(rootView, id);
      if (fragmentColorBtnRgb == null) {
        break missingId;
      }

      id = R.id.fragment_color_btn_voice;
      TextView fragmentColorBtnVoice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentColorBtnVoice == null) {
        break missingId;
      }

      id = R.id.fragment_color_btn_wheel;
      TextView fragmentColorBtnWheel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentColorBtnWheel == null) {
        break missingId;
      }

      id = R.id.fragment_color_btn_white;
      TextView fragmentColorBtnWhite = ViewBindings.findChildViewById(rootView, id);
      if (fragmentColorBtnWhite == null) {
        break missingId;
      }

      id = R.id.fragment_color_content_container;
      FrameLayout fragmentColorContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentColorContentContainer == null) {
        break missingId;
      }

      id = R.id.fragment_color_linearlayout_menu;
      LinearLayout fragmentColorLinearlayoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (fragmentColorLinearlayoutMenu == null) {
        break missingId;
      }

      id = R.id.fragment_color_rl_tab;
      RelativeLayout fragmentColorRlTab = ViewBindings.findChildViewById(rootView, id);
      if (fragmentColorRlTab == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a RelativeLayout; a different root type
      // throws ClassCastException here.
      return new FragmentColorBinding((RelativeLayout) rootView, fragmentColorBtnPattern,
          fragmentColorBtnRgb, fragmentColorBtnVoice, fragmentColorBtnWheel, fragmentColorBtnWhite,
          fragmentColorContentContainer, fragmentColorLinearlayoutMenu, fragmentColorRlTab);
    }
    // Converts the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
