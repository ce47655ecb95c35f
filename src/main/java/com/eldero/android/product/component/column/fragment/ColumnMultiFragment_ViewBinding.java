/*
 * Binds ColumnMultiFragment's three view fields to views found by id under a root view, failing
 * with a message that names the field if a view is missing or of the wrong type. unbind clears
 * those fields again.
 */
package com.eldero.android.product.component.column.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.complat.widget.JmLoadingView;
import com.eldero.android.product.R;

public class ColumnMultiFragment_ViewBinding implements Unbinder {
  private ColumnMultiFragment target;

  public ColumnMultiFragment_ViewBinding(ColumnMultiFragment target, View source) {
    this.target = target;

    target.columnRv = Utils.findRequiredViewAsType(source, R.id.column_rv, "field 'columnRv'", RecyclerView.class);
    target.columnPb = Utils.findRequiredViewAsType(source, R.id.column_progressbar, "field 'columnPb'", JmLoadingView.class);
    target.nodataTv = Utils.findRequiredViewAsType(source, R.id.column_nodata_tv, "field 'nodataTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ColumnMultiFragment target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.columnRv = null;
    target.columnPb = null;
    target.nodataTv = null;
  }
}
