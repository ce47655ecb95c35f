/*
 * Posts baseUrl as a form built from an ordered parameter map and hands the string response to an
 * HttpCallback, either bound to a lifecycle or not.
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

public class FormRequest extends ApiRequest {

    protected Map<String, String> params = new LinkedHashMap<>();

    public FormRequest(String base) {
        super(base);
    }

    protected Observable<String> buildCall() {
        return createService(ApiService.class).postForm(baseUrl, params);
    }

    /**
     * Pairs with a null key or value are dropped. A repeated key replaces the value but keeps the
     * key's first position in the map.
     */
    public FormRequest addParam(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return this;
    }

    /**
     * Unlike addParam, entries are copied as given, null values included, and they override
     * existing keys.
     */
    public FormRequest addParams(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    public <E>void requestWithLifecycle(LifecycleProvider<E> lifecycle, E event, HttpCallback<String> callback) {
        buildCall().compose(lifecycle.bindUntilEvent(event))
                .compose(RxHelper.applySchedulers())
                .subscribe(new ResultObserver<>(callback));
    }

    public void request( HttpCallback<String> callback) {
        buildCall().compose(RxHelper.applySchedulers())
                .subscribe(new ResultObserver<>(callback));
    }

    /**
     * Both execute overloads forward to the request method that takes the same arguments.
     */
    public <E> void execute(LifecycleProvider<E> lifecycle, E event, HttpCallback<String> callback) {
        requestWithLifecycle(lifecycle, event, callback);
    }

    public void execute(HttpCallback<String> callback) {
        request(callback);
    }

}
