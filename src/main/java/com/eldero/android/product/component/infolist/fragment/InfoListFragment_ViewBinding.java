/*
 * Connects the five view fields of InfoListFragment to views in an inflated layout and clears them
 * again. The constructor looks up each id in the source view and casts it to the field's type;
 * Utils.findRequiredViewAsType throws if a view is missing, so the layout must contain all five
 * ids. unbind sets the fields back to null so the fragment no longer holds its views.
 */
package com.eldero.android.product.component.infolist.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.complat.widget.JmStatusView;
import com.eldero.android.product.R;
import com.eldero.android.product.widget.HomeToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InfoListFragment_ViewBinding implements Unbinder {

    /**
     * Null after unbind; this is how a second unbind call is detected.
     */
    private InfoListFragment target;

    /**
     * The layout must already be inflated into source; each field is set before the fragment uses
     * it in initView.
     */
    public InfoListFragment_ViewBinding(InfoListFragment target, View source) {
        this.target = target;
        target.mHomeToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mHomeToolBar'", HomeToolBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.general_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.general_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mJmStatusView = Utils.findRequiredViewAsType(source, R.id.general_status_view, "field 'mJmStatusView'", JmStatusView.class);
        target.searchRl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'searchRl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        InfoListFragment target = this.target;
        // A second unbind on the same binding throws instead of failing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are cleared, so the binding no longer points
        // at the fragment.
        this.target = null;

        target.mHomeToolBar = null;
        target.refreshLayout = null;
        target.mRecyclerView = null;
        target.mJmStatusView = null;
        target.searchRl = null;
    }
}
