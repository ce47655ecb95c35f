/*
 * Handles the reply to a module's category refresh. The parsed flag is compared with the one the
 * presenter sent. Only a changed flag replaces this category's rows in the local table and stores
 * the new flag under "cates_" plus the id. Every non-empty reply ends with the presenter reloading
 * the rows from the database.
 */
package com.eldero.android.product.component.resource;

import com.eldero.android.complat.http.callback.HttpCallback;
import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.complat.utils.StringUtils;
import com.eldero.android.product.ResourceBeanDao;
import com.eldero.android.product.common.AppManager;

/**
 * 分类（模块或是频道下）请求回调
 *
 */
class CatesCallback extends HttpCallback<String> {
    final ResourcePresenter presenter;
    final String cateId;
    /**
     * Flag read from preferences before the request; the presenter uses "-1" when none was saved.
     */
    final String cachedFlag;

    CatesCallback(ResourcePresenter presenter, String cateId, String catesFlag) {
        this.presenter = presenter;
        this.cateId = cateId;
        this.cachedFlag = catesFlag;
    }

    @Override
    public void onError(int statusCode, String message) {

    }

    @Override
    public void onSuccess(String response) {
        if (StringUtils.isEmpty(response)){
            return;
        }

        ResourceResponse resourceResponse = new ResourceParser().parseResources(response, cateId, false);
        String flag = resourceResponse.getFlag();
        if (flag == null || flag.equals(cachedFlag)) {
            // Data is unchanged, so show what is already stored, passing the id as both category
            // and parent.
            presenter.loadResources(cateId, cateId);
            return;
        }
        SpHelper.getInstance().put("cates_" + cateId, flag);
        AppManager.getInstance().getResourceDao().queryBuilder()
                .where(ResourceBeanDao.Properties.CateId.eq(cateId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        AppManager.getInstance().getResourceDao().insertAll(resourceResponse.getResources());

        presenter.loadResources(cateId,cateId);
    }
}
