/*
 * Adds nothing to AppCompatEditText but the inflation constructor, so every behaviour, text and
 * enabled state included, is the parent's.
 */
package com.dranetix.smartlight.Views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Text input of the WPS LED count sheet (bottom_sheet_wps_led_config): read with getText and
 * enabled or disabled with the strip-length choice.
 */
public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
