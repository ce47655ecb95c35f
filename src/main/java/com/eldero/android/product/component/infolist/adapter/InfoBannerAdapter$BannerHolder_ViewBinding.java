/*
 * Binds BannerHolder's banner and indicatorLl fields to views under its root view, then clears
 * them on unbind.
 */
package com.eldero.android.product.component.infolist.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;
import com.youth.banner.Banner;

public class InfoBannerAdapter$BannerHolder_ViewBinding implements Unbinder {
    private InfoBannerAdapter.BannerHolder target;

    public InfoBannerAdapter$BannerHolder_ViewBinding(InfoBannerAdapter.BannerHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is of the wrong type, so
        // the layout must contain both views.
        target.banner = Utils.findRequiredViewAsType(source, R.id.item_banner, "field 'banner'", Banner.class);
        target.indicatorLl = Utils.findRequiredViewAsType(source, R.id.indicator_container, "field 'indicatorLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InfoBannerAdapter.BannerHolder target = this.target;
        // A second unbind throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.indicatorLl = null;
    }
}
