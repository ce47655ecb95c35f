/*
 * Connects an OnlyTitleHolder to its row by storing the single title view in the constructor and
 * clearing it in unbind.
 */
package com.eldero.android.product.component.infolist.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class InfoListDelegateAdapter$OnlyTitleHolder_ViewBinding implements Unbinder {
  private InfoListDelegateAdapter.OnlyTitleHolder target;

  public InfoListDelegateAdapter$OnlyTitleHolder_ViewBinding(
      InfoListDelegateAdapter.OnlyTitleHolder target, View source) {
    this.target = target;

    // This holder is also the fallback for unknown view types, so the fallback layout must carry
    // this id too.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_title, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoListDelegateAdapter.OnlyTitleHolder target = this.target;
    // Repeating unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
  }
}
