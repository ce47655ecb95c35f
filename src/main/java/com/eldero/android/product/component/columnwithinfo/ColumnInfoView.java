/*
 * Callbacks the presenter and its HTTP callbacks use to pass results to the screen: list and
 * banner entries, the column list and load failures.
 */
package com.eldero.android.product.component.columnwithinfo;

import com.eldero.android.complat.base.BaseView;
import com.eldero.android.product.component.info.InfoEntry;
import com.eldero.android.product.component.resource.ResourceItem;

import java.util.List;

public interface ColumnInfoView extends BaseView {
    void onRefreshSuccess(List<InfoEntry> infos);

    void showLoadError();

    void appendInfos(List<InfoEntry> infos);

    void showBannerAndInfos(List<InfoEntry> infos);

    void showMoreInfos(List<InfoEntry> infos);

    void setColumns(List<ResourceItem> items);
}
