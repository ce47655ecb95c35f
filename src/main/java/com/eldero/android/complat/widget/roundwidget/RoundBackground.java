/*
 * Turns a view's XML attributes into a two-state background: one rounded rectangle for the pressed
 * state and one for every other state. Both shapes share the radius and stroke and differ only in
 * fill color.
 */
package com.eldero.android.complat.widget.roundwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import com.eldero.android.product.R;

/**
 * 圆角背景：由控件的XML属性（jm_radius、jm_backgroundColor、jm_pressedColor、jm_strokeWidth、
 * jm_strokeColor）生成，按下时用 jm_pressedColor（未设置时与 jm_backgroundColor 相同）。
 */
public final class RoundBackground {

    private RoundBackground() {
    }

    public static Drawable create(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.jm_RoundBackground);
        float radius = a.getDimension(R.styleable.jm_RoundBackground_jm_radius, 0);
        int color = a.getColor(R.styleable.jm_RoundBackground_jm_backgroundColor, Color.TRANSPARENT);
        // The default is the normal color read just above, so leaving out jm_pressedColor gives no
        // visible change on press.
        int pressedColor = a.getColor(R.styleable.jm_RoundBackground_jm_pressedColor, color);
        int strokeWidth = a.getDimensionPixelSize(R.styleable.jm_RoundBackground_jm_strokeWidth, 0);
        int strokeColor = a.getColor(R.styleable.jm_RoundBackground_jm_strokeColor, Color.TRANSPARENT);
        // All values are copied out first, because a TypedArray must not be read after recycle().
        a.recycle();

        StateListDrawable background = new StateListDrawable();
        // The pressed entry is added first because StateListDrawable uses the first entry whose
        // states match, and the empty state set added next matches every state. In the reverse
        // order the pressed shape would never show.
        background.addState(new int[]{android.R.attr.state_pressed},
                shape(radius, pressedColor, strokeWidth, strokeColor));
        background.addState(new int[]{}, shape(radius, color, strokeWidth, strokeColor));
        return background;
    }

    private static GradientDrawable shape(float radius, int color, int strokeWidth, int strokeColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(radius);
        shape.setColor(color);
        shape.setStroke(strokeWidth, strokeColor);
        return shape;
    }
}
