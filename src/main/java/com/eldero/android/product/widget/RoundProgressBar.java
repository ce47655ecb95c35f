/*
 * Paints a ring whose arc length follows a progress value held in 0..100. setProgress clamps and
 * requests a redraw, and onDraw recomputes the ring bounds from the current size and padding each
 * time, so size changes need no extra handling.
 */
package com.eldero.android.product.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.eldero.android.product.R;

/**
 * Countdown ring of the splash screen: a pale full circle with an arc over it that grows
 * clockwise from 12 o'clock as the progress goes from 0 to 100.
 */
public class RoundProgressBar extends View {

    private static final int MAX = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final int arcColor;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The arc colour is read once here; the base ring colour is fixed in onDraw.
        arcColor = ContextCompat.getColor(context, R.color.colorAccent);
        paint.setStyle(Paint.Style.STROKE);
        // Stroke width is 3dp in pixels, for example 9px at density 3.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /** Values outside 0..100 are clamped. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke, because a stroke is centred on its path; with a
        // 9px stroke the inset is 4.5px, keeping the full stroke inside the padding.
        float half = paint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
            getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        // Paint is shared, so the colour is set before each of the two draws.
        paint.setColor(0x66FFFFFF);
        canvas.drawOval(oval, paint);
        paint.setColor(arcColor);
        // Starts at -90 degrees, which is 12 o'clock, and sweeps 360 * progress / 100 clockwise;
        // progress 25 gives a 90 degree quarter ring. The float 360f keeps the sweep from being
        // truncated.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, paint);
    }
}
