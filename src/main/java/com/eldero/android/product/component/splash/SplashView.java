/*
 * Callbacks that SplashPresenter and its HTTP callbacks call on the activity to show splash data
 * and report image saves.
 */
package com.eldero.android.product.component.splash;

import com.eldero.android.complat.base.BaseView;

interface SplashView extends BaseView {
    void showSplash(SplashEntity data);

    void showSplashImage(String filePath);

    void onImageSaved();

    void onImageSaveFailed();
}
