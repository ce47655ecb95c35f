/*
 * Fills a FourGridHolder's image and title fields from the item view when constructed, and unbind
 * clears them again. Both fields share their ids with TwoGridHolder's binding, so the two holder
 * layouts must each define lightapp_item_image and lightapp_item_title.
 */
package com.eldero.android.product.component.lightapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

/**
 * Binds the 2 views by id. Each lookup throws if the view is missing or has another type.
 */
public class LightAppAdapter$FourGridHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind throws.
     */
    private LightAppAdapter.FourGridHolder holder;

    public LightAppAdapter$FourGridHolder_ViewBinding(LightAppAdapter.FourGridHolder holder, View view) {
        this.holder = holder;

        holder.mImageView = Utils.findRequiredViewAsType(view, R.id.lightapp_item_image, "field 'mImageView'", ImageView.class);
        holder.titleTv = Utils.findRequiredViewAsType(view, R.id.lightapp_item_title, "field 'titleTv'", TextView.class);
    }

    @Override
    public void unbind() {
        LightAppAdapter.FourGridHolder holder = this.holder;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.mImageView = null;
        holder.titleTv = null;
    }
}
