/*
 * Handles a resource list response. It parses the body into ResourceGroups with InfoParser, saves
 * the first group's flag in SpHelper, replaces the stored "c" rows for each non-empty group, then
 * shows the merged list on the presenter's ResourceListView. The withIds variant also builds image
 * and title lists aligned with the entries. A parse result without groups ends in showError, the
 * same as an HTTP failure.
 */
package com.eldero.android.product.component.info;

import com.eldero.android.complat.http.callback.HttpCallback;
import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.product.InfoBeanDao;
import com.eldero.android.product.common.AppManager;

import java.util.ArrayList;
import java.util.List;

class ResourceListCallback extends HttpCallback<String> {
    final InfoPresenter presenter;
    final String resourceId;
    final boolean withIds;  // true = includes imageIds/titleList callback variant

    ResourceListCallback(InfoPresenter presenter, String resourceId, boolean withIds) {
        this.presenter = presenter;
        this.resourceId = resourceId;
        this.withIds = withIds;
    }

    @Override
    public void onError(int statusCode, String errorMessage) {
        // showError takes no arguments, so statusCode and errorMessage never reach the view.
        if (presenter.getView() != null) {
            ((ResourceListView) presenter.getView()).showError();
        }
    }

    @Override
    public void onSuccess(String result) {
        InfoParser parser = new InfoParser();
        List<ResourceGroup> groups = parser.parseResourceGroups(result);
        // No groups, or a status message (one group with no item list), is shown as an error and
        // nothing is stored.
        if (groups != null && groups.size() > 0 && groups.get(0).getItems() != null) {
            // Only the first group's flag is stored, under a key built from the resource id, for
            // example resourceId "12" gives "infolist_12"; flags of later groups are ignored.
            String flag = groups.get(0).getFlag();
            SpHelper.getInstance().put("infolist_" + resourceId, flag);
            List<InfoEntry> totalList = new ArrayList<>();
            for (ResourceGroup group : groups) {
                List<InfoEntry> list = group.getItems();
                // Empty groups skip the delete, so any old rows stay. The delete uses the first
                // entry's resource id, so rows under other resource ids in the same group are not
                // cleared first.
                if (list.size() > 0) {
                    // delete old entries and insert new ones
                    AppManager.getInstance().getInfoDao().queryBuilder()
                            .where(InfoBeanDao.Properties.ResourceId.eq(list.get(0).getResourceId()),
                                    InfoBeanDao.Properties.Category.eq("c"))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                    // insertAll writes the batch in one transaction; the delete above runs
                    // separately from it.
                    AppManager.getInstance().getInfoDao().insertAll(list);
                }
                // Entries from every group are merged in group order into one list for the view.
                totalList.addAll(list);
            }
            if (presenter.getView() != null) {
                if (withIds) {
                    List<String> imageIds = new ArrayList<>();
                    List<String> titleList = new ArrayList<>();
                    for (InfoEntry entry : totalList) {
                        String imageUrl = entry.getImageUrl();
                        // Keeps the part before the first comma, for example "a.jpg,b.jpg" becomes
                        // "a.jpg"; a url without a comma is used as is.
                        if (imageUrl.contains(",")) {
                            imageUrl = imageUrl.split(",")[0];
                        }
                        // imageIds and titleList grow in step with totalList, so index i in each
                        // refers to the same entry.
                        imageIds.add(imageUrl);
                        titleList.add(entry.getTitleText());
                    }
                    ((ResourceListView) presenter.getView()).showListWithIds(totalList, imageIds, titleList);
                } else {
                    ((ResourceListView) presenter.getView()).showList(totalList);
                }
            }
        } else {
            onError(-1, null);
        }
    }
}
