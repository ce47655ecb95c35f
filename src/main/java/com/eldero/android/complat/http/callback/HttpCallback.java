package com.eldero.android.complat.http.callback;

/**
 * Result of a request. ResultObserver calls onSuccess with the body, or onFailure with a code and
 * message. The failure hook goes by three names in the subclasses: onFailure hands on to onFail,
 * onFail to onError, so whichever one a subclass overrides is called.
 */
public abstract class HttpCallback<T> {

    public abstract void onSuccess(T t);

    public void onFailure(int code, String msg) {
        onFail(code, msg);
    }

    public void onFail(int code, String msg) {
        onError(code, msg);
    }

    public void onError(int code, String msg) {
    }
}
