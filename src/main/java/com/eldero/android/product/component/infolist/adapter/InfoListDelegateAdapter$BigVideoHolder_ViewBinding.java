/*
 * Connects a BigVideoHolder to its row: the constructor looks up the title, video player, time and
 * source views by id and stores them in the holder, and unbind nulls those fields.
 */
package com.eldero.android.product.component.infolist.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.eldero.android.product.R;

public class InfoListDelegateAdapter$BigVideoHolder_ViewBinding implements Unbinder {
  private InfoListDelegateAdapter.BigVideoHolder target;

  public InfoListDelegateAdapter$BigVideoHolder_ViewBinding(
      InfoListDelegateAdapter.BigVideoHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_title, "field 'titleTv'", TextView.class);
    // The video view must be a JzvdStd, since findRequiredViewAsType casts it to that class and
    // throws on any other type or a missing id.
    target.mVideo = Utils.findRequiredViewAsType(source, R.id.infolist_item_video, "field 'mVideo'", JzvdStd.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_time, "field 'timeTv'", TextView.class);
    target.sourceTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_source, "field 'sourceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoListDelegateAdapter.BigVideoHolder target = this.target;
    // A second unbind throws IllegalStateException, because the first one sets target to null
    // before it clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.mVideo = null;
    target.timeTv = null;
    target.sourceTv = null;
  }
}
