/*
 * Loads a category's columns and their info entries through two parallel pipelines and sends the
 * results to the attached ColumnInfoView. loadColumns runs an Rx query, and its ColumnListCallback
 * then calls loadBannerInfos and loadInfosForColumns. loadCachedCates sends the category request
 * with the stored flag; its CateSaveCallback calls requestBannerInfos and requestColumnInfos,
 * whose callbacks cache the replies in the database. Every request here stays bound to the
 * fragment lifecycle until DESTROY, and every view call first checks that a view is still
 * attached.
 */
package com.eldero.android.product.component.columnwithinfo;

import android.annotation.SuppressLint;

import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.complat.utils.StringUtils;
import com.eldero.android.product.component.info.InfoEntry;
import com.eldero.android.product.component.info.InfoRepository;
import com.eldero.android.product.component.resource.ResourceItem;
import com.eldero.android.product.component.resource.ResourceRepository;
import com.eldero.android.product.config.AppConfig;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class ColumnInfoPresenter extends BasePresenter<ColumnInfoView, FragmentEvent> implements ColumnInfoMarker {

    private ResourceRepository columnApi = new ResourceRepository();
    private InfoRepository infoApi = new InfoRepository();

    ColumnInfoPresenter() {

    }

    /**
     * Uses only the first column's banner id. An empty column list or a missing banner id sends
     * nothing and leaves the view untouched.
     */
    @SuppressLint("CheckResult")
    void loadBannerInfos(List<ResourceItem> columns) {
        if (columns.size() <= 0) return;
        String bannerId = columns.get(0).getBannerId();
        if (StringUtils.isEmpty(bannerId)) return;
        // AppConfig.bannerSize limits how many entries are requested; the result replaces the
        // banner through showMoreInfos.
        infoApi.loadEntriesLimit(bannerId, AppConfig.bannerSize)
                .compose(getLifecycleProvider().bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(infoEntries -> {
                    if (getView() != null) {
                        getView().showMoreInfos(infoEntries);
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().showLoadError();
                    }
                });
    }

    /**
     * Requests entries for all columns at once, then rebuilds the list one column at a time. For
     * columns A and B the result is header A, A's entries in server order, header B, then B's
     * entries.
     */
    @SuppressLint("CheckResult")
    final void loadInfosForColumns(List<ResourceItem> columns) {
        // comma-separated resource ids of all columns
        StringBuilder builder = new StringBuilder();
        // For ids 3, 5 and 8 the loop builds "3,5,8", with no comma after the last id.
        for (int x = 0; x < columns.size(); x++) {
            ResourceItem column = columns.get(x);
            builder.append(x == columns.size() - 1 ? column.getResourceId() : column.getResourceId() + ",");
        }
        infoApi.loadEntriesByIds(builder.toString())
                .compose(getLifecycleProvider().bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(infoEntries -> {
                    // A null or empty reply changes nothing on screen and reports no error.
                    if (infoEntries != null && infoEntries.size() > 0) {
                        List<InfoEntry> resultList = new ArrayList<>();
                        for (ResourceItem item : columns) {
                            String channelId = item.getResourceId();
                            InfoEntry infoEntry = new InfoEntry();
                            infoEntry.setResourceId(item.getResourceId());
                            infoEntry.setResName(item.getResourceName());
                            infoEntry.setTime(item.getTime());
                            infoEntry.setInfoType(item.getShowType());
                            resultList.add(infoEntry);
                            // Entries whose resource id matches no column are dropped.
                            for (InfoEntry info : infoEntries) {
                                if (info.getResourceId().equals(channelId)) {
                                    resultList.add(info);
                                }
                            }
                        }
                        if (getView() != null) {
                            getView().appendInfos(resultList);
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().showLoadError();
                    }
                });
    }

    final void requestBannerInfos(List<ResourceItem> columns) {
        // Same guard as loadBannerInfos, and a null list is accepted too.
        if (columns == null || columns.size() == 0) return;
        String bannerId = columns.get(0).getBannerId();
        if (StringUtils.isEmpty(bannerId)) return;
        // The reply goes to InfoListCallback, which stores the entries and then calls
        // showBannerAndInfos.
        infoApi.buildInfoListRequest(bannerId, "", "", "", "1", String.valueOf(AppConfig.bannerSize))
                .execute(getLifecycleProvider(), FragmentEvent.DESTROY, new InfoListCallback(this, bannerId));
    }

    final void requestColumnInfos(List<ResourceItem> channels) {
        // comma-separated resource ids of all columns
        StringBuilder builder = new StringBuilder();
        for (int x = 0; x < channels.size(); x++) {
            ResourceItem item = channels.get(x);
            builder.append(x == channels.size() - 1 ? item.getResourceId() : item.getResourceId() + ",");
        }
        // AppConfig.columnInfoCount sets the requested count. The builder itself is handed to
        // InfoListAllCallback, which uses its text as part of the cache key.
        infoApi.buildInfoListRequest(builder.toString(), "", "", "", "1", String.valueOf(AppConfig.columnInfoCount))
                .execute(getLifecycleProvider(), FragmentEvent.DESTROY, new InfoListAllCallback(this, builder, channels));
    }

    public void loadColumns(String channelId) {
        // ColumnListCallback ignores errors, so a failed column query never shows a load error.
        columnApi.queryResources(channelId, channelId)
                .compose(getLifecycleProvider().bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ColumnListCallback(this));
    }

    public void loadCachedCates(String channelId) {
        // "-1" means no flag has been stored. CateSaveCallback receives the same value as
        // cachedFlag.
        String cachedFlag = SpHelper.getInstance().getString("cates_" + channelId, "-1");
        // The stored flag is sent with the request; CateSaveCallback rewrites the cache only when
        // the reply's flag differs from it.
        columnApi.buildCatesRequest(channelId, cachedFlag)
                .execute(getLifecycleProvider(), FragmentEvent.DESTROY, new CateSaveCallback(this, channelId, cachedFlag));
    }
}
