package com.eldero.android.complat.base;

import android.os.Bundle;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Screen base. onCreate sets the layout, binds the views, creates the presenter and attaches this
 * screen and its lifecycle to it, then runs the start hooks in order: initTopBar,
 * initProgressDialog, initView, initFragment, initListener, initData, checkAgreement.
 */
public abstract class BaseActivity<P extends BasePresenter> extends RxAppCompatActivity implements BaseView {

    protected P presenter;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
            presenter.bindLifecycle(this);
        }
        initTopBar();
        initProgressDialog();
        initView();
        initFragment();
        initListener();
        initData();
        checkAgreement();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        unbinder.unbind();
    }

    protected abstract int getLayoutId();

    /** Assigns presenter; a screen without one leaves it null. */
    public void createPresenter() {
    }

    protected void initTopBar() {
    }

    protected void initView() {
    }

    protected void initFragment() {
    }

    protected void initListener() {
    }

    protected void initProgressDialog() {
    }

    protected void initData() {
    }

    protected void checkAgreement() {
    }
}
