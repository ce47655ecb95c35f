/*
 * Adapts an RxJava Observer to two callbacks: each item goes to onSuccess, and an error is wrapped
 * in ApiException, keeping its message and cause, for onError(ApiException). Subscribe and
 * complete events are ignored.
 */
package com.eldero.android.complat.http.observer;

import com.eldero.android.complat.http.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer that hands each item to onSuccess and an error, wrapped, to onError.
 */
public abstract class ApiCallback<T> implements Observer<T> {

    public abstract void onSuccess(T t);

    public abstract void onError(ApiException e);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onError(new ApiException(e));
    }

    @Override
    public void onComplete() {
    }
}
