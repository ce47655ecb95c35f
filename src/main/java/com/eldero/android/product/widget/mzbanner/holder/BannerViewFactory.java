package com.eldero.android.product.widget.mzbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Makes and fills the view of one MZBannerView page. MZBannerView asks its creator for a new
 * factory for every page, and calls createView before onBind on it.
 */
public interface BannerViewFactory<T> {

    View createView(Context context);

    void onBind(Context context, int position, T item);
}
