/*
 * Receives resource lists from ResourceListCallback: showList or showListWithIds on success, and
 * showError on any failure.
 */
package com.eldero.android.product.component.info;

import com.eldero.android.complat.base.BaseView;

import java.util.List;

public interface ResourceListView extends BaseView {
    void showList(List<InfoEntry> infoList);

    /**
     * As ResourceListCallback builds them, imageIds.get(i) and titleList.get(i) come from
     * infoList.get(i).
     */
    void showListWithIds(List<InfoEntry> infoList, List<String> imageIds, List<String> titleList);

    void appendList(List<InfoEntry> infoList);

    void appendListWithIds(List<InfoEntry> infoList, List<String> imageIds, List<String> titleList);

    void showError();

    void showRefreshedList(List<InfoEntry> infoList);

    void hideLoading();
}
