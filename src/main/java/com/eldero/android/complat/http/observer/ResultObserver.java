package com.eldero.android.complat.http.observer;

import com.eldero.android.complat.http.callback.HttpCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Hands a request's result to its HttpCallback: the body to onSuccess; a non-2xx answer to
 * onFailure with the HTTP status and message, any other error with -1 and the error's message.
 */
public class ResultObserver<T> implements Observer<T> {

    private final HttpCallback<T> callback;

    public ResultObserver(HttpCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        callback.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            callback.onFailure(((HttpException) e).code(), ((HttpException) e).message());
        } else {
            callback.onFailure(-1, e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }
}
