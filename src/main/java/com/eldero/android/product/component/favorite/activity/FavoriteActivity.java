/*
 * Shows the user's collected content as a vertical list. CollectListPresenter refetches the list
 * each time the activity resumes. The view callbacks showCollects and showEmptyView switch the
 * status view between the list and an empty layout, and tapping an item opens it through
 * ContentRouter.
 */
package com.eldero.android.product.component.favorite.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.eldero.android.complat.base.BaseActivity;
import com.eldero.android.complat.widget.JmStatusView;
import com.eldero.android.complat.widget.JmTopBar;
import com.eldero.android.product.R;
import com.eldero.android.product.component.ContentRouter;
import com.eldero.android.product.component.collect.presenter.CollectListPresenter;
import com.eldero.android.product.component.collect.view.CollectListView;
import com.eldero.android.product.component.info.InfoEntry;
import com.eldero.android.product.component.infolist.adapter.InfoListBaseAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FavoriteActivity
    extends BaseActivity<CollectListPresenter> implements CollectListView {

  @BindView(R.id.top_toolbar) JmTopBar mJmTopBar;
  @BindView(R.id.general_refresh_layout) SmartRefreshLayout refreshLayout;
  @BindView(R.id.general_recycler_view) RecyclerView mRecyclerView;
  @BindView(R.id.general_status_view) JmStatusView mJmStatusView;
  private InfoListBaseAdapter adapter;

  @Override protected int getLayoutId() {
    return R.layout.general_list_activity;
  }

  /**
   * Nothing is loaded here; the list is fetched in onResume instead.
   */
  @Override protected void initData() {

  }

  @Override protected void initView() {
    mJmTopBar.setTitle(R.string.favorite_title);
    mJmTopBar.setOnLeftClickListener(this::onBackPressed);
    // Pull-to-refresh and load-more are both off, so the list reloads only through onResume.
    refreshLayout.setEnableRefresh(false);
    refreshLayout.setEnableLoadMore(false);

    mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    adapter = new InfoListBaseAdapter();
    mRecyclerView.setAdapter(adapter);
    // The cast matches the InfoEntry items that showCollects puts in the adapter, and the third
    // argument is an empty string.
    adapter.setOnItemClickListener((t, position) -> ContentRouter.openContent(this, (InfoEntry) t,""));
  }

  @Override public void showEmptyView() {
    // The adapter is cleared first so items from an earlier load do not stay behind the empty
    // layout.
    adapter.setList(new ArrayList<>());
    mJmStatusView.showEmpty(R.layout.favorite_nodata_view, JmStatusView.DEFAULT_LAYOUT_PARAMS);
  }

  @Override public void createPresenter() {
    presenter = new CollectListPresenter();
  }

  @Override public void showCollects(List<InfoEntry> items) {
    mJmStatusView.showContent();
    adapter.setList(items);
  }

  @Override protected void onResume() {
    super.onResume();

    // Runs on every resume, including the first, so coming back from an opened item reloads the
    // list.
    presenter.loadCollectList();
  }
}
