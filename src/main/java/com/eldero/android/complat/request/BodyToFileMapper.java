/*
 * Rx mapping step that writes a download response body to disk through its DownloadRequest and
 * returns the written file.
 */
package com.eldero.android.complat.request;

import io.reactivex.functions.Function;

import java.io.File;

import okhttp3.ResponseBody;

class BodyToFileMapper implements Function<ResponseBody, File> {
    final DownloadRequest downloader;

    BodyToFileMapper(DownloadRequest downloader) {
        this.downloader = downloader;
    }

    @Override
    public File apply(ResponseBody responseBody) throws Exception {
        // Path and name are read when the body arrives.
        return downloader.writeStreamToFile(responseBody.byteStream(), downloader.savePath, downloader.fileName);
    }
}
