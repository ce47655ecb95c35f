package com.eldero.android.complat.http;

import com.eldero.android.complat.http.callback.ClientConfig;
import com.eldero.android.complat.http.core.RetrofitClient;
import com.eldero.android.complat.http.request.UploadRequest;
import com.eldero.android.complat.request.DownloadRequest;
import com.eldero.android.complat.request.FormRequest;
import com.eldero.android.complat.request.JsonRequest;
import com.eldero.android.complat.request.MultipartRequest;

/**
 * Entry to the HTTP layer: holds the base URL and builds the requests. A request's address may be
 * a path relative to the base URL or an absolute URL.
 */
public class HttpUtils {

    private static final HttpUtils INSTANCE = new HttpUtils();

    public static HttpUtils getInstance() {
        return INSTANCE;
    }

    public void setBaseUrl(String baseUrl) {
        RetrofitClient.getInstance().setBaseUrl(baseUrl);
    }

    /** A form POST. */
    public static FormRequest post(String url) {
        return new FormRequest(url);
    }

    public static FormRequest createFormRequest(String url) {
        return post(url);
    }

    public static FormRequest newFormRequest(String url) {
        return post(url);
    }

    public static FormRequest newRequest(String url) {
        return post(url);
    }

    public static FormRequest formRequest(String url) {
        return post(url);
    }

    public static FormRequest get(String url) {
        return post(url);
    }

    /** A POST of the params as a JSON object. */
    public static JsonRequest postJson(String url) {
        return new JsonRequest(url);
    }

    public static JsonRequest createRequest(String url) {
        return postJson(url);
    }

    public static DownloadRequest download(String url) {
        return download(url, null);
    }

    /** The config, when given, hears the download's progress. */
    public static DownloadRequest download(String url, ClientConfig config) {
        return new DownloadRequest(url, config);
    }

    public static DownloadRequest downloadRequest(String url) {
        return download(url);
    }

    public static MultipartRequest postMultipart(String url) {
        return new MultipartRequest(url);
    }

    public static UploadRequest upload(String url) {
        return new UploadRequest(url);
    }
}
