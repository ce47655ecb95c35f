/*
 * Passes the result of a category-and-parent query straight to showResources, including an empty
 * list. It does nothing when getView returns null.
 */
package com.eldero.android.product.component.resource;

import com.eldero.android.complat.http.exception.ApiException;
import com.eldero.android.complat.http.observer.ApiCallback;

import java.util.List;

/**
 * 资源（无 flag）订阅者
 *
 */
class ResourceSubscriber extends ApiCallback<List<ResourceItem>> {
    final ResourcePresenter presenter;

    ResourceSubscriber(ResourcePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<ResourceItem> resourceItems) {
        if (presenter.getView() != null) {
            presenter.getView().showResources(resourceItems);
        }
    }

    @Override
    public void onError(ApiException e) {

    }
}
