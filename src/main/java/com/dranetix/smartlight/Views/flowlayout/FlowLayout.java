/*
 * onMeasure and onLayout apply the same wrapping rule to the children that are not gone, so the
 * rows measured are the rows placed. A child starts a new row when it would cross the right
 * padding edge, unless it is the first in its row. The height is the sum of the row heights, and
 * the width is that of the widest row.
 */
package com.dranetix.smartlight.Views.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new row when the next child does not fit the
 * width (layout_my_custom_view's colour and command lists).
 */
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // An UNSPECIFIED width gives no edge to wrap at, so every child goes on one row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int rowWidth = 0, rowHeight = 0, usedWidth = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children are measured against the parent's specs less its padding, so a single child
            // may take the full inner width.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A child that would cross the right edge opens the next row.
            if (bounded && rowWidth > 0 && rowWidth + child.getMeasuredWidth() > maxWidth) {
                // The rowWidth > 0 test keeps a child wider than maxWidth alone on its row instead
                // of leaving an empty row. With maxWidth 100 and widths 60, 60 and 120, the rows
                // are 60 | 60 | 120.
                height += rowHeight;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += child.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            usedWidth = Math.max(usedWidth, rowWidth);
        }
        // The last row is added after the loop, because inside it a row is added only on a wrap.
        height += rowHeight;
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right edge in this view's own coordinates, since children are positioned relative to
        // it.
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int width = child.getMeasuredWidth();
            // Same rule as onMeasure: x past the left padding stands for a non-empty row, so a
            // child that is too wide still sits alone on its row.
            if (x > getPaddingLeft() && x + width > right) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            child.layout(x, y, x + width, y + child.getMeasuredHeight());
            x += width;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
