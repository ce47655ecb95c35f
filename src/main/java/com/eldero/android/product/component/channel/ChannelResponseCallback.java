/*
 * Handles the server's channel reply by parsing it into a FirstEntity. It replaces the locally
 * stored channels only when the response flag differs from the one saved in SpHelper. A new flag
 * is saved, the DAO table is rewritten, and the view redraws with refresh. Missing channels or a
 * request error show the reload state.
 */
package com.eldero.android.product.component.channel;

import com.google.gson.Gson;
import com.eldero.android.complat.http.callback.HttpCallback;
import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.product.common.AppManager;

/**
 * 栏目请求回调
 */
class ChannelResponseCallback extends HttpCallback<String> {
    final ChannelPresenter presenter;

    ChannelResponseCallback(ChannelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        if (presenter.getView() != null) {
            presenter.getView().updateReloadVisibility();
            presenter.getView().showMessage(errorMsg);
        }
    }

    @Override
    public void onSuccess(String data) {
        FirstEntity fe = new Gson().fromJson(data, FirstEntity.class);
        // A reply without a channel list is handled like an empty load, showing reload only if
        // nothing is displayed yet.
        if (fe.getChannels() == null) {
            if (presenter.getView() != null) {
                presenter.getView().updateReloadVisibility();
            }
            return;
        }

        // 保持数据新鲜度
        String cacheFlag = SpHelper.getInstance().getString("first_flag", "-1");
        String flag = fe.getFlag();
        if (flag == null || flag.equals(cacheFlag))
            return;

        SpHelper.getInstance().put("first_flag", flag);
        // Deleting before inserting makes the table hold exactly this response's channels, with no
        // leftovers from earlier lists.
        AppManager.getInstance().getChannelDao().deleteAll();
        AppManager.getInstance().getChannelDao().insertAll(fe.getChannels());

        if (presenter.getView() != null) {
            // The true argument makes the view discard child fragments built for the previous
            // channel list, because tab indexes may now map to other channels.
            presenter.getView().showChannels(fe.getChannels(), true);
        }
    }
}
