/*
 * Parses the banner reply from requestBannerInfos into groups, stores the first group's flag under
 * the banner id, and replaces each group's cached entries in the database before handing every
 * entry to the view in group order. A parse result with no groups or no item list ends in
 * showLoadError, as does a transport error.
 */
package com.eldero.android.product.component.columnwithinfo;

import com.eldero.android.complat.http.callback.HttpCallback;
import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.product.InfoBeanDao;
import com.eldero.android.product.common.AppManager;
import com.eldero.android.product.component.info.InfoEntry;
import com.eldero.android.product.component.info.InfoParser;
import com.eldero.android.product.component.info.ResourceGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the banner request for bannerId and passes the flat entry list to showBannerAndInfos.
 */
class InfoListCallback extends HttpCallback<String> {
    final ColumnInfoPresenter presenter;
    final String bannerId;

    InfoListCallback(ColumnInfoPresenter presenter, String bannerId) {
        this.presenter = presenter;
        this.bannerId = bannerId;
    }

    @Override
    public void onSuccess(String s) {
        List<ResourceGroup> groupList = new InfoParser().parseResourceGroups(s);
        // If nothing is parsed, or only a status message (one group with no item list), it ends like
        // a failure and the banner stays as it was.
        if (groupList == null || groupList.size() <= 0 || groupList.get(0).getItems() == null) {
            onError(-1, null);
            return;
        }
        // Only the first group's flag is stored, even when several groups arrive.
        SpHelper.getInstance().put("infolist_" + bannerId, groupList.get(0).getFlag());
        List<InfoEntry> infoList = new ArrayList<>();
        for (ResourceGroup group : groupList) {
            List<InfoEntry> entryList = group.getItems();
            // Old rows with the group's resource id and category "c" are deleted first, so
            // reloading the banner replaces its cached entries instead of adding to them. Empty
            // groups skip the database and add nothing to the list.
            if (entryList.size() > 0) {
                AppManager.getInstance().getInfoDao().queryBuilder()
                        .where(InfoBeanDao.Properties.ResourceId.eq(entryList.get(0).getResourceId()),
                                InfoBeanDao.Properties.Category.eq("c"))
                        .buildDelete()
                        .executeDeleteWithoutDetachingEntities();
                AppManager.getInstance().getInfoDao().insertAll(entryList);
            }
            // Entries are not filtered by bannerId; every group's entries reach the banner.
            infoList.addAll(entryList);
        }
        if (presenter.getView() != null) {
            presenter.getView().showBannerAndInfos(infoList);
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().showLoadError();
        }
    }
}
