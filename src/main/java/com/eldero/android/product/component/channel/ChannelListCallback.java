/*
 * Passes a non-empty channel list to the presenter's view as a display without refresh. Null,
 * empty and failed results are dropped silently.
 */
package com.eldero.android.product.component.channel;

import com.eldero.android.complat.http.exception.ApiException;
import com.eldero.android.complat.http.observer.ApiCallback;

import java.util.List;

/**
 * 栏目列表回调
 */
class ChannelListCallback extends ApiCallback<List<ChannelBean>> {
    final ChannelPresenter presenter;

    ChannelListCallback(ChannelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<ChannelBean> channels) {
        // An empty result leaves the view untouched, so the remote load alone decides whether the
        // progress or reload state appears.
        if (channels == null || channels.size() <= 0)
            return;

        if (presenter.getView() != null) {
            // The false argument keeps any child fragments already created.
            presenter.getView().showChannels(channels, false);
        }
    }

    @Override
    public void onError(ApiException e) {
    }
}
