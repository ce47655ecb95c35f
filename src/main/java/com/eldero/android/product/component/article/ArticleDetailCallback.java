/*
 * Turns the article-detail response into either an empty/error state or a rendered page. The body
 * is parsed by ArticleParser. Non-empty content is wrapped into HTML by the presenter's
 * ArticleModel, which relies on the parameters recorded when the request was built. Every view
 * call is guarded because getView() can return null.
 */
package com.eldero.android.product.component.article;

import com.eldero.android.complat.http.callback.HttpCallback;

class ArticleDetailCallback extends HttpCallback<String> {
    final ArticlePresenter presenter;

    ArticleDetailCallback(ArticlePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int errorCode, String message) {
        if (presenter.getView() != null) {
            presenter.getView().showError(message);
        }
    }

    @Override
    public void onSuccess(String result) {
        ArticleInfo articleInfo=new ArticleParser().parseArticle(result);
        String content = articleInfo.getContent();
        if (content == null || "".equals(content)) {
            if (presenter.getView() != null) {
                presenter.getView().showEmpty();
                presenter.getView().showError(articleInfo.getErrorMessage());
            }
            return;
        }
        String html = presenter.articleModel.buildHtml(content, articleInfo);
        if (presenter.getView() != null) {
            presenter.getView().showArticle(articleInfo, html);
        }
    }
}
