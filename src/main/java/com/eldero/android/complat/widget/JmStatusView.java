/*
 * Switches a frame layout between its inflated children, a loading spinner and an empty layout,
 * and only one of them is visible at a time. The children are recorded once inflation ends, and
 * the spinner and empty view are added later on demand. Every public call ends in show(), which
 * sets all of them visible or gone in one pass.
 */
package com.eldero.android.complat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 多状态布局：内容（XML里的子控件）、加载中、空数据，同一时间只显示其中一种。
 */
public class JmStatusView extends FrameLayout {

    /**
     * Full-size params that callers can pass to showEmpty.
     */
    public static final ViewGroup.LayoutParams DEFAULT_LAYOUT_PARAMS =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Filled only in onFinishInflate, so a view built in code has no content views and showContent
     * shows nothing.
     */
    private final List<View> contentViews = new ArrayList<>();
    private View loadingView;
    private View emptyView;
    /**
     * 0 until the first showEmpty; emptyView being null is what marks the first call.
     */
    private int emptyLayoutId;

    public JmStatusView(Context context) {
        super(context);
    }

    public JmStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs before the spinner or empty view exist, so only the XML children are treated as
        // content.
        for (int i = 0; i < getChildCount(); i++) {
            contentViews.add(getChildAt(i));
        }
    }

    public void showContent() {
        show(null);
    }

    public void showLoading() {
        if (loadingView == null) {
            loadingView = new JmLoadingView(getContext());
            // Created on first use, wrap-size and centred, and reused by later calls.
            addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        show(loadingView);
    }

    /**
     * Shows the layout layoutId in place of the content; the view is inflated again only when the layout changes.
     */
    public void showEmpty(int layoutId, ViewGroup.LayoutParams params) {
        if (emptyView == null || emptyLayoutId != layoutId) {
            if (emptyView != null) {
                // The old empty view is removed before a new layout replaces it, so at most one
                // empty view is in the frame.
                removeView(emptyView);
            }
            // attachToRoot false lets the layout's params come from this frame, and addView then
            // sets the params the caller gave.
            emptyView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
            emptyLayoutId = layoutId;
            addView(emptyView, params);
        }
        show(emptyView);
    }

    /**
     * state is the loading or empty view to show, or null for the content.
     */
    private void show(View state) {
        for (View view : contentViews) {
            // For example, show(loadingView) hides every content view and the empty view and shows
            // only the spinner.
            view.setVisibility(state == null ? VISIBLE : GONE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(state == loadingView ? VISIBLE : GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(state == emptyView ? VISIBLE : GONE);
        }
    }
}
