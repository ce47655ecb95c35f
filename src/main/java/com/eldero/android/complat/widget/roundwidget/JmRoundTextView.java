/*
 * TextView that installs a drawable built by RoundBackground.create from its XML attributes. All
 * three constructors chain into the three-argument one, so an instance created in code also gets
 * the drawable, built there from null attributes and style 0.
 */
package com.eldero.android.complat.widget.roundwidget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 可以设置圆角框的textview控件
 */
public class JmRoundTextView extends AppCompatTextView {
    public JmRoundTextView(Context context) {
        this(context, null);
    }

    public JmRoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JmRoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBackground(context,attrs);
    }


    /**
     * 设置圆角边框
     */
    private void initBackground(Context context,AttributeSet attrs) {
        setBackground(RoundBackground.create(context, attrs));
    }
}
