/*
 * Stand-in for youth Banner 1.4.x's loader.ImageLoaderInterface (library not served here): makes
 * the view of one page and loads an image (whatever was given to Banner.setImages) into it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
