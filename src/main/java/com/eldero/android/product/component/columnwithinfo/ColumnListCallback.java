/*
 * Handles the Rx column query. On success it gives the columns to the view and starts both the
 * banner load and the per-column info load from the same list. Errors are ignored and the view
 * stays as it was.
 */
package com.eldero.android.product.component.columnwithinfo;

import com.eldero.android.complat.http.exception.ApiException;
import com.eldero.android.complat.http.observer.ApiCallback;
import com.eldero.android.product.component.resource.ResourceItem;

import java.util.List;

class ColumnListCallback extends ApiCallback<List<ResourceItem>> {
    final ColumnInfoPresenter presenter;

    ColumnListCallback(ColumnInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(ApiException e) {
    }

    @Override
    public void onSuccess(List<ResourceItem> columns) {
        if (presenter.getView() != null) {
            presenter.getView().setColumns(columns);
        }
        presenter.loadBannerInfos(columns);
        presenter.loadInfosForColumns(columns);
    }
}
