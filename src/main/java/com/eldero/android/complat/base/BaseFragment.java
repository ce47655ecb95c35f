package com.eldero.android.complat.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment base. Once the view exists it binds the views, creates and attaches the presenter,
 * then runs initView, bindListeners and initData. Loading is lazy: the first time the fragment is
 * visible with its view it runs onBeforeLoad, loadData and lazyLoad; when it shows again it runs
 * checkEmpty instead. Each time it shows, onFragmentVisible follows; each time it is hidden or
 * paused while shown, onFragmentPause.
 */
public abstract class BaseFragment<P extends BasePresenter> extends RxFragment implements BaseView {

    protected P presenter;
    private Unbinder unbinder;
    private boolean viewReady;
    private boolean loaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
            presenter.bindLifecycle(this);
        }
        initView();
        bindListeners();
        initData();
        viewReady = true;
        if (isShown()) {
            dispatchVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchVisibility(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisibility(!hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isShown()) {
            onFragmentPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseMedia();
        viewReady = false;
        loaded = false;
        if (presenter != null) {
            presenter.detachView();
        }
        unbinder.unbind();
    }

    private boolean isShown() {
        return getUserVisibleHint() && !isHidden();
    }

    private void dispatchVisibility(boolean visible) {
        if (!viewReady) {
            return;
        }
        if (visible) {
            dispatchVisible();
        } else {
            onFragmentPause();
        }
    }

    private void dispatchVisible() {
        if (!loaded) {
            loaded = true;
            onBeforeLoad();
            loadData();
            lazyLoad();
        } else {
            checkEmpty();
        }
        onFragmentVisible();
    }

    protected abstract int getLayoutId();

    /** Assigns presenter; a fragment without one leaves it null. */
    public void createPresenter() {
    }

    protected void initView() {
    }

    protected void bindListeners() {
    }

    protected void initData() {
    }

    protected void onBeforeLoad() {
    }

    protected void loadData() {
    }

    protected void lazyLoad() {
    }

    protected void checkEmpty() {
    }

    public void onFragmentVisible() {
    }

    public void onFragmentPause() {
    }

    public void releaseMedia() {
    }
}
