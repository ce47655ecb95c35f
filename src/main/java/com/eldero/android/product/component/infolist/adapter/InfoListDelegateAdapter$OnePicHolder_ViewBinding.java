/*
 * Connects an OnePicHolder to its row, storing the title, time, source and image views found by id
 * and clearing them when unbind runs.
 */
package com.eldero.android.product.component.infolist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class InfoListDelegateAdapter$OnePicHolder_ViewBinding implements Unbinder {
  private InfoListDelegateAdapter.OnePicHolder target;

  public InfoListDelegateAdapter$OnePicHolder_ViewBinding(
      InfoListDelegateAdapter.OnePicHolder target, View source) {
    this.target = target;

    // OnePicHolder serves the left-picture, right-picture and comment-with-picture rows, so both
    // of its layouts need all four ids, or a lookup throws.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_title, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_time, "field 'timeTv'", TextView.class);
    target.sourceTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_source, "field 'sourceTv'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.infolist_item_image, "field 'mImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    InfoListDelegateAdapter.OnePicHolder target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.timeTv = null;
    target.sourceTv = null;
    target.mImageView = null;
  }
}
