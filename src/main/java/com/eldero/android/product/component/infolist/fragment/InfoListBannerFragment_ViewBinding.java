/*
 * Connects the five view fields of InfoListBannerFragment to the views in its layout, and releases
 * them again. The constructor looks up each id in source and assigns the result to the fragment.
 * unbind nulls the same fields and its own target reference, so a later unbind throws
 * IllegalStateException. The fields are usable only between construction and unbind.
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

public class InfoListBannerFragment_ViewBinding implements Unbinder {
    private InfoListBannerFragment target;

    public InfoListBannerFragment_ViewBinding(InfoListBannerFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has another type, and names the
        // field in its message, so a layout mismatch fails here instead of leaving a null field.
        target.mHomeToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mHomeToolBar'", HomeToolBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.general_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.general_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mJmStatusView = Utils.findRequiredViewAsType(source, R.id.general_status_view, "field 'mJmStatusView'", JmStatusView.class);
        target.searchRl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'searchRl'", RelativeLayout.class);

    }

    @Override
    public void unbind() {
        InfoListBannerFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mHomeToolBar = null;
        target.refreshLayout = null;
        target.mRecyclerView = null;
        target.mJmStatusView = null;
        target.searchRl = null;

        // Clearing target is what marks this binding as spent, so the null check above rejects a
        // second call.
        this.target = null;
    }
}
