package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Stand-in for the warkiz IndicatorSeekBar library, which no registry serves. The app's layouts
 * place it as a brightness and colour-channel slider and its bindings only hold it, so it is the
 * platform seek bar, inflated from XML.
 */
public class IndicatorSeekBar extends SeekBar {

    /**
     * A plain SeekBar; the library draws an indicator.
     */
    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
