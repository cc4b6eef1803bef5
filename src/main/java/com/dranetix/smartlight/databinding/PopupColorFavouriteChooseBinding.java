/*
 * Binds the popup_color_favourite_choose layout to typed fields. These include a ColorPicker, an
 * IndicatorSeekBar between two brightness icons, a CustomTextView for the selected color, and an
 * included header exposed as a nested CustomActionbarBinding. inflate creates the layout and
 * passes its root to bind. bind casts the root, then resolves each child in order, binding the
 * header through CustomActionbarBinding.bind, and builds the instance only when every lookup
 * returned a view. A missing child ends binding with a NullPointerException naming its id.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.libRG.CustomTextView;
import com.dranetix.smartlight.R;
import com.dranetix.smartlight.Views.ColorPicker;
import com.warkiz.widget.IndicatorSeekBar;

public final class PopupColorFavouriteChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's own ColorPicker view class, so the found view must be of that class or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ColorPicker baseColorPicker;

  /**
   * This is the root layout itself, cast in bind. It is not looked up by id.
   */
  @NonNull
  public final RelativeLayout fragmentColorWheelMain;

  /**
   * A nested binding, not a view. Its views are reached through this object, and its root is the
   * header view found in bind.
   */
  @NonNull
  public final CustomActionbarBinding fragmentFavouriteColorHeader;

  @NonNull
  public final RelativeLayout fragmentFavouriteColorRelativelayoutSelected;

  @NonNull
  public final IndicatorSeekBar frgFavouriteColorIndicatorSeekbar;

  @NonNull
  public final AppCompatImageView frgFavouriteColorIvFullBrightness;

  @NonNull
  public final AppCompatImageView frgFavouriteColorIvLowBrightness;

  @NonNull
  public final RelativeLayout frgFavouriteColorRlBottom;

  @NonNull
  public final CustomTextView frgFavouriteColorSelectedColor;

  private PopupColorFavouriteChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorPicker baseColorPicker, @NonNull RelativeLayout fragmentColorWheelMain,
      @NonNull CustomActionbarBinding fragmentFavouriteColorHeader,
      @NonNull RelativeLayout fragmentFavouriteColorRelativelayoutSelected,
      @NonNull IndicatorSeekBar frgFavouriteColorIndicatorSeekbar,
      @NonNull AppCompatImageView frgFavouriteColorIvFullBrightness,
      @NonNull AppCompatImageView frgFavouriteColorIvLowBrightness,
      @NonNull RelativeLayout frgFavouriteColorRlBottom,
      @NonNull CustomTextView frgFavouriteColorSelectedColor) {
    this.rootView = rootView;
    this.baseColorPicker = baseColorPicker;
    this.fragmentColorWheelMain = fragmentColorWheelMain;
    this.fragmentFavouriteColorHeader = fragmentFavouriteColorHeader;
    this.fragmentFavouriteColorRelativelayoutSelected = fragmentFavouriteColorRelativelayoutSelected;
    this.frgFavouriteColorIndicatorSeekbar = frgFavouriteColorIndicatorSeekbar;
    this.frgFavouriteColorIvFullBrightness = frgFavouriteColorIvFullBrightness;
    this.frgFavouriteColorIvLowBrightness = frgFavouriteColorIvLowBrightness;
    this.frgFavouriteColorRlBottom = frgFavouriteColorRlBottom;
    this.frgFavouriteColorSelectedColor = frgFavouriteColorSelectedColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupColorFavouriteChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupColorFavouriteChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root for bind. The optional
    // attach is done manually below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_color_favourite_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupColorFavouriteChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks to the throw after the block, so the constructor only ever gets
    // non-null views.
    missingId: {
      id = R.id.baseColorPicker;
      ColorPicker baseColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (baseColorPicker == null) {
        break missingId;
      }

      // This cast runs after the color picker was found but before the other children, so a root
      // of another type fails here with ClassCastException.
      RelativeLayout fragmentColorWheelMain = (RelativeLayout) rootView;

      id = R.id.fragment_favourite_color_header;
      // The header is fetched as a plain View because its type comes from the included layout. The
      // binding for it is built on the next step.
      View fragmentFavouriteColorHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFavouriteColorHeader == null) {
        break missingId;
      }
      // The header's own children are resolved by CustomActionbarBinding.bind, not in this block.
      // An error raised there does not pass through the break or the throw below.
      CustomActionbarBinding binding_fragmentFavouriteColorHeader = CustomActionbarBinding.bind(fragmentFavouriteColorHeader);

      // id is set again before each later lookup, so a break always leaves it naming the view that
      // was not found.
      id = R.id.fragment_favourite_color_relativelayout_selected;
      RelativeLayout fragmentFavouriteColorRelativelayoutSelected = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFavouriteColorRelativelayoutSelected == null) {
        break missingId;
      }

      id = R.id.frg_favourite_color_indicator_seekbar;
      IndicatorSeekBar frgFavouriteColorIndicatorSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (frgFavouriteColorIndicatorSeekbar == null) {
        break missingId;
      }

      id = R.id.frg_favourite_color_iv_full_brightness;
      AppCompatImageView frgFavouriteColorIvFullBrightness = ViewBindings.findChildViewById(rootView, id);
      if (frgFavouriteColorIvFullBrightness == null) {
        break missingId;
      }

      id = R.id.frg_favourite_color_iv_low_brightness;
      AppCompatImageView frgFavouriteColorIvLowBrightness = ViewBindings.findChildViewById(rootView, id);
      if (frgFavouriteColorIvLowBrightness == null) {
        break missingId;
      }

      id = R.id.frg_favourite_color_rl_bottom;
      RelativeLayout frgFavouriteColorRlBottom = ViewBindings.findChildViewById(rootView, id);
      if (frgFavouriteColorRlBottom == null) {
        break missingId;
      }

      id = R.id.frg_favourite_color_selected_color;
      CustomTextView frgFavouriteColorSelectedColor = ViewBindings.findChildViewById(rootView, id);
      if (frgFavouriteColorSelectedColor == null) {
        break missingId;
      }

      return new PopupColorFavouriteChooseBinding((RelativeLayout) rootView, baseColorPicker,
          fragmentColorWheelMain, binding_fragmentFavouriteColorHeader,
          fragmentFavouriteColorRelativelayoutSelected, frgFavouriteColorIndicatorSeekbar,
          frgFavouriteColorIvFullBrightness, frgFavouriteColorIvLowBrightness,
          frgFavouriteColorRlBottom, frgFavouriteColorSelectedColor);
    }
    // For example, if the selected-color text view is absent, id holds
    // R.id.frg_favourite_color_selected_color, and the message ends with that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
