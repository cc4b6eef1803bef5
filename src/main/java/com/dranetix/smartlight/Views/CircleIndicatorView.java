/*
 * A plain View with only the inflation constructor, so it draws nothing beyond its background and
 * holds no state.
 */
package com.dranetix.smartlight.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page indicator of the intro pager in activity_appintro. No code drives it yet.
 */
public class CircleIndicatorView extends View {

    public CircleIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
