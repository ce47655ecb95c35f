package com.eldero.android.product.component.article;

import com.eldero.android.product.component.info.InfoEntry;

/**
 * The article screen's presenter calls.
 */
public interface ArticleListener {
    void setRequestParam(InfoEntry articleParam);

    void setTitleId(String titleid);

    void loadCommentNum(String infotype, String titleId, int position);

    void loadArticle(InfoEntry articleParam);

    void showHtml(String titleId);
}
