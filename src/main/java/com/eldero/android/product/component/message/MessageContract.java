package com.eldero.android.product.component.message;

// 消息接口层
public interface MessageContract {
}
