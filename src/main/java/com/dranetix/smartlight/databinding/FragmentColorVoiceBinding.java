/*
 * Gives typed access to the twelve required child views of the fragment_color_voice layout: three
 * FloatingActionButtons, one ImageView, two LinearLayouts, three RelativeLayouts and three
 * TextViews, all below a RelativeLayout root. Construction always runs through bind, either called
 * directly on an existing view or reached through the inflate overloads. bind checks the ids one
 * by one in field order, so a layout missing several views reports only the first. The fields are
 * final and public, so callers read views straight from them, and the references never change
 * after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dranetix.smartlight.R;

public final class FragmentColorVoiceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the child views below.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fragmentColorVoiceFloatingBtnInfo;

  @NonNull
  public final FloatingActionButton fragmentColorVoiceFloatingBtnLanguage;

  @NonNull
  public final FloatingActionButton fragmentColorVoiceFloatingBtnSetting;

  @NonNull
  public final ImageView fragmentColorVoiceImageviewVoice;

  @NonNull
  public final LinearLayout fragmentColorVoiceLlMenu;

  /**
   * This and the next two RelativeLayouts are children found by id; findChildViewById skips the
   * root, so none of them can be rootView itself.
   */
  @NonNull
  public final RelativeLayout fragmentColorVoiceRelativelayoutMenu;

  @NonNull
  public final RelativeLayout fragmentColorVoiceRelativelayoutVoice;

  @NonNull
  public final RelativeLayout fragmentColorVoiceRelativelayoutVoiceIcon;

  @NonNull
  public final TextView fragmentColorVoiceTextviewResult;

  @NonNull
  public final TextView fragmentColorVoiceTextviewSelectedLanguage;

  @NonNull
  public final TextView fragmentColorVoiceTextviewTag;

  /**
   * Bound from the id frg_color_voice_llayout_bottom, whose prefix differs from the other ids in
   * this layout.
   */
  @NonNull
  public final LinearLayout frgColorVoiceLlayoutBottom;

  /**
   * Takes the views in the same order bind finds them; swapping two arguments of the same type,
   * such as the three FloatingActionButtons, would still compile but hand out the wrong views.
   */
  private FragmentColorVoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fragmentColorVoiceFloatingBtnInfo,
      @NonNull FloatingActionButton fragmentColorVoiceFloatingBtnLanguage,
      @NonNull FloatingActionButton fragmentColorVoiceFloatingBtnSetting,
      @NonNull ImageView fragmentColorVoiceImageviewVoice,
      @NonNull LinearLayout fragmentColorVoiceLlMenu,
      @NonNull RelativeLayout fragmentColorVoiceRelativelayoutMenu,
      @NonNull RelativeLayout fragmentColorVoiceRelativelayoutVoice,
      @NonNull RelativeLayout fragmentColorVoiceRelativelayoutVoiceIcon,
      @NonNull TextView fragmentColorVoiceTextviewResult,
      @NonNull TextView fragmentColorVoiceTextviewSelectedLanguage,
      @NonNull TextView fragmentColorVoiceTextviewTag,
      @NonNull LinearLayout frgColorVoiceLlayoutBottom) {
    this.rootView = rootView;
    this.fragmentColorVoiceFloatingBtnInfo = fragmentColorVoiceFloatingBtnInfo;
    this.fragmentColorVoiceFloatingBtnLanguage = fragmentColorVoiceFloatingBtnLanguage;
    this.fragmentColorVoiceFloatingBtnSetting = fragmentColorVoiceFloatingBtnSetting;
    this.fragmentColorVoiceImageviewVoice = fragmentColorVoiceImageviewVoice;
    this.fragmentColorVoiceLlMenu = fragmentColorVoiceLlMenu;
    this.fragmentColorVoiceRelativelayoutMenu = fragmentColorVoiceRelativelayoutMenu;
    this.fragmentColorVoiceRelativelayoutVoice = fragmentColorVoiceRelativelayoutVoice;
    this.fragmentColorVoiceRelativelayoutVoiceIcon = fragmentColorVoiceRelativelayoutVoiceIcon;
    this.fragmentColorVoiceTextviewResult = fragmentColorVoiceTextviewResult;
    this.fragmentColorVoiceTextviewSelectedLanguage = fragmentColorVoiceTextviewSelectedLanguage;
    this.fragmentColorVoiceTextviewTag = fragmentColorVoiceTextviewTag;
    this.frgColorVoiceLlayoutBottom = frgColorVoiceLlayoutBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColorVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: the result is unattached, and its root has no parent-supplied layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColorVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null it is used only to build layout parameters for the root; attaching
    // is left to addView so the root is added in exactly one place.
    View root = inflater.inflate(R.layout.fragment_color_voice, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColorVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.fragment_color_voice_floating_btn_info;
      // Each lookup searches only the root's descendants and yields null when nothing matches; a
      // match of the wrong class throws ClassCastException at this assignment instead of reaching
      // the missing-id path.
      FloatingActionButton fragmentColorVoiceFloatingBtnInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentColorVoiceFloatingBtnInfo == null) {
        break missingId;
      }

      id = R.id.fragment_color_voice_floating_btn_language;
      FloatingActionButton fragmentColorVoiceFloatingBtnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentColorVoiceFloatingBtnLanguage == null) {
        break missingId;
      }

      id = R.id.fragment_color_voice_floating_btn_setting;
      FloatingActionButton fragmentColorVoiceFloatingBtnSetting = ViewBindings.findChildViewById(rootView, id);
      if (fragmentColorVoiceFloatingBtnSetting == null) {
        break missingId;
      }

      id = R.id.fragment_color_voice_imageview_voice;
      ImageView fragmentColorVoiceImageviewVoice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentColorVoiceImageviewVoice == null) {
        break missingId;
      }

      id = R.id.fragment_color_voice_ll_menu;
      LinearLayout fragmentColorVoiceLlMenu = ViewBindings.findChildViewById(rootView, id);
      if (fragmentColorVoiceLlMenu == null) {
        break missingId;
      }

      id = R.id.fragment_color_voice_relativelayout_menu;
      RelativeLayout fragmentColorVoiceRelativelayoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (fragmentColorVoiceRelativelayoutMenu == null) {
        break missingId;
      }

      id = R.id.fragment_color_voice_relativelayout_voice;
      RelativeLayout fragmentColorVoiceRelativelayoutVoice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentColorVoiceRelativelayoutVoice == null) {
        break missingId;
      }

      id = R.id.fragment_color_voice_relativelayout_voice_icon;
      RelativeLayout fragmentColorVoiceRelativelayoutVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentColorVoiceRelativelayoutVoiceIcon == null) {
        break missingId;
      }

      id = R.id.fragment_color_voice_textview_result;
      TextView fragmentColorVoiceTextviewResult = ViewBindings.findChildViewById(rootView, id);
      if (fragmentColorVoiceTextviewResult == null) {
        break missingId;
      }

      id = R.id.fragment_color_voice_textview_selected_language;
      TextView fragmentColorVoiceTextviewSelectedLanguage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentColorVoiceTextviewSelectedLanguage == null) {
        break missingId;
      }

      id = R.id.fragment_color_voice_textview_tag;
      TextView fragmentColorVoiceTextviewTag = ViewBindings.findChildViewById(rootView, id);
      if (fragmentColorVoiceTextviewTag == null) {
        break missingId;
      }

      // Checked last, so it is reported only if all eleven views before it were found.
      id = R.id.frg_color_voice_llayout_bottom;
      LinearLayout frgColorVoiceLlayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (frgColorVoiceLlayoutBottom == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a RelativeLayout.
      return new FragmentColorVoiceBinding((RelativeLayout) rootView,
          fragmentColorVoiceFloatingBtnInfo, fragmentColorVoiceFloatingBtnLanguage,
          fragmentColorVoiceFloatingBtnSetting, fragmentColorVoiceImageviewVoice,
          fragmentColorVoiceLlMenu, fragmentColorVoiceRelativelayoutMenu,
          fragmentColorVoiceRelativelayoutVoice, fragmentColorVoiceRelativelayoutVoiceIcon,
          fragmentColorVoiceTextviewResult, fragmentColorVoiceTextviewSelectedLanguage,
          fragmentColorVoiceTextviewTag, frgColorVoiceLlayoutBottom);
    }
    // getResourceName turns the int id into its package:type/name form; for example, when only the
    // tag view is absent the message ends in id/fragment_color_voice_textview_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
