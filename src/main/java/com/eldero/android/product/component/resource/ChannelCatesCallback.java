/*
 * Handles the reply to a channel's category refresh, with parsed items tagged by the channel id.
 * When the server's flag differs from the cached one, the channel's rows are replaced, the flag is
 * saved under "chancates_" plus the id, and the presenter reloads the list filtered by the
 * caller's flag. A missing or unchanged flag leaves both the table and the view as they were.
 */
package com.eldero.android.product.component.resource;

import com.eldero.android.complat.http.callback.HttpCallback;
import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.complat.utils.StringUtils;
import com.eldero.android.product.ResourceBeanDao;
import com.eldero.android.product.common.AppManager;

/**
 * 频道分类更新（包括频道 与 模块）回调
 *
 */
class ChannelCatesCallback extends HttpCallback<String> {
    final ResourcePresenter presenter;
    final String channelId;
    final String cachedFlag;
    /**
     * Top filter handed on to loadCategoryList; it is separate from the version flag compared
     * here.
     */
    final String flag;

    ChannelCatesCallback(ResourcePresenter presenter, String channelId, String cachedFlag, String flag) {
        this.presenter = presenter;
        this.channelId = channelId;
        this.cachedFlag = cachedFlag;
        this.flag = flag;
    }

    @Override
    public void onError(int statusCode, String message) {

    }

    @Override
    public void onSuccess(String response) {
        if (StringUtils.isEmpty(response)){
            return;
        }

        ResourceResponse resourceResponse = new ResourceParser().parseResources(response, channelId, true);
        String newFlag = resourceResponse.getFlag();
        if (newFlag == null || newFlag.equals(cachedFlag)) {
            return;
        }
        SpHelper.getInstance().put("chancates_" + channelId, newFlag);
        AppManager.getInstance().getResourceDao().queryBuilder()
                .where(ResourceBeanDao.Properties.ChannelId.eq(channelId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        // The delete above runs even when the reply held no resource array, which leaves the
        // channel with no rows.
        if (resourceResponse.getResources() != null) {
            AppManager.getInstance().getResourceDao().insertAll(resourceResponse.getResources());
        }

        presenter.loadCategoryList(channelId, this.flag);
    }
}
