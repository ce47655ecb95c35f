/*
 * Connects a BigPicHolder to the views of its row. ButterKnife.bind in the holder's constructor
 * reaches this class by its name. The constructor then fills the holder's title, image, time and
 * source fields, and unbind clears them again.
 */
package com.eldero.android.product.component.infolist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class InfoListDelegateAdapter$BigPicHolder_ViewBinding implements Unbinder {
  private InfoListDelegateAdapter.BigPicHolder target;

  public InfoListDelegateAdapter$BigPicHolder_ViewBinding(
      InfoListDelegateAdapter.BigPicHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_title, "field 'titleTv'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.infolist_item_image, "field 'mImageView'", ImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_time, "field 'timeTv'", TextView.class);
    target.sourceTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_source, "field 'sourceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoListDelegateAdapter.BigPicHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.mImageView = null;
    target.timeTv = null;
    target.sourceTv = null;
  }
}
