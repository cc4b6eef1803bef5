/*
 * Only the inflation constructor is declared, so it draws and measures exactly as a plain View.
 */
package com.dranetix.smartlight.Views.vumeter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Level meter of fragment_music, a layout no code shows yet.
 */
public class VuMeterView extends View {

    public VuMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
