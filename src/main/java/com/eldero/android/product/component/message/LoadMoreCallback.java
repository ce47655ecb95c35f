/*
 * Handles the response to a load-more request. It parses the response into resource groups and
 * stores the first group's flag. It then flattens every group's entries into one list and appends
 * that list to the view. Unlike the refresh path, it writes nothing to the local database, so
 * paged entries are never cached.
 */
package com.eldero.android.product.component.message;

import com.eldero.android.complat.http.callback.HttpCallback;
import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.product.component.info.InfoEntry;
import com.eldero.android.product.component.info.ResourceGroup;

import java.util.ArrayList;
import java.util.List;

class LoadMoreCallback extends HttpCallback<String> {

    /**
     * The presenter's view may already be detached, so each view call below checks it for null
     * first.
     */
    final MessagePresenter presenter;

    LoadMoreCallback(MessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {
        MessageParser messageParser = new MessageParser();
        List<ResourceGroup> resourceGroupList = messageParser.parseMessages(response);
        if (!resourceGroupList.isEmpty()) {
            // Only the first group's flag is kept; buildMessageRequest sends it back with the next
            // request.
            String flag = resourceGroupList.get(0).getFlag();
            SpHelper.getInstance().put("message", flag);
        }
        List<InfoEntry> allInfoEntryList = new ArrayList<>();
        for (int a = 0; a < resourceGroupList.size(); a++) {
            ResourceGroup resourceGroup = resourceGroupList.get(a);
            List<InfoEntry> infoEntryList = resourceGroup.getItems();
            allInfoEntryList.addAll(infoEntryList);
        }
        // An empty result still calls appendMessages, which ends the load-more indicator and adds
        // nothing.
        if (presenter.getView() != null) {
            presenter.getView().appendMessages(allInfoEntryList);
        }
    }

    @Override
    public void onFail(int code, String message) {
        // A failure only stops the indicators, and the items already shown stay.
        if (presenter.getView() != null) {
            presenter.getView().showLoadFailed();
        }
    }
}
