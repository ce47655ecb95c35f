/*
 * Shows the user's favorite light apps in a four-column grid. initView reads the "userid" extra
 * and builds the RecyclerView from a VirtualLayoutManager, a DelegateAdapter and a single
 * LightAppAdapter. initData then requests the list from CollectQueryPresenter. The list is
 * reloaded on pull-to-refresh and on each "collect" event from EventBus, and both
 * onResourcesLoaded and showError end the refresh animation.
 */
package com.eldero.android.product.component.favorite.activity;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.eldero.android.complat.base.BaseActivity;
import com.eldero.android.complat.utils.DensityUtils;
import com.eldero.android.complat.utils.ToastUtils;
import com.eldero.android.complat.widget.JmTopBar;
import com.eldero.android.product.R;
import com.eldero.android.product.common.EventBus;
import com.eldero.android.product.component.collect.presenter.CollectQueryPresenter;
import com.eldero.android.product.component.collect.view.CollectResultView;
import com.eldero.android.product.component.lightapp.AppWebviewActivity;
import com.eldero.android.product.component.lightapp.LightAppAdapter;
import com.eldero.android.product.component.lightapp.LightAppInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class FavoriteAppActivity
    extends BaseActivity<CollectQueryPresenter> implements CollectResultView {

  @BindView(R.id.top_toolbar) JmTopBar mTopToolBar;
  @BindView(R.id.favorite_refresh_layout) SmartRefreshLayout refreshLayout;
  @BindView(R.id.favorite_rv) RecyclerView favoriteRv;
  private LightAppAdapter lightAppAdapter;

  private String userId;

  @Override protected int getLayoutId() {
    return R.layout.favorite_app_activity;
  }

  @SuppressLint("CheckResult") @Override protected void initData() {
    // Uses userId, which initView reads from the "userid" extra. It is null when that extra is
    // absent.
    presenter.loadCollects(userId);
    // bindToLifecycle ties the subscription to the activity's lifecycle, and each event calls
    // loadCollects again with the same userId.
    EventBus.getInstance()
        .toObservable("collect")
        .compose(bindToLifecycle())
        .subscribe(s -> presenter.loadCollects(userId));
  }

  @Override protected void initView() {
    if (getIntent() != null) {
      userId = getIntent().getStringExtra("userid");
    }
    mTopToolBar.setTitle("我的应用");

    VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
    favoriteRv.setLayoutManager(layoutManager);

    //设置回收复用池大小
    RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
    // Only view type 0 gets a pool, capped at 10 recycled views.
    viewPool.setMaxRecycledViews(0, 10);
    favoriteRv.setRecycledViewPool(viewPool);

    DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
    favoriteRv.setAdapter(delegateAdapter);

    // Four columns, with a top margin of 10 dp converted to pixels by DensityUtils.
    GridLayoutHelper layoutHelper = new GridLayoutHelper(4);
    layoutHelper.setMarginTop(DensityUtils.dp2px(10.0F));
    layoutHelper.setAutoExpand(false);
    //加载我的应用
    lightAppAdapter = new LightAppAdapter(layoutHelper, "2");
    delegateAdapter.addAdapter(lightAppAdapter);

    refreshLayout.setOnRefreshListener(layout -> presenter.loadCollects(userId));

    // The click passes type, subtitle, two empty strings, title, subtitle again and "true" to
    // AppWebviewActivity.start, in that order.
    lightAppAdapter.setOnItemClickListener((t, position) -> AppWebviewActivity.start(this,t.getType(),t.getSubtitle(),"","",t.getTitle(),t.getSubtitle(),"true"));

    mTopToolBar.setOnLeftClickListener(() -> onBackPressed());
  }

  @Override public void showError(String msg) {
    // Errors only end the refresh and show a toast. The current list is left as it is.
    refreshLayout.finishRefresh();
    ToastUtils.showShort(msg);
  }

  @Override public void createPresenter() {
    presenter = new CollectQueryPresenter();
  }

  @Override public void onResourcesLoaded(List<LightAppInfo> list) {
    // Ends any running refresh animation, then hands the new list to the adapter.
    refreshLayout.finishRefresh();
    lightAppAdapter.setItems(list);
  }
}
