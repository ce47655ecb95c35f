/*
 * Reports the result of a like request for one list row, whose position is fixed when the callback
 * is created.
 */
package com.eldero.android.product.component.comment;

import com.eldero.android.complat.http.callback.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

class PariseCallback extends HttpCallback<String> {

    /**
     * Row index passed back to onPariseSuccess so the adapter updates that row.
     */
    final int position;

    final CommentPresenter presenter;

    PariseCallback(CommentPresenter pre, int pos) {
        presenter = pre;
        position = pos;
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
            String message = object.optString("message", "");
            // A result other than "true" or "false" calls no view method.
            if ("true".equals(result)) {
                if (presenter.getView() != null) {
                    presenter.getView().onPariseSuccess(position);
                }
            } else if ("false".equals(result)) {
                if (presenter.getView() != null) {
                    presenter.getView().onCommentFailed(message);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
