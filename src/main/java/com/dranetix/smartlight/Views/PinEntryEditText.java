/*
 * Behaves exactly as AppCompatEditText. Only the XML inflation constructor is declared, so code
 * cannot build it from a context alone.
 */
package com.dranetix.smartlight.Views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input for the verification code of activity_verify_register_account.
 */
public class PinEntryEditText extends AppCompatEditText {

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
