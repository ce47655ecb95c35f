/*
 * Presenter for the article screen, connecting the view to the article model, the collect
 * repository and the praise-count request. loadArticle and loadCommentNum send requests bound to
 * the fragment lifecycle, with DESTROY as the end event, and their callbacks write results back to
 * the view. Collect operations delegate straight to CollectRepository. refreshCollectState reads
 * the stored state and pushes it to the view when one is attached.
 */
package com.eldero.android.product.component.article;

import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.complat.request.FormRequest;
import com.eldero.android.product.component.collect.CollectRepository;
import com.eldero.android.product.component.info.InfoEntry;
import com.eldero.android.product.component.praise.PraiseRequest;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class ArticlePresenter extends BasePresenter<ArticleView, FragmentEvent> implements ArticleListener {

    /**
     * Package-private so ArticleDetailCallback can call buildHtml on the same instance that
     * buildArticleRequest filled in.
     */
    ArticleModel articleModel = new ArticleModel();

    private CollectRepository dataHelper=new CollectRepository();
    private PraiseRequest praiseHelper=new PraiseRequest();

    /**
     * 收藏功能  保存收藏
     */
    @Override
    public void saveCollect(InfoEntry articleParam) {
        dataHelper.saveCollect(articleParam);
    }

    /**
     * 收藏功能  取消收藏
     */
    @Override
    public void removeCollect(String titleid){
        dataHelper.removeCollect(titleid);
    }

    /**
     * 获取评论数量
     */
    @Override
    public void loadCommentNum(String titleId, String resourceId, int type) {
        //获取评论
        praiseHelper.buildPraiseCountRequest(titleId,resourceId,String.valueOf(type))
                .requestWithLifecycle(getLifecycleProvider(), FragmentEvent.DESTROY, new ArticleCommentCallback(this));
    }

    /**
     * 加载文章
     */
    @Override
    public void loadArticle(InfoEntry articleParam) {
        FormRequest dataRequest = articleModel.buildArticleRequest(articleParam);
        dataRequest.requestWithLifecycle(getLifecycleProvider(), FragmentEvent.DESTROY, new ArticleDetailCallback(this));
    }

    @Override
    public void refreshCollectState(String titleId) {
        if (getView() != null) {
            getView().setCollected(dataHelper.isCollected(titleId));
        }
    }
}
