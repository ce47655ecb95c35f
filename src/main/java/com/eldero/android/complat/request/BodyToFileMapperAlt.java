package com.eldero.android.complat.request;

import io.reactivex.functions.Function;

import java.io.File;

import okhttp3.ResponseBody;

/**
 * Does the same body-to-file write as BodyToFileMapper. This one is used by requestWithLifecycle;
 * the other is used by request.
 */
class BodyToFileMapperAlt implements Function<ResponseBody, File> {
    final DownloadRequest downloader;

    BodyToFileMapperAlt(DownloadRequest downloader) {
        this.downloader = downloader;
    }

    @Override
    public File apply(ResponseBody responseBody) throws Exception {
        return downloader.writeStreamToFile(responseBody.byteStream(), downloader.savePath, downloader.fileName);
    }
}
