package com.eldero.android.product.component.channel;

/**
 * 栏目拉取
 */
public interface ChannelPresenterContract {
}
