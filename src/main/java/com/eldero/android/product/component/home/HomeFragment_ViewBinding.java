/*
 * Looks up the five views that HomeFragment declares with @BindView in the inflated layout and
 * assigns them to its fields; unbind sets them back to null. The findRequired calls throw an error
 * naming the field when an id is missing from the layout.
 */
package com.eldero.android.product.component.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.complat.widget.JmTopBar;
import com.eldero.android.product.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        target.statusBar = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBar'");
        target.mHomeToolBar = Utils.findRequiredViewAsType(source, R.id.home_toolbar, "field 'mHomeToolBar'", JmTopBar.class);
        target.loginTv = Utils.findRequiredViewAsType(source, R.id.login_tv, "field 'loginTv'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.general_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.homeRv = Utils.findRequiredViewAsType(source, R.id.general_recycler_view, "field 'homeRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // unbind may be called only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.mHomeToolBar = null;
        target.loginTv = null;
        target.refreshLayout = null;
        target.homeRv = null;
    }
}
