/*
 * Handles the comment-count response. Gson parses it into a PariseNumBean, and commentnum is shown
 * only when it is non-empty, not "0" and a view is attached. Failures are ignored, so the count
 * badge keeps its layout state.
 */
package com.eldero.android.product.component.photobrowse;

import com.google.gson.Gson;
import com.eldero.android.complat.http.callback.HttpCallback;
import com.eldero.android.complat.utils.StringUtils;
import com.eldero.android.product.component.praise.PariseNumBean;

class PraiseCountCallback extends HttpCallback<String> {

    final PhotoBrowsePresenter presenter;

    PraiseCountCallback(PhotoBrowsePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(int code, String message) {

    }

    @Override
    public void onSuccess(String model) {
        Gson gson = new Gson();
        PariseNumBean bean = gson.fromJson(model,PariseNumBean.class);
        String commentNum = bean.getCommentnum();
        if (!StringUtils.isEmpty(commentNum) && !"0".equals(commentNum)) {
            if (presenter.getView() != null) {
                presenter.getView().showCommentNum(commentNum);
            }
        }
    }
}
