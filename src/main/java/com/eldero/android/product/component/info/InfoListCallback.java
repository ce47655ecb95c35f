/*
 * Handles a page of the info list by parsing it into resource groups, saving the first group's
 * flag under a key built from the resource id, and appending the items of all groups to the view.
 * An empty or item-less result is sent to onError, which only hides the loading view.
 */
package com.eldero.android.product.component.info;

import com.eldero.android.complat.http.callback.HttpCallback;
import com.eldero.android.complat.utils.SpHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息列表回调
 */
class InfoListCallback extends HttpCallback<String> {
    final String resourceId;
    final InfoPresenter presenter;

    InfoListCallback(InfoPresenter presenter, String resourceId) {
        this.presenter = presenter;
        this.resourceId = resourceId;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        // The error code and message are ignored, and only the loading state is cleared.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
        }
    }

    @Override
    public void onSuccess(String data) {
        List<ResourceGroup> resources = new InfoParser().parseResourceGroups(data);
        // No groups, or a status message (one group with no item list), ends like a failure.
        if (resources.size() <= 0 || resources.get(0).getItems() == null) {
            onError(-1, null);
            return;
        }
        // The key depends on the resource id, for example infolist_12 for resource 12, so each
        // channel keeps its own flag.
        SpHelper.getInstance().put("infolist_" + resourceId, resources.get(0).getFlag());
        List<InfoEntry> items = new ArrayList<>();
        // Merges the items of every group into one list, in group order, before one append call.
        for(ResourceGroup group : resources){
            items.addAll(group.getItems());
        }
        if (presenter.getView() != null) {
            presenter.getView().appendList(items);
        }
    }
}
