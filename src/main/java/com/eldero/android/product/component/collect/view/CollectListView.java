/*
 * Receives the result of CollectListPresenter.loadCollectList: showCollects for a non-empty list,
 * otherwise showEmptyView.
 */
package com.eldero.android.product.component.collect.view;

import com.eldero.android.complat.base.BaseView;
import com.eldero.android.product.component.info.InfoEntry;

import java.util.List;

public interface CollectListView extends BaseView {
    @Override
    void showEmptyView();

    void showCollects(List<InfoEntry> collects);
}
