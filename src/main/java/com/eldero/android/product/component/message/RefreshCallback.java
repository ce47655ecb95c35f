/*
 * Handles the refresh response. It parses the response, stores the first group's flag and rebuilds
 * the cached message entries from the new data. It then shows the full list, or the empty state
 * when there are no entries. A failed request also leads to the empty state, which the view shows
 * only if its list is empty.
 */
package com.eldero.android.product.component.message;

import com.eldero.android.complat.http.callback.HttpCallback;
import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.product.InfoBeanDao;
import com.eldero.android.product.common.AppManager;
import com.eldero.android.product.component.info.InfoEntry;
import com.eldero.android.product.component.info.ResourceGroup;

import java.util.ArrayList;
import java.util.List;

//默认刷新消息数据回调
class RefreshCallback extends HttpCallback<String> {
    final MessagePresenter presenter;

    RefreshCallback(MessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {
        MessageParser messageParser = new MessageParser();
        List<ResourceGroup> resourceGroupList = messageParser.parseMessages(response);

        if (!resourceGroupList.isEmpty()) {
            String flag = resourceGroupList.get(0).getFlag();
            SpHelper.getInstance().put("message", flag);
        }
        List<InfoEntry> allInfoEntryList = new ArrayList<>();
        for (int a = 0; a < resourceGroupList.size(); a++) {
            ResourceGroup resourceGroup = resourceGroupList.get(a);
            List<InfoEntry> infoEntryList = resourceGroup.getItems();
            allInfoEntryList.addAll(infoEntryList);
            // An empty group leaves the cache untouched; the first non-empty one replaces every
            // cached "m" entry, and the later ones are added to it.
            if (infoEntryList.size() > 0) {
                // Equal sizes mean no earlier group added anything. For example, with groups of 0,
                // 3 and 2 entries the delete runs at the second group (3 == 3) but not at the
                // third (5 != 2).
                if (allInfoEntryList.size() == infoEntryList.size()) {
                    AppManager.getInstance().getInfoDao().queryBuilder()
                            .where(InfoBeanDao.Properties.Category.eq("m"))
                            .buildDelete()
                            .executeDeleteWithoutDetachingEntities();
                }
                // Deleting before the first insert keeps entries from earlier refreshes from
                // piling up beside the new ones.
                AppManager.getInstance().getInfoDao().insertAll(infoEntryList);
            }
        }
        // With no entries the view only gets the empty state, and the cache, left untouched, still
        // holds the earlier messages.
        if (allInfoEntryList.size() > 0) {
            if (presenter.getView() != null) {
                presenter.getView().showMessages(allInfoEntryList);
            }
        } else {
            if (presenter.getView() != null) {
                presenter.getView().showEmptyState();
            }
        }
    }

    @Override
    public void onFail(int code, String message) {
        // A failure is treated like an empty result, and no separate error state is shown.
        if (presenter.getView() != null) {
            presenter.getView().showEmptyState();
        }
    }
}
