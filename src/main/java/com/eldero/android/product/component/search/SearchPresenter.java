/*
 * Connects the search screen to local keyword storage and the search endpoint. History calls go
 * straight to the helper from AppManager and report back through SearchView. search sends page 1
 * with SearchResultCallback, and searchPage sends a given page with SearchMoreCallback; both
 * requests end at the activity's DESTROY event. Each view call first checks getView() for null.
 */
package com.eldero.android.product.component.search;

import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.product.SearchHistoryBeanDao;
import com.eldero.android.product.common.AppManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class SearchPresenter extends BasePresenter<SearchView,ActivityEvent> implements SearchPresenterContract {
    private SearchRequest searchRequest = new SearchRequest();

    public void deleteHistory(SearchHistory searchHistory) {
        AppManager.getInstance().getSearchHistoryHelper().delete(searchHistory);
    }

    public void addKeyword(String keyword) {
        // Looks up a stored record with exactly this keyword; unique() expects at most one match.
        SearchHistory searchHistory =   AppManager.getInstance().getSearchHistoryHelper().queryBuilder()
                .where(SearchHistoryBeanDao.Properties.Keyword.eq(keyword))
                .build()
                .unique();
        // A repeated keyword is neither inserted again nor moved; it keeps its old timestamp and
        // position.
        if(searchHistory == null){
            SearchHistory history = new SearchHistory();
            history.setKeyword(keyword);
            history.setTimestamp(System.currentTimeMillis());
            AppManager.getInstance().getSearchHistoryHelper().insert(history);
            if (getView() != null) {
                getView().addHistory(history);
            }
        }
    }

    public void search(String keyword,String resourceId) {
        // Always asks for page "1"; later pages go through searchPage.
        searchRequest
                .buildSearchRequest(keyword,resourceId,"1")
                .requestWithLifecycle(getLifecycleProvider(), ActivityEvent.DESTROY, new SearchResultCallback(this));
    }

    public void searchPage(String keyword,String resourceId,String page) {
        searchRequest
                .buildSearchRequest(keyword,resourceId,page)
                .requestWithLifecycle(getLifecycleProvider(), ActivityEvent.DESTROY, new SearchMoreCallback(this));
    }

    public void clearHistory() {
       // The no-data view is shown only when deleteAll returns true; otherwise the view is left as
       // it is.
       boolean isEmpty = AppManager.getInstance().getSearchHistoryHelper().deleteAll();
       if (isEmpty && getView() != null) {
           getView().showNoData();
       }
    }

    public void loadHistory() {
        List<SearchHistory> historyList = AppManager.getInstance().getSearchHistoryHelper().queryBuilder()
                .orderDesc(SearchHistoryBeanDao.Properties.Timestamp)
                .build()
                .list();
        if (historyList != null && historyList.size() > 0) {
            if(getView() != null){
                getView().showHistory(historyList);
            }
        } else {
            if(getView() != null){
                getView().showNoData();
            }
        }
    }
}
