package com.dranetix.smartlight.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Colour picker of the colour screens (baseColorPicker in fragment_color_wheel,
 * fragment_color_alarml and popup_color_favourite_choose, fragment_color_white). The screens that
 * read a colour from it are not written yet; it gets their members with them.
 */
public class ColorPicker extends View {

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
