package com.eldero.android.complat.request;

import c.a.c.n;

import java.io.File;

import okhttp3.ResponseBody;

/**
 * Does the same body-to-file write as BodyToFileMapper. This one is used by requestWithLifecycle;
 * the other is used by request.
 */
class BodyToFileMapperAlt implements n<ResponseBody, File> {
    final DownloadRequest downloader;

    BodyToFileMapperAlt(DownloadRequest downloader) {
        this.downloader = downloader;
    }

    @Override
    public File apply(ResponseBody responseBody) throws Exception {
        return downloader.writeStreamToFile(responseBody.byteStream(), downloader.savePath, downloader.fileName);
    }
}
