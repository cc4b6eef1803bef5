/*
 * The wheel shader is built in onSizeChanged, and onDraw paints it with a marker placed from mHsv.
 * onTouchEvent rewrites mHsv from the finger position and redraws. mHsv is the single colour
 * state: setColor and touches write it, getColor and onDraw read it, and its value channel is
 * always held at 1.
 */
package com.dranetix.smartlight.Views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Colour wheel of the colour screens: the hue goes round the circle and the saturation out from
 * the white centre. A touch picks the colour under the finger; lifting the finger reports it.
 */
public class ColorPicker extends View {

    /** Hears the colour picked when the finger lifts. */
    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    private final Paint mPaintWheel = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintMarker = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Hue in degrees from 0 to 360, saturation from 0 to 1, value held at 1. It starts at white,
     * since the saturation is 0.
     */
    private final float[] mHsv = {0f, 0f, 1f};
    private OnColorChangedListener mOnColorChangedListener;

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaintMarker.setStyle(Paint.Style.STROKE);
        mPaintMarker.setStrokeWidth(4f);
        mPaintMarker.setColor(Color.BLACK);
    }

    public void setOnColorChangedListener(OnColorChangedListener onColorChangedListener) {
        mOnColorChangedListener = onColorChangedListener;
    }

    /**
     * Shows color on the wheel; its brightness is not part of the wheel.
     */
    public void setColor(int color) {
        Color.colorToHSV(color, mHsv);
        // Value is forced to 1, so getColor returns the full-brightness colour. For example,
        // setColor(0xFF800000) gives hue 0, saturation 1, value 0.5, and reads back as 0xFFFF0000.
        mHsv[2] = 1f;
        invalidate();
    }

    public int getColor() {
        return Color.HSVToColor(mHsv);
    }

    private float getRadius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float radius = getRadius();
        // A zero size gives a zero radius, and the shader build is skipped because RadialGradient
        // rejects a radius that is not positive.
        if (radius <= 0) {
            return;
        }
        // Thirteen stops at 30-degree steps; the last is 360 % 360 = 0, which repeats red so the
        // sweep closes without a seam.
        int[] hues = new int[13];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{(i * 30) % 360, 1f, 1f});
        }
        Shader sweep = new SweepGradient(w / 2f, h / 2f, hues, null);
        // White at the centre fading to transparent at the edge, laid over the hues, makes the
        // saturation rise with distance.
        Shader white = new RadialGradient(w / 2f, h / 2f, radius, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP);
        mPaintWheel.setShader(new ComposeShader(sweep, white, PorterDuff.Mode.SRC_OVER));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getRadius();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, radius, mPaintWheel);
        double angle = Math.toRadians(mHsv[0]);
        // Saturation scales the marker's distance from the centre; for example, saturation 0.5 on
        // a 200 px radius puts it 100 px out.
        float markerRadius = mHsv[1] * radius;
        // The marker ring's radius is one twelfth of the wheel radius.
        canvas.drawCircle(cx + (float) (Math.cos(angle) * markerRadius), cy + (float) (Math.sin(angle) * markerRadius),
                radius / 12f, mPaintMarker);
    }

    /**
     * The angle from the centre is the hue (0 to the right, clockwise as on screen), the distance
     * the saturation.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float radius = getRadius();
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        // atan2 gives -180 to 180 degrees, and screen y points down, so a touch straight below the
        // centre gives 90.
        float hue = (float) Math.toDegrees(Math.atan2(dy, dx));
        // Negative angles wrap into 0 to 360; a touch straight up gives -90, which becomes 270.
        mHsv[0] = hue < 0 ? hue + 360f : hue;
        // Touches outside the circle clamp to full saturation, and a zero radius gives 0 instead
        // of dividing by zero.
        mHsv[1] = radius <= 0 ? 0f : Math.min(1f, (float) Math.hypot(dx, dy) / radius);
        mHsv[2] = 1f;
        invalidate();
        // Moves only redraw; the listener hears the colour once, on ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_UP && mOnColorChangedListener != null) {
            mOnColorChangedListener.onColorChanged(getColor());
        }
        // Returning true claims the gesture, so the later move and up events keep arriving.
        return true;
    }
}
