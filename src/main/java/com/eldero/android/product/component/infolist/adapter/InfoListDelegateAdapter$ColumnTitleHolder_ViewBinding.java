/*
 * Connects a ColumnTitleHolder to its header row, filling the title and more text fields from the
 * class_title and class_more ids and clearing them in unbind.
 */
package com.eldero.android.product.component.infolist.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class InfoListDelegateAdapter$ColumnTitleHolder_ViewBinding implements Unbinder {
  private InfoListDelegateAdapter.ColumnTitleHolder target;

  public InfoListDelegateAdapter$ColumnTitleHolder_ViewBinding(
      InfoListDelegateAdapter.ColumnTitleHolder target, View source) {
    this.target = target;

    // Header rows use their own ids, unlike the infolist_item_ ids of the content rows, and a
    // missing one throws here.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.class_title, "field 'titleTv'", TextView.class);
    target.moreTv = Utils.findRequiredViewAsType(source, R.id.class_more, "field 'moreTv'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoListDelegateAdapter.ColumnTitleHolder target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.moreTv = null;
  }
}
