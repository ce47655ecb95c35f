/*
 * Connects a OneAndTwoPicHolder to its row. The constructor fetches the title, time and source
 * texts plus the large and two small image views and stores them in the holder, and unbind later
 * sets all six fields to null.
 */
package com.eldero.android.product.component.infolist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class InfoListDelegateAdapter$OneAndTwoPicHolder_ViewBinding implements Unbinder {
  private InfoListDelegateAdapter.OneAndTwoPicHolder target;

  public InfoListDelegateAdapter$OneAndTwoPicHolder_ViewBinding(
      InfoListDelegateAdapter.OneAndTwoPicHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_title, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_time, "field 'timeTv'", TextView.class);
    target.sourceTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_source, "field 'sourceTv'", TextView.class);
    // createHolder pairs this holder with both the one-two and the two-one picture layouts, so the
    // three image ids must exist in each of them, or the lookup throws when the holder is created.
    target.bigImageView = Utils.findRequiredViewAsType(source, R.id.bigimage, "field 'bigImageView'", ImageView.class);
    target.smallOneIv = Utils.findRequiredViewAsType(source, R.id.small1, "field 'smallOneIv'", ImageView.class);
    target.smallTwoIv = Utils.findRequiredViewAsType(source, R.id.small2, "field 'smallTwoIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    InfoListDelegateAdapter.OneAndTwoPicHolder target = this.target;
    // The target check makes a repeated unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.timeTv = null;
    target.sourceTv = null;
    target.bigImageView = null;
    target.smallOneIv = null;
    target.smallTwoIv = null;
  }
}
