/*
 * Receives Glide results for a tab icon and passes a ready drawable to the fragment's applyTint
 * instead of letting Glide show it plainly.
 */
package com.eldero.android.product.component.channel;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * 栏目图片监听器
 */
class IconLoadListener implements RequestListener<Drawable> {
    final ImageView view;
    final HomeCenterFragment fragment;

    IconLoadListener(HomeCenterFragment fragment, ImageView view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide handle the failure in its usual way on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        fragment.applyTint(resource, view);
        // Returning true stops Glide from setting the untinted drawable, which would overwrite the
        // one applyTint just set.
        return true;
    }
}
