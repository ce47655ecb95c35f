/*
 * Sends the server collect query for one user and lets CollectQueryCallback deliver the parsed
 * result to this presenter's view.
 */
package com.eldero.android.product.component.collect.presenter;

import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.complat.request.FormRequest;
import com.eldero.android.product.component.collect.CollectRepository;
import com.eldero.android.product.component.collect.view.CollectAction;
import com.eldero.android.product.component.collect.view.CollectResultView;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * CollectQueryPresenter — queries the user's collected resources from the server.
 */
public class CollectQueryPresenter extends BasePresenter<CollectResultView, ActivityEvent>
        implements CollectAction {

    public void loadCollects(String userId) {
        // A new repository per call; it has no fields, so nothing is shared between calls.
        CollectRepository repository = new CollectRepository();
        FormRequest req = repository.buildCollectRequest(userId, "1");
        // Hands requestWithLifecycle the lifecycle provider, the DESTROY event and a callback
        // holding this presenter, through which the callback reaches the view.
        req.requestWithLifecycle(getLifecycleProvider(), ActivityEvent.DESTROY,
                new CollectQueryCallback(this));
    }
}
