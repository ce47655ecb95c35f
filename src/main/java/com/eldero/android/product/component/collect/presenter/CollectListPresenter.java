/*
 * Loads the locally saved collects through CollectRepository and hands them to the
 * CollectListView: the list when it has rows, the empty view otherwise. The subscription is bound
 * to the activity lifecycle up to DESTROY.
 */
package com.eldero.android.product.component.collect.presenter;

import android.annotation.SuppressLint;

import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.product.component.collect.CollectRepository;
import com.eldero.android.product.component.collect.view.CollectListView;
import com.eldero.android.product.component.collect.view.CollectLoader;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class CollectListPresenter extends BasePresenter<CollectListView, ActivityEvent>
        implements CollectLoader {
    private CollectRepository repository = new CollectRepository();

    @SuppressLint("CheckResult")
    public void loadCollectList() {
        repository.loadCollects()
                .compose(getLifecycleProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(list -> {
                    if (list != null && list.size() > 0) {
                        // The view can be detached by the time the result arrives, so each branch
                        // checks it before use.
                        if (getView() != null) {
                            getView().showCollects(list);
                        }
                    } else {
                        if (getView() != null) {
                            getView().showEmptyView();
                        }
                    }
                });
    }
}
