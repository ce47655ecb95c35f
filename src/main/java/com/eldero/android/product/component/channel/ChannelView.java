package com.eldero.android.product.component.channel;

import com.eldero.android.complat.base.BaseView;

import java.util.List;

/**
 * 栏目 View
 */
public interface ChannelView extends BaseView {

    /**
     * 显示栏目信息
     * @param channels 栏目信息
     * @param refresh 是否重载
     */
    void showChannels(List<ChannelBean> channels, boolean refresh);
}
