/*
 * Only the two-argument constructor is declared, so it can be inflated from XML but cannot be
 * created in code from a context alone.
 */
package com.dranetix.smartlight.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

/**
 * Day toggle of the alarm screens (raw_days_list_item): shows the day name both on and off, and its
 * checked state says whether the alarm repeats on that day.
 */
public class CustomToggleButton extends ToggleButton {

    public CustomToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
