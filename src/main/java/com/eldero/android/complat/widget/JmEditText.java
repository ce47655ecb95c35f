/*
 * Adds a right-hand clear icon to an edit text, and the icon is visible only while there is text.
 * A TextWatcher refreshes the icon after each change, and onTouchEvent treats a lift over the
 * icon's area as a clear request.
 */
package com.eldero.android.complat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.eldero.android.product.R;

/**
 * 带清除按钮的输入框：有文字时右侧显示清除图标，点击后清空文字并通知 OnDeleteListener。
 */
public class JmEditText extends AppCompatEditText {

    /**
     * Called after a tap on the icon has emptied the text.
     */
    public interface OnDeleteListener {
        void onDelete();
    }

    private Drawable clearIcon;
    private OnDeleteListener onDeleteListener;

    public JmEditText(Context context) {
        super(context);
        init();
    }

    public JmEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        clearIcon = ContextCompat.getDrawable(getContext(), R.drawable.jm_edit_clear);
        // setCompoundDrawables draws only within the bounds already set, so they are fixed here
        // once.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        // Runs before the watcher is added, so the icon matches any text already set by the time
        // init runs.
        updateClearIcon();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        onDeleteListener = listener;
    }

    private void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawables();
        // Slot 2 of getCompoundDrawables is the right drawable, and the left, top and bottom ones
        // set elsewhere are kept.
        setCompoundDrawables(drawables[0], drawables[1], length() > 0 ? clearIcon : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a lift counts, and only while the icon is showing and x falls in the icon's strip;
        // with width 600, right padding 20 and a 48 px icon, that is x ≥ 532.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == clearIcon
                && event.getX() >= getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()) {
            // The empty text fires the watcher, which removes the icon again.
            setText("");
            if (onDeleteListener != null) {
                onDeleteListener.onDelete();
            }
            // The lift is consumed, so the base class does not handle it.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
