/*
 * Handles the comment-count response. The JSON body is read with Gson into a PariseNumBean, and
 * its commentnum string is passed to the presenter's view when one is attached. Failures are
 * ignored, so the view stays unchanged.
 */
package com.eldero.android.product.component.article;

import com.google.gson.Gson;
import com.eldero.android.complat.http.callback.HttpCallback;
import com.eldero.android.complat.utils.StringUtils;
import com.eldero.android.product.component.praise.PariseNumBean;

class ArticleCommentCallback extends HttpCallback<String> {
    final ArticlePresenter presenter;

    ArticleCommentCallback(ArticlePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int errorCode, String message) {

    }

    @Override
    public void onSuccess(String result) {
        PariseNumBean data = new Gson().fromJson(result, PariseNumBean.class);
        String commentnum = data.getCommentnum();
        // An empty or "0" count is not shown, so the view keeps the value it already displays.
        if (StringUtils.isEmpty(commentnum) || "0".equals(commentnum))
            return;
        if (presenter.getView() != null) {
            presenter.getView().setCommentNum(commentnum);
        }
    }
}
