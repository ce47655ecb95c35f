/*
 * Receives the share download result; its success and failure handlers do nothing, and the saved
 * file stays in the share directory.
 */
package com.eldero.android.product.component.photobrowse;

import com.eldero.android.complat.http.callback.HttpCallback;

import java.io.File;

class PhotoFileCallback extends HttpCallback<File> {

    final PhotoBrowsePresenter presenter;

    PhotoFileCallback(PhotoBrowsePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(int code, String message) {
    }

    @Override
    public void onSuccess(File file) {

    }
}
