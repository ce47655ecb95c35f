package com.eldero.android.product.component.photobrowse;

import android.content.Intent;
import android.net.Uri;

import com.eldero.android.complat.http.callback.HttpCallback;
import com.eldero.android.complat.utils.AppUtils;

import java.io.File;

/**
 * Result of downloadPhoto: a saved picture is handed to the media scanner so the gallery shows it,
 * and the view tells the user either way.
 */
class PhotoSaveCallback extends HttpCallback<File> {

    final PhotoBrowsePresenter presenter;
    final String outFile;

    PhotoSaveCallback(PhotoBrowsePresenter presenter, String outFile) {
        this.presenter = presenter;
        this.outFile = outFile;
    }

    @Override
    public void onSuccess(File file) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(outFile)));
        AppUtils.getApp().sendBroadcast(intent);
        if (presenter.getView() != null) {
            presenter.getView().toastMessage("图片已保存至" + outFile);
        }
    }

    @Override
    public void onFail(int code, String message) {
        if (presenter.getView() != null) {
            presenter.getView().toastMessage(message);
        }
    }
}
