package com.eldero.android.product.component.resource;

import com.eldero.android.complat.base.BaseView;

import java.util.List;

/**
 * 资源组件 View 接口
 *
 */
public interface ResourceView extends BaseView {
    /**
     * 显示资源（分类）
     * @param categories 资源
     */
    void showResources(List<ResourceItem> categories);

    /**
     * 显示带 flag 标识的资源
     * @param resourceItems 资源
     */
    void showFlaggedResources(List<ResourceItem> resourceItems);
}
