package com.eldero.android.product.component.resource;

/**
 * 资源组件 Presenter 实现的标记接口
 */
public interface ResourceMarker {
}
