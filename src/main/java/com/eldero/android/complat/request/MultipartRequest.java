/*
 * Builds a multipart upload to baseUrl from an ordered list of file and text parts and delivers
 * the string response to an HttpCallback.
 */
package com.eldero.android.complat.request;

import io.reactivex.Observable;

import com.eldero.android.complat.http.api.ApiService;
import com.eldero.android.complat.http.callback.HttpCallback;
import com.eldero.android.complat.http.rx.RxHelper;
import com.eldero.android.complat.http.observer.ResultObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MultipartRequest extends ApiRequest {

    /**
     * Parts are sent in the order added; duplicate field names are all kept, not replaced.
     */
    protected List<MultipartBody.Part> parts = new ArrayList<>();

    public MultipartRequest(String base) {
        super(base);
    }

    protected Observable<String> buildCall() {
        return createService(ApiService.class).upload(baseUrl, parts);
    }

    public MultipartRequest addFile(String name, File file) {
        if (name != null && file != null) {
            // Every file is sent as application/octet-stream, with its own name as the part's file
            // name, whatever its actual type.
            RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            MultipartBody.Part bodyPart = MultipartBody.Part.createFormData(name, file.getName(), requestFile);
            parts.add(bodyPart);
        }
        return this;
    }

    public MultipartRequest addParam(String key, String value) {
        if (key != null && value != null) {
            // Plain text field; a null key or value adds nothing.
            parts.add(MultipartBody.Part.createFormData(key, value));
        }
        return this;
    }

    /**
     * A null map is ignored, and addFile skips entries with a null name or file.
     */
    public MultipartRequest addFiles(Map<String, File> files) {
        if (files == null) {
            return this;
        }
        for (Map.Entry<String, File> entry : files.entrySet()) {
            addFile(entry.getKey(), entry.getValue());
        }
        return this;
    }

    public void request(HttpCallback<String> callback) {
        buildCall().compose(RxHelper.applySchedulers())
                .subscribe(new ResultObserver<>(callback));
    }
}
