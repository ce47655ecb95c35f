/*
 * Callbacks the search presenter and its HTTP callbacks use to drive the screen: history,
 * first-page and later-page results, errors and the empty state.
 */
package com.eldero.android.product.component.search;

import com.eldero.android.complat.base.BaseView;
import com.eldero.android.product.component.info.InfoEntry;

import java.util.List;

public interface SearchView extends BaseView {
    void addHistory(SearchHistory history);
    void showResults(List<InfoEntry> infoList);
    void appendResults(List<InfoEntry> infoList);
    void showError();
    void stopLoadMore();
    void showNoData();
    void showHistory(List<SearchHistory> historyList);
}
