/*
 * Receives the result of a local category query and picks which view method shows it, based on the
 * top flag used in that query.
 */
package com.eldero.android.product.component.resource;

import com.eldero.android.complat.http.exception.ApiException;
import com.eldero.android.complat.http.observer.ApiCallback;

import java.util.List;

/**
 * 携带 flag 参数的订阅者。
 *
 */
class ResourceFlagSubscriber extends ApiCallback<List<ResourceItem>> {
    final ResourcePresenter presenter;
    final String flag;

    ResourceFlagSubscriber(ResourcePresenter presenter, String flag) {
        this.presenter = presenter;
        this.flag = flag;
    }
    @Override
    public void onSuccess(List<ResourceItem> resourceItems) {
        // A null or empty list shows nothing, so the view keeps its previous content.
        if (resourceItems != null && resourceItems.size() > 0) {
            // No flag, or "1", goes to showResources; any other value, such as "0", goes to
            // showFlaggedResources.
            if (flag == null || "".equals(flag) || "1".equals(flag) ) {
                if (presenter.getView() != null) {
                    presenter.getView().showResources(resourceItems);
                }
            }else {
                if (presenter.getView() != null) {
                    presenter.getView().showFlaggedResources(resourceItems);
                }
            }
        }
    }

    @Override
    public void onError(ApiException e) {

    }
}
