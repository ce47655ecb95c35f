/*
 * Assigns the column scroll fragment's five view fields, including its toolbar, tab strip, pager
 * and divider, through Butter Knife, and releases them in unbind. The fragment reference is the
 * only state, and unbind clears it first, so unbind works exactly once and a later call throws
 * IllegalStateException.
 */
package com.eldero.android.product.component.column.fragment;

import android.view.View;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;
import com.eldero.android.product.widget.HomeToolBar;

/**
 * Binds the 5 views by id. Each lookup throws if the view is missing or has another type.
 */
public class ColumnScrollFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is what makes a repeated unbind fail.
     */
    private ColumnScrollFragment target;

    public ColumnScrollFragment_ViewBinding(ColumnScrollFragment target, View source) {
        this.target = target;

        target.mHomeToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mHomeToolBar'", HomeToolBar.class);
        target.columnTl = Utils.findRequiredViewAsType(source, R.id.column_tl, "field 'columnTl'", TabLayout.class);
        target.moreIv = Utils.findRequiredViewAsType(source, R.id.column_more_iv, "field 'moreIv'", ImageView.class);
        // The untyped lookup accepts any kind of View for the divider, so only a missing id can
        // fail here.
        target.lineView = Utils.findRequiredView(source, R.id.column_line, "field 'lineView'");
        // The pager is looked up after the tab layout, but nothing here links the two; any tab and
        // pager wiring is done elsewhere.
        target.columnVp = Utils.findRequiredViewAsType(source, R.id.column_vp, "field 'columnVp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ColumnScrollFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views so that a repeated call is detected instead of nulling fields
        // twice.
        this.target = null;

        // The views are released so they can be collected once the fragment's view is destroyed.
        target.mHomeToolBar = null;
        target.columnTl = null;
        target.moreIv = null;
        target.lineView = null;
        target.columnVp = null;
    }
}
