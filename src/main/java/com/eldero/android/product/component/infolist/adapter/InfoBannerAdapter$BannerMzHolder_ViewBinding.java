/*
 * Binds BannerMzHolder's banner field to the MZBannerView with id item_banner under its root view,
 * and clears it again on unbind.
 */
package com.eldero.android.product.component.infolist.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;
import com.eldero.android.product.widget.mzbanner.MZBannerView;

public class InfoBannerAdapter$BannerMzHolder_ViewBinding implements Unbinder {
    private InfoBannerAdapter.BannerMzHolder target;

    public InfoBannerAdapter$BannerMzHolder_ViewBinding(InfoBannerAdapter.BannerMzHolder target, View source) {
        this.target = target;

        // Fails at once if item_banner is missing from the layout or is not an MZBannerView.
        target.banner = Utils.findRequiredViewAsType(source, R.id.item_banner, "field 'banner'", MZBannerView.class);
    }

    @Override
    public void unbind() {
        InfoBannerAdapter.BannerMzHolder target = this.target;
        // Clearing target first makes any later unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
    }
}
