/*
 * A bare View with just the inflation constructor; it keeps no colours and draws only what View
 * itself draws.
 */
package com.dranetix.smartlight.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Palette of solid colours in fragment_color_solid. No code reads it yet.
 */
public class SpectrumPalette extends View {

    public SpectrumPalette(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
