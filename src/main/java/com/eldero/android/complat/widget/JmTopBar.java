/*
 * Builds a title bar in code, with a left text button and a centred single-line title. Their text
 * comes from styled XML attributes, or from setters later. The left button is wired through
 * setOnLeftClickListener.
 */
package com.eldero.android.complat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.product.R;

/**
 * 标题栏：左侧按钮（默认“返回”，XML属性 jm_leftText）和居中的标题（XML属性 jm_title）。
 */
public class JmTopBar extends RelativeLayout {

    public interface OnLeftClickListener {
        void onLeftClick();
    }

    private final TextView leftView;
    private final TextView titleView;

    public JmTopBar(Context context) {
        // Passing null attrs means no attributes are read, so the title is empty and the left text
        // falls back to the back string.
        this(context, null);
    }

    public JmTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.jm_TopBar);
        String title = a.getString(R.styleable.jm_TopBar_jm_title);
        String leftText = a.getString(R.styleable.jm_TopBar_jm_leftText);
        // The TypedArray is recycled once both strings are read, since it must not be used after
        // that.
        a.recycle();

        // A background set in XML is kept, and the default colour only fills in when there is
        // none.
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.jm_topbar_bg));
        }
        // With density 3, dp(48) gives 144 px.
        setMinimumHeight(dp(48));
        int textColor = ContextCompat.getColor(context, R.color.jm_topbar_text);

        leftView = new TextView(context);
        leftView.setId(R.id.jm_topbar_left);
        leftView.setText(leftText != null ? leftText : context.getString(R.string.jm_topbar_back));
        leftView.setTextColor(textColor);
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        leftView.setGravity(Gravity.CENTER_VERTICAL);
        leftView.setPadding(dp(16), 0, dp(16), 0);
        // Full height, so the whole bar height can be tapped and the text is centred in it.
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(leftView, leftParams);

        titleView = new TextView(context);
        titleView.setId(R.id.jm_topbar_title);
        // Null from XML leaves the title empty.
        titleView.setText(title);
        titleView.setTextColor(textColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        // Equal margins keep a long title centred and clear of the left view.
        titleParams.leftMargin = dp(72);
        titleParams.rightMargin = dp(72);
        addView(titleView, titleParams);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setOnLeftClickListener(OnLeftClickListener listener) {
        // Passing null removes the click handler.
        leftView.setOnClickListener(listener == null ? null : v -> listener.onLeftClick());
    }

    private int dp(int value) {
        // Rounds to the nearest pixel, so with density 1.5, dp(16) gives 24.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
