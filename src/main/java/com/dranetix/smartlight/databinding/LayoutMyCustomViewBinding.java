/*
 * Binds layout_my_custom_view, keeping its root RelativeLayout and five child views found by id.
 * inflate ends in bind, which resolves each snake_case id into a camelCase field. For example,
 * layout_showcase_voice_iv_close becomes layoutShowcaseVoiceIvClose. bind throws naming the first
 * id it cannot find.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.Views.flowlayout.FlowLayout;

/**
 * Expose the inflation and binding of layout layout_my_custom_view for ease of use.
 */
public final class LayoutMyCustomViewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FlowLayout layoutShowcaseVoiceFlowlayoutColor;

  public final FlowLayout layoutShowcaseVoiceFlowlayoutCommand;

  public final AppCompatImageView layoutShowcaseVoiceIvClose;

  public final RelativeLayout layoutShowcaseVoiceRlHeader;

  public final TextView layoutShowcaseVoiceTvTitle;

  private LayoutMyCustomViewBinding(RelativeLayout rootView,
      FlowLayout layoutShowcaseVoiceFlowlayoutColor,
      FlowLayout layoutShowcaseVoiceFlowlayoutCommand,
      AppCompatImageView layoutShowcaseVoiceIvClose, RelativeLayout layoutShowcaseVoiceRlHeader,
      TextView layoutShowcaseVoiceTvTitle) {
    this.rootView = rootView;
    this.layoutShowcaseVoiceFlowlayoutColor = layoutShowcaseVoiceFlowlayoutColor;
    this.layoutShowcaseVoiceFlowlayoutCommand = layoutShowcaseVoiceFlowlayoutCommand;
    this.layoutShowcaseVoiceIvClose = layoutShowcaseVoiceIvClose;
    this.layoutShowcaseVoiceRlHeader = layoutShowcaseVoiceRlHeader;
    this.layoutShowcaseVoiceTvTitle = layoutShowcaseVoiceTvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the view is returned detached and without container layout
   * params.
   */
  public static LayoutMyCustomViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutMyCustomViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params without attaching;
    // addView then attaches when asked, requiring a non-null parent.
    View root = inflater.inflate(R.layout.layout_my_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutMyCustomViewBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so breaking out leaves it on the missing view; the
    // color FlowLayout is checked first, then the command FlowLayout, close image, header and
    // title, which decides what is reported when several are absent.
    missingId: {
      id = R.id.layout_showcase_voice_flowlayout_color;
      // A null result here means no view below rootView has this id.
      FlowLayout layoutShowcaseVoiceFlowlayoutColor = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowcaseVoiceFlowlayoutColor == null) {
        break missingId;
      }

      id = R.id.layout_showcase_voice_flowlayout_command;
      FlowLayout layoutShowcaseVoiceFlowlayoutCommand = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowcaseVoiceFlowlayoutCommand == null) {
        break missingId;
      }

      id = R.id.layout_showcase_voice_iv_close;
      AppCompatImageView layoutShowcaseVoiceIvClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowcaseVoiceIvClose == null) {
        break missingId;
      }

      id = R.id.layout_showcase_voice_rl_header;
      RelativeLayout layoutShowcaseVoiceRlHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowcaseVoiceRlHeader == null) {
        break missingId;
      }

      id = R.id.layout_showcase_voice_tv_title;
      TextView layoutShowcaseVoiceTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowcaseVoiceTvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root is cast to RelativeLayout,
      // which throws ClassCastException for another root type.
      return new LayoutMyCustomViewBinding((RelativeLayout) rootView,
          layoutShowcaseVoiceFlowlayoutColor, layoutShowcaseVoiceFlowlayoutCommand,
          layoutShowcaseVoiceIvClose, layoutShowcaseVoiceRlHeader, layoutShowcaseVoiceTvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message reads
    // Missing required view with ID: followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
