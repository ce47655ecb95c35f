/*
 * Handles the server's component-page response for one channel and keeps a local database cache in
 * step with it. A version flag, stored in shared preferences for each channel, decides whether
 * anything changed. When it did, each resource's info entries and light apps are parsed through
 * the presenter and the matching cached rows are deleted and saved again. The channel's resource
 * rows are then replaced and the view rebuilds its columns. Every view call first checks
 * presenter.getView() for null, because the view may be gone by the time the response arrives.
 */
package com.eldero.android.product.component.home;

import com.eldero.android.complat.http.callback.HttpCallback;
import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.complat.utils.StringUtils;
import com.eldero.android.product.InfoBeanDao;
import com.eldero.android.product.LightAppBeanDao;
import com.eldero.android.product.ResourceBeanDao;
import com.eldero.android.product.common.AppManager;
import com.eldero.android.product.component.info.InfoEntry;
import com.eldero.android.product.component.lightapp.LightAppInfo;
import com.eldero.android.product.component.lightapp.LightAppParser;
import com.eldero.android.product.component.resource.ResourceItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ComponentPageCallback extends HttpCallback<String> {

    /**
     * Channel whose page was requested; it is part of the key for the stored flag and it selects
     * the cached resource rows.
     */
    final String channelId;
    final HomePresenter presenter;

    ComponentPageCallback(HomePresenter presenter, String channelId) {
        this.presenter = presenter;
        this.channelId = channelId;
    }

    /**
     * Ends the pull-to-refresh and shows the server message; the cache and the stored flag are
     * left as they were.
     */
    @Override
    public void onError(int code, String message) {
        if (presenter.getView() != null) {
            presenter.getView().finishRefresh();
            presenter.getView().showMessage(message);
        }
    }

    @Override
    public void onSuccess(String data) {
        try {
            String lastFlag = SpHelper.getInstance().getString("comppage_" + channelId, "-1");
            JSONObject object = new JSONObject(data);
            String newFlag = object.optString("flag", "");
            // An empty flag, or a flag equal to the one stored for this channel (default "-1"), means
            // no change: the refresh ends and the cache is left alone.
            if (StringUtils.isEmpty(newFlag) || newFlag.equals(lastFlag)) {
                if (presenter.getView() != null) {
                    presenter.getView().hideRefresh();
                }
                return;
            }
            // The new flag is saved before any resource is parsed, so a later response carrying
            // the same flag is treated as unchanged.
            SpHelper.getInstance().put("comppage_" + channelId, newFlag);
            JSONArray array = object.optJSONArray("resource");
            if (array != null && array.length() > 0) {
                List<ResourceItem> resourceList = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject resObj = array.optJSONObject(i);
                    ResourceItem resourceItem = presenter.parseResourceItem(resObj, channelId);

                    JSONArray infoArray = resObj.optJSONArray("infos");
                    JSONArray appArray = resObj.optJSONArray("apps");
                    if (infoArray != null && infoArray.length() > 0) {
                        List<InfoEntry> infoList = new ArrayList<>();
                        for (int j = 0; j < infoArray.length(); j++) {
                            JSONObject infoItem = infoArray.optJSONObject(j);
                            InfoEntry infoEntry = presenter.parseInfoItem(infoItem, resourceItem.getResourceId());
                            infoList.add(infoEntry);
                        }
                        // Cached rows are replaced, not merged: all info rows of this resource in
                        // category "c" are deleted before the newly parsed list is saved. This
                        // only runs when the response carries infos for the resource, so a
                        // resource without them keeps its old cached rows.
                        AppManager.getInstance().getInfoDao()
                                .queryBuilder()
                                .where(InfoBeanDao.Properties.ResourceId.eq(resourceItem.getResourceId()),
                                        InfoBeanDao.Properties.Category.eq("c"))
                                .buildDelete()
                                .executeDeleteWithoutDetachingEntities();

                        AppManager.getInstance().getInfoDao().saveAll(infoList);
                        resourceItem.setChildren(infoList);
                    }

                    if (appArray != null && appArray.length() > 0) {
                        List<LightAppInfo> list = new ArrayList<>();
                        for (int j = 0; j < appArray.length(); j++) {
                            JSONObject appItem = appArray.optJSONObject(j);
                            LightAppInfo info = LightAppParser.parseLightApp(appItem);
                            // Each app gets the resource id through setCoverUrl and the key "c";
                            // the delete below and HomeRepository's query both select apps by
                            // ResourceId and AppKey "c".
                            info.setCoverUrl(resourceItem.getResourceId());
                            info.setAppKey("c");
                            list.add(info);
                        }

                        AppManager.getInstance().getLightAppDao().queryBuilder()
                                .where(LightAppBeanDao.Properties.ResourceId.eq(resourceItem.getResourceId()),
                                        LightAppBeanDao.Properties.AppKey.eq("c"))
                                .buildDelete()
                                .executeDeleteWithoutDetachingEntities();

                        AppManager.getInstance().getLightAppDao().saveAll(list);
                        resourceItem.setLightApps(list);
                    }
                    resourceList.add(resourceItem);
                }
                // The channel's resource rows are swapped only after the loop has handled every
                // resource, so an exception thrown mid-loop leaves the old resource rows in place.
                AppManager.getInstance().getResourceDao().queryBuilder()
                        .where(ResourceBeanDao.Properties.ChannelId.eq(channelId))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
                AppManager.getInstance().getResourceDao().saveAll(resourceList);
                if (presenter.getView() != null) {
                    presenter.getView().showColumns(resourceList);
                }
            } else {
                // A changed flag with no resource array only ends the refresh; the view keeps its
                // current columns.
                if (presenter.getView() != null) {
                    presenter.getView().finishRefresh();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
