/*
 * Connects a LeftVideoHolder to its row: the title, time, source and cover image views are found
 * by id in the constructor and nulled by unbind, which can run only once.
 */
package com.eldero.android.product.component.infolist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class InfoListDelegateAdapter$LeftVideoHolder_ViewBinding implements Unbinder {
  private InfoListDelegateAdapter.LeftVideoHolder target;

  public InfoListDelegateAdapter$LeftVideoHolder_ViewBinding(
      InfoListDelegateAdapter.LeftVideoHolder target, View source) {
    this.target = target;

    // These are the same four ids that OnePicHolder binds, and a missing or mistyped view throws
    // with the quoted field name.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_title, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_time, "field 'timeTv'", TextView.class);
    target.sourceTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_source, "field 'sourceTv'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.infolist_item_image, "field 'mImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    InfoListDelegateAdapter.LeftVideoHolder target = this.target;
    // Fails on a second call, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.timeTv = null;
    target.sourceTv = null;
    target.mImageView = null;
  }
}
