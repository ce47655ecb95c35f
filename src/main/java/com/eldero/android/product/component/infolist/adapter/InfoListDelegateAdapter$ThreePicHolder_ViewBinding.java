/*
 * Connects a ThreePicHolder to its row. The constructor stores the title, time and source texts
 * and three image views, each found by id, in the holder. unbind clears all six fields so the
 * holder no longer keeps its views.
 */
package com.eldero.android.product.component.infolist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class InfoListDelegateAdapter$ThreePicHolder_ViewBinding implements Unbinder {
  private InfoListDelegateAdapter.ThreePicHolder target;

  public InfoListDelegateAdapter$ThreePicHolder_ViewBinding(
      InfoListDelegateAdapter.ThreePicHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_title, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_time, "field 'timeTv'", TextView.class);
    target.sourceTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_source, "field 'sourceTv'", TextView.class);
    // The three images use imageView1 to imageView3, whose layout params ThreePicHolder later
    // replaces on every bind, and a missing id throws here when the holder is created.
    target.mImageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'mImageView1'", ImageView.class);
    target.mImageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'mImageView2'", ImageView.class);
    target.mImageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'mImageView3'", ImageView.class);
  }

  @Override
  public void unbind() {
    InfoListDelegateAdapter.ThreePicHolder target = this.target;
    // unbind may run only once, because the null check on target throws on a repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.timeTv = null;
    target.sourceTv = null;
    target.mImageView1 = null;
    target.mImageView2 = null;
    target.mImageView3 = null;
  }
}
