/*
 * Parses a further page of comments and appends it through showMoreComments. An empty page, a
 * failed request and a parse error all just end the load-more spinner through finishLoadMore, with
 * no message shown.
 */
package com.eldero.android.product.component.comment;

import com.google.gson.Gson;
import com.eldero.android.complat.http.callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class MoreListCallback extends HttpCallback<String> {

    final CommentPresenter presenter;

    MoreListCallback(CommentPresenter pre) {
        presenter = pre;
    }

    @Override
    public void onFail(int errorCode, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().finishLoadMore();
        }
    }

    @Override
    public void onSuccess(String s) {
        try {
            Gson gson = new Gson();
            List<CommentBean> infos = new ArrayList<>();
            JSONObject object = new JSONObject(s);
            JSONArray jsonArray = object.optJSONArray("infolist");
            // Parsing matches the first-page callback, including the empty list when infolist is
            // absent.
            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.optJSONObject(i);
                infos.add(gson.fromJson(item.toString(), CommentBean.class));
            }
            if (infos.size() > 0) {
                if (presenter.getView() != null) {
                    presenter.getView().showMoreComments(infos);
                }
            } else {
                if (presenter.getView() != null) {
                    presenter.getView().finishLoadMore();
                }
            }
        } catch (Exception e) {
            // Any exception, including the null from a non-object element, ends in onFail, which
            // only stops the spinner.
            e.printStackTrace();
            onFail(-1, e.getMessage());
        }
    }
}
