package com.libRG;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the libRG CustomTextView library, which no registry serves. The app uses it as a
 * colour swatch (setBackgroundColor, setVisibility), which a platform TextView inflated from XML
 * does as is.
 */
public class CustomTextView extends TextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
