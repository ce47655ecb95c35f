/*
 * Receives the result of the share-image download that ArticleFragment.downloadShareImage starts;
 * both handlers are empty, so the file just stays at its saved path.
 */
package com.eldero.android.product.component.article;

import com.eldero.android.complat.http.callback.HttpCallback;

import java.io.File;

class ShareImageCallback extends HttpCallback<File> {

    final ArticleFragment fragment;

    ShareImageCallback(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(File file) {

    }

    @Override
    public void onFail(int code, String msg) {

    }
}
