/*
 * Button whose background is replaced by a drawable built by RoundBackground.create from the XML
 * attributes. Only the two constructors that receive an AttributeSet install it, so the
 * context-only constructor keeps the default button background.
 */
package com.eldero.android.complat.widget.roundwidget;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * 可以设置圆角的Button控件
 */
public class JmRoundButton extends AppCompatButton {

    public JmRoundButton(Context context) {
        super(context);
    }

    public JmRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBackground(context,attrs);
    }

    public JmRoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBackground(context,attrs);

    }

    /**
     * 设置圆角表框
     */
    private void initBackground(Context context,AttributeSet attrs) {
        setBackground(RoundBackground.create(context, attrs));
    }
}
