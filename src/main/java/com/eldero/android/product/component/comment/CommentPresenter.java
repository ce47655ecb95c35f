package com.eldero.android.product.component.comment;

import com.eldero.android.complat.base.BasePresenter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import com.eldero.android.product.component.praise.PraiseRequest;

/**
 * Every request is bound to the activity lifecycle up to DESTROY, so a callback does not run for a
 * screen that is gone.
 */
public class CommentPresenter extends BasePresenter<CommentListView, ActivityEvent> implements CommentUi {

  private CommentRequestFactory commentModel = new CommentRequestFactory();
  private PraiseRequest praiseModel = new PraiseRequest();

  public void praise(String id, String tagId, int type, int position) {
    // type is sent as its decimal string. position is handed to the callback unchanged.
    praiseModel.buildAddPraiseRequest(id, tagId, type + "").execute(getLifecycleProvider(),
        ActivityEvent.DESTROY, new PariseCallback(this, position));
  }

  public void loadComments(String titleId, String resourceId, String ctype) {
    // loadComments and loadMoreComments share one builder. They differ in commentId (empty here),
    // the final flag "0" versus "1", and the callback that gets the result.
    commentModel.buildCommentListRequest(titleId, resourceId, "", ctype, "0")
        .execute(getLifecycleProvider(), ActivityEvent.DESTROY, new InitialListCallback(this));
  }

  public void loadMoreComments(String titleId, String resourceId, String commentId, String ctype) {
    commentModel.buildCommentListRequest(titleId, resourceId, commentId, ctype, "1")
        .execute(getLifecycleProvider(), ActivityEvent.DESTROY, new MoreListCallback(this));
  }

  public void addComment(String titleId, String resourceId, String content, String address,
      String ctype) {
    commentModel.buildAddCommentRequest(titleId, resourceId, content, address, "", ctype)
        .execute(getLifecycleProvider(), ActivityEvent.DESTROY, new AddCommentCallback(this));
  }
}
