/*
 * Base for dialog fragments that follow the presenter-view pattern. onCreateView inflates
 * getLayoutId's layout with no window title. onViewCreated binds views with ButterKnife, sets up
 * the presenter, then calls initViews and initData. onDestroy undoes the binding and detaches the
 * presenter.
 */
package com.eldero.android.product.component;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.complat.base.BaseView;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

public abstract class BaseMvpFragment<P extends BasePresenter> extends RxDialogFragment implements BaseView {

    protected P presenter;
    protected Unbinder unbinder;

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Only a real binding is unbound; the EMPTY constant is left alone.
        if (unbinder != null && unbinder != Unbinder.EMPTY) unbinder.unbind();

        if (presenter != null) presenter.detachView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (inflater == null) return null;
        // A layout id of 0 falls back to the superclass view instead of inflating.
        if (getLayoutId() != 0) {
            return inflater.inflate(getLayoutId(), container, false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected abstract int getLayoutId();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // view bind
        unbinder = ButterKnife.bind(this, view);

        // Order matters here. Views are bound before initPresenter, and the presenter is attached
        // before initViews and initData, so both can use bound views and a ready presenter. A
        // subclass that leaves presenter null skips the attach.
        initPresenter();

        if (presenter != null) {
            presenter.attachView(this);
            presenter.bindLifecycle(this);
        }

        initViews();
        initData();
    }

    public abstract void initPresenter();

    protected abstract void initViews();

    protected abstract void initData();
}
