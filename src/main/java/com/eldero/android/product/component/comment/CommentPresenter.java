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

  public void praise(String id, String siteid, int praise, int position) {
    // praise is sent as its decimal string. position is handed to the callback unchanged.
    praiseModel.buildAddPraiseRequest(id, siteid, praise + "").execute(getLifecycleProvider(),
        ActivityEvent.DESTROY, new PariseCallback(this, position));
  }

  public void addComment(String contentId, String siteid, String content) {
    // addComment and addReply share one builder. They differ in pid (empty here), the final flag
    // "0" versus "1", and the callback that gets the result.
    commentModel.buildCommentListRequest(contentId, siteid, "", content, "0")
        .execute(getLifecycleProvider(), ActivityEvent.DESTROY, new InitialListCallback(this));
  }

  public void addReply(String listid, String siteid, String pid, String content) {
    commentModel.buildCommentListRequest(listid, siteid, pid, content, "1")
        .execute(getLifecycleProvider(), ActivityEvent.DESTROY, new MoreListCallback(this));
  }

  public void addSubReply(String contentId, String siteid, String listid, String content,
      String reply) {
    commentModel.buildAddCommentRequest(contentId, siteid, listid, content, "", reply)
        .execute(getLifecycleProvider(), ActivityEvent.DESTROY, new AddCommentCallback(this));
  }
}
