/*
 * Starts the three message loads for MessageView. The first reads cached entries from the
 * database. The second sends a refresh request of type 1 with an empty send time, and the third
 * sends a load-more request of type 2 from a given send time. Each load is bound to the activity
 * lifecycle until DESTROY. Results reach the view through RefreshCallback, LoadMoreCallback or the
 * local-query subscriber.
 */
package com.eldero.android.product.component.message;

import android.annotation.SuppressLint;

import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.complat.request.FormRequest;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class MessagePresenter extends BasePresenter<MessageView, ActivityEvent> implements MessageContract {

    private MessageRepository repository = new MessageRepository();

    /**
     * 更多加载消息列表
     */
    public void loadMoreMessages(String lastTime) {
        FormRequest request = repository.buildMessageRequest(lastTime, "2");
        request.requestWithLifecycle(getLifecycleProvider(), ActivityEvent.DESTROY, new LoadMoreCallback(this));
    }

    /**
     * 获取本地保存消息
     */
    @SuppressLint("CheckResult")
    public void loadLocalMessages() {
        repository.queryLocalMessages()
                .compose(getLifecycleProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(messages -> {
                    // An empty cache shows nothing here, so the refresh result alone decides
                    // between the list and the empty state.
                    if (messages != null && messages.size() > 0) {
                        if (getView() != null) {
                            getView().showMessages(messages);
                        }
                    }
                });
    }

    /**
     * 刷新加载消息
     */
    public void refreshMessages() {
        FormRequest request = repository.buildMessageRequest("", "1");
        request.requestWithLifecycle(getLifecycleProvider(), ActivityEvent.DESTROY, new RefreshCallback(this));
    }

}
