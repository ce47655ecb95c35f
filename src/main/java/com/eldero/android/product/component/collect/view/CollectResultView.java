package com.eldero.android.product.component.collect.view;

import com.eldero.android.complat.base.BaseView;
import com.eldero.android.product.component.lightapp.LightAppInfo;

import java.util.List;

/**
 * View that CollectQueryCallback feeds with parsed resources, which may be empty.
 */
public interface CollectResultView extends BaseView {
    void onResourcesLoaded(List<LightAppInfo> resources);
}
