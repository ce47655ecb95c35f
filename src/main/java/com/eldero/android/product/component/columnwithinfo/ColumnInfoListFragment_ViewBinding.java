/*
 * Butter Knife binding for ColumnInfoListFragment. The constructor finds the toolbar, refresh
 * layout, recycler view and status view in the inflated view and stores them in the fragment's
 * fields, and unbind clears them again. findRequiredViewAsType throws when an id is missing or has
 * another type, so the layout must contain all four views.
 */
package com.eldero.android.product.component.columnwithinfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.complat.widget.JmStatusView;
import com.eldero.android.product.R;
import com.eldero.android.product.widget.HomeToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ColumnInfoListFragment_ViewBinding implements Unbinder {

    private ColumnInfoListFragment target;

    public ColumnInfoListFragment_ViewBinding(ColumnInfoListFragment target, View source) {
        this.target = target;
        target.mHomeToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mHomeToolBar'", HomeToolBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.general_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.general_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mJmStatusView = Utils.findRequiredViewAsType(source, R.id.general_status_view, "field 'mJmStatusView'", JmStatusView.class);
    }

    @Override
    public void unbind() {
        ColumnInfoListFragment target = this.target;
        // Because target is cleared on the first call, a second unbind fails instead of clearing
        // the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mHomeToolBar = null;
        target.refreshLayout = null;
        target.mRecyclerView = null;
        target.mJmStatusView = null;
    }
}
