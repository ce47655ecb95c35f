package com.eldero.android.product.component.columnwithinfo;

import com.eldero.android.complat.http.callback.HttpCallback;
import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.complat.utils.StringUtils;
import com.eldero.android.product.ResourceBeanDao;
import com.eldero.android.product.common.AppManager;
import com.eldero.android.product.component.resource.ResourceParser;
import com.eldero.android.product.component.resource.ResourceResponse;

/**
 * Handles the category response. cachedFlag is the flag stored before the request, or "-1" if
 * none was stored.
 */
class CateSaveCallback extends HttpCallback<String> {
    final ColumnInfoPresenter presenter;
    final String channelId, cachedFlag;

    CateSaveCallback(ColumnInfoPresenter presenter, String channelId, String cachedFlag) {
        this.presenter = presenter;
        this.channelId = channelId;
        this.cachedFlag = cachedFlag;
    }

    @Override
    public void onSuccess(String s) {
        ResourceResponse response = new ResourceParser().parseResources(s, channelId, false);
        // An empty body (the parser gives null), or one without a resource list (a status message),
        // ends like a failure, with no follow-up request.
        if (response == null || response.getResources() == null) {
            onError(-1, null);
            return;
        }
        String flag = response.getFlag();
        if (!StringUtils.isEmpty(flag) && !flag.equals(cachedFlag)) {
            SpHelper.getInstance().put("cates_" + channelId, flag);
            // 删除旧版信息 (the parser files these rows under cateId)
            AppManager.getInstance().getResourceDao().queryBuilder()
                    .where(ResourceBeanDao.Properties.CateId.eq(channelId))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            AppManager.getInstance().getResourceDao().insertAll(response.getResources());
        }
        // The view and both follow-up requests get the freshly parsed resources, whether or not
        // the cache was rewritten.
        if (presenter.getView() != null) {
            presenter.getView().setColumns(response.getResources());
        }
        presenter.requestBannerInfos(response.getResources());
        presenter.requestColumnInfos(response.getResources());
    }

    @Override
    public void onError(int code, String msg) {
        // A failure only switches the view to its load error state.
        if (presenter.getView() != null) {
            presenter.getView().showLoadError();
        }
    }
}
