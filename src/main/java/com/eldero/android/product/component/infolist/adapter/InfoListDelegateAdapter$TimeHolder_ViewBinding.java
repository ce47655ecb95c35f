/*
 * Connects a TimeHolder to its row, storing the title, time and source text views found by id and
 * clearing them in unbind.
 */
package com.eldero.android.product.component.infolist.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class InfoListDelegateAdapter$TimeHolder_ViewBinding implements Unbinder {
  private InfoListDelegateAdapter.TimeHolder target;

  public InfoListDelegateAdapter$TimeHolder_ViewBinding(InfoListDelegateAdapter.TimeHolder target,
      View source) {
    this.target = target;

    // Each view must exist and be a TextView, or findRequiredViewAsType throws naming the field.
    // Picture rows whose entry has no image also fall back to this holder.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_title, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_time, "field 'timeTv'", TextView.class);
    target.sourceTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_source, "field 'sourceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoListDelegateAdapter.TimeHolder target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.timeTv = null;
    target.sourceTv = null;
  }
}
