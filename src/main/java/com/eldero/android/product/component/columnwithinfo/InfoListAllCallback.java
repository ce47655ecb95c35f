/*
 * Handles the combined info request for all columns. It parses the reply into groups, stores the
 * first group's flag and each group's entries, then builds the header-plus-entries list and hands
 * it to onRefreshSuccess. builder holds the comma-joined ids sent in the request and becomes part
 * of the flag key; channels sets the order of columns in the result.
 */
package com.eldero.android.product.component.columnwithinfo;

import com.eldero.android.complat.http.callback.HttpCallback;
import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.product.InfoBeanDao;
import com.eldero.android.product.common.AppManager;
import com.eldero.android.product.component.info.InfoEntry;
import com.eldero.android.product.component.info.InfoParser;
import com.eldero.android.product.component.info.ResourceGroup;
import com.eldero.android.product.component.resource.ResourceItem;

import java.util.ArrayList;
import java.util.List;

class InfoListAllCallback extends HttpCallback<String> {
    final ColumnInfoPresenter presenter;
    final StringBuilder builder;
    final List<ResourceItem> channels;

    InfoListAllCallback(ColumnInfoPresenter presenter, StringBuilder builder, List<ResourceItem> channels) {
        this.presenter = presenter;
        this.builder = builder;
        this.channels = channels;
    }

    @Override
    public void onSuccess(String s) {
        List<ResourceGroup> groupList = new InfoParser().parseResourceGroups(s);
        // A body that parses to no groups, or to a status message (one group with no item list),
        // ends like a failure and leaves the columns as they were.
        if (groupList == null || groupList.size() <= 0 || groupList.get(0).getItems() == null) {
            onError(-1, null);
            return;
        }
        // The key is "infolist_" plus the joined ids, so a different set or order of columns uses
        // a different key. Only the first group's flag is kept.
        SpHelper.getInstance().put("infolist_" + builder.toString(), groupList.get(0).getFlag());
        List<InfoEntry> infoList = new ArrayList<>();
        for (ResourceGroup group : groupList) {
            List<InfoEntry> entryList = group.getItems();
            // For each non-empty group, rows with the group's resource id and category "c" are
            // deleted before the new entries are inserted, so repeated refreshes do not add
            // duplicates. The group's resource id is taken from its first entry.
            if (entryList.size() > 0) {
                AppManager.getInstance().getInfoDao().queryBuilder()
                        .where(InfoBeanDao.Properties.ResourceId.eq(entryList.get(0).getResourceId()),
                                InfoBeanDao.Properties.Category.eq("c"))
                        .buildDelete()
                        .executeDeleteWithoutDetachingEntities();
                AppManager.getInstance().getInfoDao().insertAll(entryList);
            }
            infoList.addAll(entryList);
        }
        List<InfoEntry> resultList = new ArrayList<>();
        // The list has the same layout as in loadInfosForColumns: for columns A and B it is header
        // A, A's entries, header B, then B's entries. Entries with any other id are left out.
        for (ResourceItem item : channels) {
            String channelId = item.getResourceId();
            InfoEntry infoEntry = new InfoEntry();
            infoEntry.setResourceId(item.getResourceId());
            infoEntry.setResName(item.getResourceName());
            infoEntry.setTime(item.getTime());
            infoEntry.setInfoType(item.getShowType());
            resultList.add(infoEntry);
            for (InfoEntry info : infoList) {
                if (info.getResourceId().equals(channelId)) {
                    resultList.add(info);
                }
            }
        }
        if (presenter.getView() != null) {
            presenter.getView().onRefreshSuccess(resultList);
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().showLoadError();
        }
    }
}
