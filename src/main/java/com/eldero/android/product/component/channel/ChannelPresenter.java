/*
 * Loads channels along two asynchronous paths, a local DAO read and a server request, each bound
 * to the fragment's DESTROY event so that late results are dropped. The local path ends in
 * ChannelListCallback and the remote one in ChannelResponseCallback, and both reach the view
 * through showChannels. The request object is reused, but build makes a fresh request each time.
 */
package com.eldero.android.product.component.channel;

import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.complat.http.rx.RxHelper;
import com.eldero.android.product.common.AppManager;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

import io.reactivex.Observable;

/**
 * 栏目拉取
 */
public class ChannelPresenter extends BasePresenter<ChannelView, FragmentEvent> implements ChannelPresenterContract {

    private ChannelRequest request = new ChannelRequest();

    /**
     * 加载存在本地的栏目信息
     */
    public void loadLocalChannels() {
        // The DAO read sits inside create, so it runs only on subscription and on the thread
        // chosen by applySchedulers, not on the caller's thread.
        Observable.<List<ChannelBean>>create(emitter -> {
            List<ChannelBean> channels = AppManager.getInstance().getChannelDao().loadAll();
            emitter.onNext(channels);
            emitter.onComplete();
        })
                .compose(getLifecycleProvider().bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxHelper.applySchedulers()) // 自定义 rxjava 调度器
                .subscribe(new ChannelListCallback(this));
    }

    /**
     * 从服务器加载栏目列表
     */
    public void loadRemoteChannels() {
        // build runs on every call, so each load, including one from a reload click, carries a new
        // timestamp and signature.
        request.build().requestWithLifecycle(getLifecycleProvider(), FragmentEvent.DESTROY, new ChannelResponseCallback(this));
    }
}
