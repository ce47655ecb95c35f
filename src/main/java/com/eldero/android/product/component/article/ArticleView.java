/*
 * Update callbacks from the presenter to the article screen, which ArticleFragment implements.
 */
package com.eldero.android.product.component.article;

import com.eldero.android.complat.base.BaseView;

public interface ArticleView extends BaseView {
    void setCommentNum(String num);
    void showArticle(ArticleInfo info, String html);
    void setCollected(boolean collected);
    void showEmpty();
}
