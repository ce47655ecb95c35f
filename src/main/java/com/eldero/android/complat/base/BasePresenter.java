package com.eldero.android.complat.base;

import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Presenter of a screen V whose lifecycle events are E. The screen attaches itself and its
 * lifecycle once created; getView() is null after detachView.
 */
public abstract class BasePresenter<V, E> {

    private V view;
    private LifecycleProvider<E> lifecycleProvider;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }

    public void bindLifecycle(LifecycleProvider<E> provider) {
        lifecycleProvider = provider;
    }

    public LifecycleProvider<E> getLifecycleProvider() {
        return lifecycleProvider;
    }
}
