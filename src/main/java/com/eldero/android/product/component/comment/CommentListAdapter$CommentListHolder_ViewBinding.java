/*
 * Binds the nine annotated views of a CommentListAdapter.CommentListHolder to the views with
 * matching ids inside one row view, and releases them on unbind.
 */
package com.eldero.android.product.component.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class CommentListAdapter$CommentListHolder_ViewBinding implements Unbinder {
  private CommentListAdapter.CommentListHolder target;

  /**
   * The row passed as source must contain all nine ids. A missing id or a view of another type
   * makes the lookup fail with an error that uses the field description given as the third
   * argument.
   */
  public CommentListAdapter$CommentListHolder_ViewBinding(CommentListAdapter.CommentListHolder target,
      View source) {
    this.target = target;

    target.headImg = Utils.findRequiredViewAsType(source, R.id.comment_item_head, "field 'headImg'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.comment_item_name, "field 'nameTxt'", TextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.comment_item_time, "field 'timeTxt'", TextView.class);
    target.addressTxt = Utils.findRequiredViewAsType(source, R.id.comment_item_address, "field 'addressTxt'", TextView.class);
    target.parisenum = Utils.findRequiredViewAsType(source, R.id.comment_item_parisenum, "field 'parisenum'", TextView.class);
    target.pariseLinear = Utils.findRequiredViewAsType(source, R.id.comment_item_parise, "field 'pariseLinear'", LinearLayout.class);
    target.contentTxt = Utils.findRequiredViewAsType(source, R.id.comment_item_content, "field 'contentTxt'", TextView.class);
    target.clientTxt = Utils.findRequiredViewAsType(source, R.id.comment_item_clienttype, "field 'clientTxt'", TextView.class);
    target.pariseImg = Utils.findRequiredViewAsType(source, R.id.comment_item_pariseimg, "field 'pariseImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommentListAdapter.CommentListHolder target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the holder stops referring to its row's views.
    target.headImg = null;
    target.nameTxt = null;
    target.timeTxt = null;
    target.addressTxt = null;
    target.parisenum = null;
    target.pariseLinear = null;
    target.contentTxt = null;
    target.clientTxt = null;
    target.pariseImg = null;
  }
}
