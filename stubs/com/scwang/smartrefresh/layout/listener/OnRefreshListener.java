/*
 * Stand-in for SmartRefreshLayout 1.1.x's listener.OnRefreshListener (library not served here):
 * called when a pull down on the content is released past the header.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface OnRefreshListener {

    void onRefresh(SmartRefreshLayout refreshLayout);
}
