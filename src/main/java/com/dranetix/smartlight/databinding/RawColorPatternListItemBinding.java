/*
 * Gives typed access to the raw_color_pattern_list_item layout: a RelativeLayout root holding a
 * card, two images, an inner RelativeLayout and a name label. inflate builds the tree and
 * delegates to bind. bind looks up the five children in a fixed order and stops at the first one
 * it cannot find. The result is either a binding with every view present or an exception naming
 * the absent id.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetix.smartlight.R;

/**
 * Fields are final and public, so adapter code can read views directly but cannot replace them.
 */
public final class RawColorPatternListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView rawColorPatternListItemCardviewMain;

  @NonNull
  public final ImageView rawColorPatternListItemImageviewDevice;

  @NonNull
  public final ImageView rawColorPatternListItemImageviewSelector;

  /**
   * This inner RelativeLayout comes from its own id lookup and is a different object from
   * rootView.
   */
  @NonNull
  public final RelativeLayout rawColorPatternListItemRelativelayoutMain;

  @NonNull
  public final TextView rawColorPatternListItemTextviewPatternName;

  /**
   * Every argument has already passed a null check in bind.
   */
  private RawColorPatternListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView rawColorPatternListItemCardviewMain,
      @NonNull ImageView rawColorPatternListItemImageviewDevice,
      @NonNull ImageView rawColorPatternListItemImageviewSelector,
      @NonNull RelativeLayout rawColorPatternListItemRelativelayoutMain,
      @NonNull TextView rawColorPatternListItemTextviewPatternName) {
    this.rootView = rootView;
    this.rawColorPatternListItemCardviewMain = rawColorPatternListItemCardviewMain;
    this.rawColorPatternListItemImageviewDevice = rawColorPatternListItemImageviewDevice;
    this.rawColorPatternListItemImageviewSelector = rawColorPatternListItemImageviewSelector;
    this.rawColorPatternListItemRelativelayoutMain = rawColorPatternListItemRelativelayoutMain;
    this.rawColorPatternListItemTextviewPatternName = rawColorPatternListItemTextviewPatternName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawColorPatternListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params while inflating. Attaching happens separately, through
   * addView, and only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static RawColorPatternListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.raw_color_pattern_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawColorPatternListItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named.
    int id;
    // A break from any step skips the return and lands on the message-building code after the
    // block.
    missingId: {
      // The lookup order decides which id gets reported when several views are absent. If both the
      // card and the selector are missing, the card is reported because it is checked first.
      id = R.id.raw_color_pattern_list_item_cardview_main;
      CardView rawColorPatternListItemCardviewMain = ViewBindings.findChildViewById(rootView, id);
      if (rawColorPatternListItemCardviewMain == null) {
        break missingId;
      }

      id = R.id.raw_color_pattern_list_item_imageview_device;
      ImageView rawColorPatternListItemImageviewDevice = ViewBindings.findChildViewById(rootView, id);
      if (rawColorPatternListItemImageviewDevice == null) {
        break missingId;
      }

      id = R.id.raw_color_pattern_list_item_imageview_selector;
      ImageView rawColorPatternListItemImageviewSelector = ViewBindings.findChildViewById(rootView, id);
      if (rawColorPatternListItemImageviewSelector == null) {
        break missingId;
      }

      // This lookup is for a child, not the root itself, so it can fail independently.
      id = R.id.raw_color_pattern_list_item_relativelayout_main;
      RelativeLayout rawColorPatternListItemRelativelayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (rawColorPatternListItemRelativelayoutMain == null) {
        break missingId;
      }

      id = R.id.raw_color_pattern_list_item_textview_pattern_name;
      TextView rawColorPatternListItemTextviewPatternName = ViewBindings.findChildViewById(rootView, id);
      if (rawColorPatternListItemTextviewPatternName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type raises
      // ClassCastException.
      return new RawColorPatternListItemBinding((RelativeLayout) rootView,
          rawColorPatternListItemCardviewMain, rawColorPatternListItemImageviewDevice,
          rawColorPatternListItemImageviewSelector, rawColorPatternListItemRelativelayoutMain,
          rawColorPatternListItemTextviewPatternName);
    }
    // For example, if only the pattern-name TextView is absent, id holds
    // R.id.raw_color_pattern_list_item_textview_pattern_name, and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
