/*
 * Turns the server's reply to a comment submission into a call on the presenter's view. A reply
 * with result "true" goes to onCommentResult, and its flag is true only when autoaudit is also
 * "true", which makes the activity reload the list. Any other result goes to onCommentFailed with
 * the server's message.
 */
package com.eldero.android.product.component.comment;

import com.eldero.android.complat.http.callback.HttpCallback;

import org.json.JSONObject;

class AddCommentCallback extends HttpCallback<String> {

    final CommentPresenter presenter;

    AddCommentCallback(CommentPresenter pre) {
        presenter = pre;
    }

    @Override
    public void onFail(int errorCode, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().onCommentFailed(msg);
        }
    }

    @Override
    public void onSuccess(String s) {
        try {
            JSONObject object = new JSONObject(s);
            String result = object.optString("result", "");
            // Only the exact string "true" counts as success; a missing result defaults to empty
            // and takes the failure branch.
            if ("true".equals(result)) {
                String autoaudit = object.optString("autoaudit", "");
                if ("true".equals(autoaudit)) {
                    if (presenter.getView() != null) {
                        presenter.getView().onCommentResult("评论成功", true);
                    }
                } else if ("false".equals(autoaudit)) {
                    if (presenter.getView() != null) {
                        presenter.getView().onCommentResult("评论成功，待审核", false);
                    }
                }
            } else {
                String message = object.optString("message", "");
                if (presenter.getView() != null) {
                    presenter.getView().onCommentFailed(message);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Malformed JSON goes through onFail with code -1, so the view sees it as an ordinary
            // failure.
            onFail(-1, e.getMessage());
        }
    }
}
