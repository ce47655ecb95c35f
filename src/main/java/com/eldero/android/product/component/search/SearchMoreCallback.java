/*
 * Handles the reply to a load-more request. A success is parsed and appended to the list; any
 * error only closes the load-more footer. Both paths skip the view when the presenter no longer
 * has one.
 */
package com.eldero.android.product.component.search;

import com.eldero.android.complat.http.callback.HttpCallback;
import com.eldero.android.product.component.info.InfoEntry;

import java.util.ArrayList;

class SearchMoreCallback extends HttpCallback<String> {
    final SearchPresenter presenter;
    SearchMoreCallback(SearchPresenter searchPresenter) {
        presenter = searchPresenter;
    }

    @Override
    public void onError(int statusCode, String content) {
        if (presenter.getView() != null) {
            presenter.getView().stopLoadMore();
        }
    }

    @Override
    public void onSuccess(String result) {
        SearchResultParser infoListParser = new SearchResultParser();
        ArrayList<InfoEntry> infoList = infoListParser.parseSearchResults(result);
        if (presenter.getView() != null) {
            presenter.getView().appendResults(infoList);
        }
    }
}
