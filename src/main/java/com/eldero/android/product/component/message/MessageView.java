/*
 * Callbacks that the presenter and its request callbacks use to update the message screen. They
 * replace the list, append a page, show the empty state or report a failed load.
 */
package com.eldero.android.product.component.message;

import com.eldero.android.complat.base.BaseView;
import com.eldero.android.product.component.info.InfoEntry;

import java.util.List;

public interface MessageView extends BaseView {

    /**
     * 显示消息列表
     */
    void showMessages(List<InfoEntry> infoList);

    /**
     * 展示加载集合
     */
    void appendMessages(final List<InfoEntry> infoList);

    /**
     * 显示空数据view
     */
    void showEmptyState();

    /**
     * 显示加载失败view
     */
    void showLoadFailed();
}
