/*
 * A ProgressBar with just the code and XML constructors; the status and loading views create it
 * from code, where it shows as an indeterminate spinner.
 */
package com.eldero.android.complat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 加载中的转圈控件（不确定进度的 ProgressBar）。
 */
public class JmLoadingView extends ProgressBar {

    public JmLoadingView(Context context) {
        super(context);
    }

    public JmLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
