/*
 * Base for the request types. It holds the target URL and a Retrofit instance, which is either the
 * shared one or one built from a ClientConfig, and creates service objects from interfaces.
 */
package com.eldero.android.complat.request;

import android.text.TextUtils;

import com.eldero.android.complat.http.callback.ClientConfig;
import com.eldero.android.complat.http.core.RetrofitClient;

import retrofit2.Retrofit;

public class ApiRequest {

    protected Retrofit retrofit;
    protected String   baseUrl = "";

    public ApiRequest() {
        this("");
    }

    public ApiRequest(String baseUrl) {
        this(baseUrl, null);
    }

    public ApiRequest(String baseUrl, ClientConfig config) {
        // A null or empty argument leaves baseUrl as the empty string.
        if (!TextUtils.isEmpty(baseUrl)) {
            this.baseUrl = baseUrl;
        }
        retrofit = config != null ? RetrofitClient.getInstance().createRetrofit(config) : RetrofitClient.getInstance().getRetrofit();

    }

    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }
}
