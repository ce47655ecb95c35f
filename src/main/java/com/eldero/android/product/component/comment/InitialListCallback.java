/*
 * Parses the first page of comments and hands it to the view. A non-empty list goes to
 * showComments and an empty one to showEmpty. A failure shows the empty state and reports the
 * message.
 */
package com.eldero.android.product.component.comment;

import com.google.gson.Gson;
import com.eldero.android.complat.http.callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class InitialListCallback extends HttpCallback<String> {

    final CommentPresenter presenter;

    InitialListCallback(CommentPresenter pre) {
        presenter = pre;
    }

    @Override
    public void onFail(int errorCode, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().showEmpty();
            presenter.getView().onCommentFailed(msg);
        }
    }

    @Override
    public void onSuccess(String result) {
        try {
            Gson gson = new Gson();
            List<CommentBean> infos = new ArrayList<>();
            JSONObject object = new JSONObject(result);
            JSONArray jsonArray = object.optJSONArray("infolist");
            // When infolist is missing, the loop does not run, so the list stays empty and the
            // empty state is shown.
            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.optJSONObject(i);
                // A non-object element makes item null and throws here; the catch turns that into
                // onFail with code -1.
                infos.add(gson.fromJson(item.toString(), CommentBean.class));
            }
            if (infos.size() > 0) {
                if (presenter.getView() != null) {
                    presenter.getView().showComments(infos);
                }
            } else {
                if (presenter.getView() != null) {
                    presenter.getView().showEmpty();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            onFail(-1, e.getMessage());
        }
    }
}
