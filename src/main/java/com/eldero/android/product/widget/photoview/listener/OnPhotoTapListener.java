package com.eldero.android.product.widget.photoview.listener;

import android.view.View;

/**
 * Single taps on a PhotoView. x and y are the tap position as fractions (0..1) of the shown
 * photo's width and height.
 */
public interface OnPhotoTapListener {

    void onPhotoTap(View view, float x, float y);

    /** A tap on the view outside the photo (the letterbox bands). */
    void onOutsidePhotoTap();
}
