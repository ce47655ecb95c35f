/*
 * Handles the reply to a first-page search. A non-empty parsed list is shown as results. An HTTP
 * error, a reply that parses to nothing, or a server message all go to showError, which falls back
 * to history or the no-data view.
 */
package com.eldero.android.product.component.search;

import com.eldero.android.complat.http.callback.HttpCallback;
import com.eldero.android.product.component.info.InfoEntry;

import java.util.List;

class SearchResultCallback extends HttpCallback<String> {
    final SearchPresenter presenter;
    SearchResultCallback(SearchPresenter searchPresenter) {
        presenter = searchPresenter;
    }

    @Override
    public void onError(int statusCode, String content) {
        // Skipped once the presenter has no view.
        if(presenter.getView() != null){
            presenter.getView().showError();
        }
    }

    @Override
    public void onSuccess(String result) {
        SearchResultParser infoListParser = new SearchResultParser();
        List<InfoEntry> infoList = infoListParser.parseSearchResults(result);
        if(infoList != null && infoList.size() > 0){
            if(presenter.getView() != null){
                presenter.getView().showResults(infoList);
            }
        } else {
            if(presenter.getView() != null){
                presenter.getView().showError();
            }
        }
    }
}
