package com.eldero.android.complat.http.api;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The calls the request builders make. Each takes its address as @Url, so a relative path resolves
 * against the base URL and an absolute one is used as it is.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST
    Observable<String> postForm(@Url String url, @FieldMap Map<String, String> params);

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url, @QueryMap Map<String, String> params);

    @POST
    Observable<String> postBody(@Url String url, @Body RequestBody body);

    /** The params go out as a JSON object. */
    @POST
    Observable<String> postJson(@Url String url, @Body Map<String, Object> params);

    @Multipart
    @POST
    Observable<String> upload(@Url String url, @Part List<MultipartBody.Part> parts);
}
