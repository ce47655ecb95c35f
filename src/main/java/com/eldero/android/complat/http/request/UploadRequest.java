package com.eldero.android.complat.http.request;

import com.eldero.android.complat.http.callback.HttpCallback;
import com.eldero.android.complat.request.MultipartRequest;

/**
 * A multipart POST of params and files, as MultipartRequest sends it.
 */
public class UploadRequest extends MultipartRequest {

    public UploadRequest(String url) {
        super(url);
    }

    public void execute(HttpCallback<String> callback) {
        request(callback);
    }
}
