/*
 * Connects a TagHolder to its row: the title, time, tag text and image views are looked up by id
 * and stored in the holder, then cleared by unbind.
 */
package com.eldero.android.product.component.infolist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class InfoListDelegateAdapter$TagHolder_ViewBinding implements Unbinder {
  private InfoListDelegateAdapter.TagHolder target;

  public InfoListDelegateAdapter$TagHolder_ViewBinding(InfoListDelegateAdapter.TagHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_title, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_time, "field 'timeTv'", TextView.class);
    // The tag view uses item_tag, outside the infolist_item_ group, and it must still be a
    // TextView or the lookup throws.
    target.tagTv = Utils.findRequiredViewAsType(source, R.id.item_tag, "field 'tagTv'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.infolist_item_image, "field 'mImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    InfoListDelegateAdapter.TagHolder target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.timeTv = null;
    target.tagTv = null;
    target.mImageView = null;
  }
}
