/*
 * Stand-in for SmartRefreshLayout 1.1.x's listener.OnLoadMoreListener (library not served here):
 * called when a pull up at the end of the content is released past the footer.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface OnLoadMoreListener {

    void onLoadMore(SmartRefreshLayout refreshLayout);
}
