/*
 * Posts to baseUrl a raw JSON string, a prepared RequestBody or a parameter map, and passes the
 * string response to an HttpCallback bound to a lifecycle.
 */
package com.eldero.android.complat.request;

import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;

import com.eldero.android.complat.http.api.ApiService;
import com.eldero.android.complat.http.callback.HttpCallback;
import com.eldero.android.complat.http.rx.RxHelper;
import com.eldero.android.complat.http.observer.ResultObserver;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JsonRequest extends ApiRequest {
    protected Map<String, Object> params = new LinkedHashMap<>();
    protected String json;
    protected  RequestBody body;

    public JsonRequest(String baseUrl) {
        super(baseUrl);
    }

    /**
     * A non-empty json string wins and is sent as application/json in UTF-8. Next comes a non-null
     * body, and otherwise params go through postJson. Example: json = "" with body = null falls
     * through to the map.
     */
    protected Observable<String> buildCall() {
        if (json != null && !"".equals(json)) {
            RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            return createService(ApiService.class).postBody(baseUrl, jsonBody);
        }
        if(body != null){
            return createService(ApiService.class).postBody(baseUrl, body);
        }
        return createService(ApiService.class).postJson(baseUrl, params);
    }

    /**
     * Null keys or values are skipped. Only strings are added here, although the map holds Object
     * values.
     */
    public JsonRequest addParam(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return this;
    }

    public <E>void requestWithLifecycle(LifecycleProvider<E> lifecycle, E event, HttpCallback<String> callback) {
        buildCall().compose(lifecycle.bindUntilEvent(event))
                .compose(RxHelper.applySchedulers()).subscribe(new ResultObserver<>(callback));
    }

    public <E> void execute(LifecycleProvider<E> lifecycle, E event, HttpCallback<String> callback) {
        requestWithLifecycle(lifecycle, event, callback);
    }

}
