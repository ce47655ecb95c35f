/*
 * Declares saving and removing a favorite, loading the comment count, loading the article and
 * refreshing the collect state for an entry.
 */
package com.eldero.android.product.component.article;

import com.eldero.android.product.component.info.InfoEntry;

/**
 * The article screen's presenter calls.
 */
public interface ArticleListener {
    void saveCollect(InfoEntry articleParam);

    void removeCollect(String titleid);

    /**
     * ArticleFragment passes type 1 when it loads the count.
     */
    void loadCommentNum(String titleId, String resourceId, int type);

    void loadArticle(InfoEntry articleParam);

    void refreshCollectState(String titleId);
}
