/*
 * View methods through which the comment callbacks update the comment screen.
 */
package com.eldero.android.product.component.comment;

import com.eldero.android.complat.base.BaseView;

import java.util.List;

public interface CommentListView extends BaseView {

    /**
     * 显示评论，初始化
     */
    void showComments(List<CommentBean> commentBeans);

    /**
     * 显示加载更多的评论
     */
    void showMoreComments(List<CommentBean> commentBeans);

    /**
     * 点赞完成
     */
    void onPariseSuccess(int position);

    /**
     * Ends a page load that brought no items or failed.
     */
    void finishLoadMore();

    /**
     * Shown when the first page has no items or fails to load.
     */
    void showEmpty();

    /**
     * 提交评论的结果
     */
    void onCommentResult(String msg, boolean autoaudit);

}
