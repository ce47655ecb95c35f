/*
 * Fills a TwoGridHolder's image, title and three divider-line fields from the item view when
 * constructed, and unbind clears all five so the holder no longer references the views. Unbind
 * works once; a repeat throws.
 */
package com.eldero.android.product.component.lightapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

/**
 * Binds the 5 views by id. Each lookup throws if the view is missing or has another type.
 */
public class LightAppAdapter$TwoGridHolder_ViewBinding implements Unbinder {
    private LightAppAdapter.TwoGridHolder holder;

    public LightAppAdapter$TwoGridHolder_ViewBinding(LightAppAdapter.TwoGridHolder holder, View view) {
        this.holder = holder;

        holder.mImageView = Utils.findRequiredViewAsType(view, R.id.lightapp_item_image, "field 'mImageView'", ImageView.class);
        holder.titleTv = Utils.findRequiredViewAsType(view, R.id.lightapp_item_title, "field 'titleTv'", TextView.class);
        // The three line views are looked up without a type check, since the holder stores them as
        // plain Views; each is still required to exist.
        holder.topLine = Utils.findRequiredView(view, R.id.top_line, "field 'topLine'");
        holder.bottomLine = Utils.findRequiredView(view, R.id.bottom_line, "field 'bottomLine'");
        holder.rightLine = Utils.findRequiredView(view, R.id.right_line, "field 'rightLine'");
    }

    @Override
    public void unbind() {
        LightAppAdapter.TwoGridHolder holder = this.holder;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding itself also releases the holder.
        this.holder = null;

        holder.mImageView = null;
        holder.titleTv = null;
        holder.topLine = null;
        holder.bottomLine = null;
        holder.rightLine = null;
    }
}
