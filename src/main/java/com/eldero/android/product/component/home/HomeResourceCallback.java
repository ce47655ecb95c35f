/*
 * Receives the cached resource tree from HomeRepository and shows it as columns. An empty or null
 * list shows nothing, so with no cache the page is left untouched.
 */
package com.eldero.android.product.component.home;

import com.eldero.android.complat.http.exception.ApiException;
import com.eldero.android.complat.http.observer.ApiCallback;
import com.eldero.android.product.component.resource.ResourceItem;

import java.util.List;

class HomeResourceCallback extends ApiCallback<List<ResourceItem>> {


    final HomePresenter presenter;

    HomeResourceCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<ResourceItem> resourceItems) {
        if (resourceItems != null && resourceItems.size() > 0) {
            if (presenter.getView() != null) {
                presenter.getView().showColumns(resourceItems);
            }
        }
    }

    @Override
    public void onError(ApiException e) {
        //此时只是从缓存读取数据，可以不用回调错误
    }
}
