/*
 * Connects a SubtextHolder to its row: the constructor fills the title, time and content text
 * fields by id, and unbind sets them back to null.
 */
package com.eldero.android.product.component.infolist.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class InfoListDelegateAdapter$SubtextHolder_ViewBinding implements Unbinder {
  private InfoListDelegateAdapter.SubtextHolder target;

  public InfoListDelegateAdapter$SubtextHolder_ViewBinding(
      InfoListDelegateAdapter.SubtextHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_title, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_time, "field 'timeTv'", TextView.class);
    // Only this holder binds infolist_item_content, and it has no source view, unlike the other
    // text rows.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_content, "field 'contentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoListDelegateAdapter.SubtextHolder target = this.target;
    // target is nulled first, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.timeTv = null;
    target.contentTv = null;
  }
}
