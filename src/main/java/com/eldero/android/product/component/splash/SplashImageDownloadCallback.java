/*
 * Receives the result of the splash image download and, while the view is still attached, passes
 * the saved file's path to showSplashImage.
 */
package com.eldero.android.product.component.splash;

import com.eldero.android.complat.http.callback.HttpCallback;

import java.io.File;

class SplashImageDownloadCallback extends HttpCallback<File>{

    final SplashPresenter presenter;

    SplashImageDownloadCallback(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Failed downloads are ignored, leaving whatever image is already on screen.
     */
    @Override
    public void onFailure(int errCode, String errMsg) {
    }

    @Override
    public void onSuccess(File file) {
        if (presenter.getView() != null) {
            presenter.getView().showSplashImage(file.getPath());
        }
    }
}
