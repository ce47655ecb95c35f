/*
 * Binds the four views of HomeCenterFragment from its inflated layout to its fields, and clears
 * them again on unbind. findRequiredViewAsType throws when an id is missing or has another type,
 * so a changed layout fails at binding time rather than on later use.
 */
package com.eldero.android.product.component.channel;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.complat.widget.JmLoadingView;
import com.eldero.android.product.R;

public class HomeCenterFragment_ViewBinding implements Unbinder {
    private HomeCenterFragment target;

    public HomeCenterFragment_ViewBinding(HomeCenterFragment target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.home_tablayout, "field 'mTabLayout'", TabLayout.class);
        target.bottomLl = Utils.findRequiredViewAsType(source, R.id.home_bottom_ll, "field 'bottomLl'", LinearLayout.class);
        target.homePb = Utils.findRequiredViewAsType(source, R.id.home_progressbar, "field 'homePb'", JmLoadingView.class);
        target.reloadTv = Utils.findRequiredViewAsType(source, R.id.home_reload_tv, "field 'reloadTv'", TextView.class);
    }

    /**
     * Clearing target makes a second unbind throw IllegalStateException. Nulling the fields stops
     * the fragment from holding views after its layout is gone.
     */
    @Override
    public void unbind() {
        HomeCenterFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.mTabLayout = null;
        target.bottomLl = null;
        target.homePb = null;
        target.reloadTv = null;
    }
}
