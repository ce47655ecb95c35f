/*
 * Creates the Retrofit objects behind the HTTP layer. getRetrofit caches one instance and rebuilds
 * it when the base URL from setBaseUrl has changed. createRetrofit builds a fresh instance on
 * every call, whose network interceptor wraps successful bodies in ProgressBody to feed a download
 * listener. Both use the same converters: String results come back as raw text, and other types go
 * to Gson.
 */
package com.eldero.android.complat.http.core;

import com.eldero.android.complat.http.callback.ClientConfig;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instances the requests run on: one shared instance on the base URL that
 * HttpUtils.setBaseUrl sets, and one per download listener that reports the progress of a
 * successful body. String answers are handed over raw; other bodies go through Gson.
 */
public class RetrofitClient {

    private static final RetrofitClient INSTANCE = new RetrofitClient();

    /**
     * volatile because setBaseUrl and the getters may run on different threads; it must be set
     * before the first request, since Retrofit's builder rejects a null base URL.
     */
    private volatile String baseUrl;
    private Retrofit retrofit;
    private String retrofitUrl;
    private final OkHttpClient client = new OkHttpClient();

    public static RetrofitClient getInstance() {
        return INSTANCE;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public synchronized Retrofit getRetrofit() {
        String url = baseUrl;
        // retrofit == null is tested first so retrofitUrl is not dereferenced while it is still
        // null; a changed URL replaces the cached instance.
        if (retrofit == null || !retrofitUrl.equals(url)) {
            retrofit = build(client, url);
            retrofitUrl = url;
        }
        return retrofit;
    }

    public Retrofit createRetrofit(ClientConfig config) {
        // newBuilder shares the base client's connection pool and dispatcher and adds the progress
        // interceptor only to this copy.
        OkHttpClient progressClient = client.newBuilder().addNetworkInterceptor(chain -> {
            Response response = chain.proceed(chain.request());
            // Error answers keep their plain body, so only successful downloads report progress.
            if (!response.isSuccessful()) {
                return response;
            }
            return response.newBuilder().body(new ProgressBody(response.body(), config)).build();
        }).build();
        return build(progressClient, baseUrl);
    }

    private Retrofit build(OkHttpClient client, String url) {
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /** Reads String answers as the raw body text. */
    static class StringConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Returning null for other types lets Retrofit fall through to the Gson factory
            // registered after this one.
            return type == String.class ? ResponseBody::string : null;
        }
    }

    /** Tells the listener the length, then the percent read each time it changes. */
    static class ProgressBody extends ResponseBody {
        private final ResponseBody body;
        private final ClientConfig config;
        private BufferedSource source;

        ProgressBody(ResponseBody body, ClientConfig config) {
            this.body = body;
            this.config = config;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The wrapped source is built once, so onContentLength fires only on the first call.
            if (source == null) {
                config.onContentLength(body.contentLength());
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long read;
                    int percent = -1;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long n = super.read(sink, byteCount);
                        // read returns -1 at the end, and that value is not added to the count.
                        read += n > 0 ? n : 0;
                        long length = body.contentLength();
                        // Percent is bytes read times 100 over the length, so 5000 of 20000 bytes
                        // gives 25; with an unknown length of -1, it stays 0 until the end, then
                        // becomes 100.
                        int now = length > 0 ? (int) (read * 100 / length) : (n == -1 ? 100 : 0);
                        // Only changes are reported, so the listener hears each new percent once
                        // instead of once per chunk.
                        if (now != percent) {
                            percent = now;
                            config.onProgress(now);
                        }
                        return n;
                    }
                });
            }
            return source;
        }
    }
}
