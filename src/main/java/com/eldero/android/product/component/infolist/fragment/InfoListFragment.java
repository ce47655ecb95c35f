/*
 * Shows a paged list of InfoEntry items for one resource id. When commonType is "5" it uses a
 * two-column grid adapter; for any other value it uses a linear delegate adapter. newInstance
 * stores the arguments, and initView reads them, builds the vlayout RecyclerView and ties
 * pull-to-refresh and load-more to InfoPresenter. loadData starts the first requests. The
 * presenter answers through the ResourceListView callbacks, which fill or extend the adapter,
 * switch the status view between loading, content and empty, and stop the refresh indicators.
 * initView creates only one of the two adapter fields and the other stays null, so every later
 * method checks commonType "5" again before it touches an adapter.
 */
package com.eldero.android.product.component.infolist.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.eldero.android.complat.base.BaseFragment;
import com.eldero.android.complat.utils.DensityUtils;
import com.eldero.android.complat.utils.NetworkUtils;
import com.eldero.android.complat.utils.ToastUtils;
import com.eldero.android.complat.widget.JmStatusView;
import com.eldero.android.product.R;
import com.eldero.android.product.component.ContentRouter;
import com.eldero.android.product.component.info.InfoEntry;
import com.eldero.android.product.component.info.InfoPresenter;
import com.eldero.android.product.component.info.ResourceListView;
import com.eldero.android.product.component.infolist.adapter.InfoListDelegateAdapter;
import com.eldero.android.product.component.infolist.adapter.InfoListGridAdapter;
import com.eldero.android.product.component.search.SearchActivity;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.widget.HomeToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class InfoListFragment extends BaseFragment<InfoPresenter> implements ResourceListView {

    @BindView(R.id.toolbar)
    HomeToolBar mHomeToolBar;
    @BindView(R.id.general_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.general_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.general_status_view)
    JmStatusView mJmStatusView;
    @BindView(R.id.search_rl)
    RelativeLayout searchRl;

    /**
     * Set only when commonType is not "5"; it stays null in grid mode.
     */
    private InfoListDelegateAdapter delegateAdapter;
    /**
     * Set only when commonType is "5"; it stays null in list mode.
     */
    private InfoListGridAdapter gridAdapter;

    private String resourceId;
    private String commonType;
    /**
     * 0 hides the search bar and any other value shows it.
     */
    private int isSearch = 0;
    private boolean showToolbar = false;


    /**
     * Same as the four-argument form with the toolbar hidden.
     */
    public static InfoListFragment newInstance(String resourceId, String commonType, int isSearch) {
        return newInstance(resourceId, commonType, isSearch, false);
    }

    /**
     * The bundle keys here must match the ones read back in initView, because the fields are
     * filled only from these arguments.
     */
    public static InfoListFragment newInstance(String resourceId, String commonType, int isSearch,boolean showToolbar) {
        Bundle args = new Bundle();
        args.putString("RESOURCE_ID", resourceId);
        args.putString("COMMON_TYPE", commonType);
        args.putInt("IS_SEARCH", isSearch);
        args.putBoolean("showToolbar",showToolbar);
        InfoListFragment fragment = new InfoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.infolist_fragment;
    }

    @Override
    protected void onBeforeLoad() {
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys fall back to "", 0 and false. If there is no bundle at all, resourceId
            // and commonType stay null, and "5".equals(null) is false, so the linear list is used.
            resourceId = bundle.getString("RESOURCE_ID", "");
            commonType = bundle.getString("COMMON_TYPE", "");
            isSearch = bundle.getInt("IS_SEARCH", 0);
            showToolbar = bundle.getBoolean("showToolbar",false);
        }
        mHomeToolBar.setVisibility(showToolbar ? View.VISIBLE : View.GONE);
        searchRl.setVisibility(isSearch == 0 ? View.GONE : View.VISIBLE);
        // The search screen gets the same resourceId under the extra key "resourceid".
        searchRl.setOnClickListener((v) -> {
            Intent intent = new Intent();
            intent.setClass(getActivity(), SearchActivity.class);
            intent.putExtra("resourceid", resourceId);
            startActivity(intent);
        });
        // Grid mode: two columns, 12dp side padding and 10dp top and bottom padding, 10dp gaps
        // both ways, and auto-expand turned off so items in a row that is not full are not
        // widened.
        if ("5".equals(commonType)) {
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
            gridLayoutHelper.setPadding(DensityUtils.dp2px(12), DensityUtils.dp2px(10), DensityUtils.dp2px(12), DensityUtils.dp2px(10));
            gridLayoutHelper.setVGap(DensityUtils.dp2px(10));
            gridLayoutHelper.setHGap(DensityUtils.dp2px(10));
            gridLayoutHelper.setAutoExpand(false);
            gridAdapter = new InfoListGridAdapter(gridLayoutHelper);
        } else {
            delegateAdapter = new InfoListDelegateAdapter(new LinearLayoutHelper(), getActivity());
        }
        // The DelegateAdapter below is built around this same layout manager, so the manager is
        // created first.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // A pool owned by this list holds up to 10 spare views for each view type 0 through 13;
        // other types keep RecyclerView's default limit.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(recycledViewPool);
        recycledViewPool.setMaxRecycledViews(0, 10);
        recycledViewPool.setMaxRecycledViews(1, 10);
        recycledViewPool.setMaxRecycledViews(2, 10);
        recycledViewPool.setMaxRecycledViews(3, 10);
        recycledViewPool.setMaxRecycledViews(4, 10);
        recycledViewPool.setMaxRecycledViews(5, 10);
        recycledViewPool.setMaxRecycledViews(6, 10);
        recycledViewPool.setMaxRecycledViews(7, 10);
        recycledViewPool.setMaxRecycledViews(8, 10);
        recycledViewPool.setMaxRecycledViews(9, 10);
        recycledViewPool.setMaxRecycledViews(10, 10);
        recycledViewPool.setMaxRecycledViews(11, 10);
        recycledViewPool.setMaxRecycledViews(12, 10);
        recycledViewPool.setMaxRecycledViews(13, 10);
        // The true flag lets sub-adapters keep their own view type numbers, and the pool limits
        // above apply to those numbers.
        DelegateAdapter vLayoutAdapter = new DelegateAdapter(layoutManager, true);
        mRecyclerView.setAdapter(vLayoutAdapter);
        // Exactly one sub-adapter is added, the one that initView created above.
        vLayoutAdapter.addAdapter("5".equals(commonType) ? gridAdapter : this.delegateAdapter);
        // A refresh repeats the loadInfoPage call from loadData.
        refreshLayout.setOnRefreshListener(layout -> presenter.loadInfoPage(resourceId, AppConfig.pageSize, false));
        // Load-more uses the last shown item's orderId, topId and time as the position to continue
        // from. On an empty list it falls back to a fresh InfoEntry with its default values.
        refreshLayout.setOnLoadMoreListener(layout -> {
            String orderId;
            String topId;
            String time;
            InfoEntry infoEntry = new InfoEntry();
            if ("5".equals(commonType)) {
                if (gridAdapter.getItems().size() > 0) {
                    infoEntry = gridAdapter.getItems().get(gridAdapter.getItemCount() - 1);
                }
            } else {
                if (this.delegateAdapter.getItems().size() > 0) {
                    infoEntry = this.delegateAdapter.getItems().get(this.delegateAdapter.getItemCount() - 1);
                }
            }
            orderId = String.valueOf(infoEntry.getOrderId());
            topId = String.valueOf(infoEntry.getTopId());
            time = infoEntry.getTime();
            presenter.loadMoreInfos(resourceId, topId, orderId, time, 2, AppConfig.pageSize);
        });


        // Both modes open the tapped entry through ContentRouter with an empty third argument; the
        // grid listener's item has to be cast to InfoEntry first.
        if ("5".equals(commonType)) {
            gridAdapter.setOnItemClickListener((infoEntry, position) -> ContentRouter.openContent(getActivity(), (InfoEntry) infoEntry,""));
        } else {
            this.delegateAdapter.setItemClickListener((infoEntry, position) -> ContentRouter.openContent(getActivity(), infoEntry,""));
        }

    }

    @Override
    protected void loadData() {
        // The status view shows loading until one of the callbacks below switches it to content or
        // empty.
        mJmStatusView.showLoading();
        presenter.loadInfos(resourceId, AppConfig.pageSize, false);
        presenter.loadInfoPage(resourceId, AppConfig.pageSize, false);
    }

    @Override
    public void createPresenter() {
        this.presenter = new InfoPresenter();
    }

    /**
     * The refresh and load-more indicators stop and the no-more-data flag is reset before the new
     * page is added, so the next load-more can fire again.
     */
    @Override
    public void appendList(List<InfoEntry> items) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.resetNoMoreData();
        if ("5".equals(commonType)) {
            gridAdapter.addItems(items);
        } else {
            delegateAdapter.addItems(items);
        }
    }

    /**
     * The id- and title-list variants are ignored by this screen.
     */
    @Override
    public void appendListWithIds(List<InfoEntry> infoList, List<String> imageIds, List<String> titleList) {

    }

    /**
     * The items are replaced first, and then the view is chosen from what the adapter holds: a
     * null or empty list gives the empty view.
     */
    @Override
    public void showList(List<InfoEntry> items) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.resetNoMoreData();
        if ("5".equals(commonType)) {
            gridAdapter.setItems(items);
            if (gridAdapter.getItems() == null || gridAdapter.getItems().size() <= 0) {
                showEmptyView();
            } else {
                showContentView();
            }
        } else {
            delegateAdapter.setItems(items);
            if (delegateAdapter.getItems() == null || delegateAdapter.getItems().size() <= 0) {
                showEmptyView();
            } else {
                showContentView();
            }
        }

    }

    @Override
    public void showListWithIds(List<InfoEntry> infoList, List<String> imageIds, List<String> titleList) {

    }


    /**
     * The items already shown are kept. The empty view appears only if nothing was loaded before,
     * so a failed refresh over a filled list still shows the old content.
     */
    @Override
    public void showError() {
        if ("5".equals(commonType)) {
            if (gridAdapter.getItems() == null || gridAdapter.getItems().size() <= 0) {
                showEmptyView();
            } else {
                showContentView();
            }
        } else {
            if (delegateAdapter.getItems() == null || delegateAdapter.getItems().size() <= 0) {
                showEmptyView();
            } else {
                showContentView();
            }
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.resetNoMoreData();
    }

    /**
     * Unlike showList, this always shows content, even for an empty list, and it leaves the
     * refresh indicators running.
     */
    @Override
    public void showRefreshedList(List<InfoEntry> items) {
        showContentView();
        if ("5".equals(commonType)) {
            gridAdapter.setItems(items);
        } else {
            delegateAdapter.setItems(items);
        }
    }

    /**
     * Stops all indicators and adds a network error toast when the device is offline.
     */
    @Override
    public void hideLoading() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.net_error);
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.resetNoMoreData();
    }

    /**
     * This can only switch to the empty view and never back to content.
     */
    @Override
    protected void checkEmpty() {
        if ("5".equals(commonType)) {
            if (gridAdapter.getItemCount() == 0) {
                mJmStatusView.showEmpty(R.layout.general_nodata_view, JmStatusView.DEFAULT_LAYOUT_PARAMS);
            }
        } else {
            if (delegateAdapter.getItemCount() == 0) {
                mJmStatusView.showEmpty(R.layout.general_nodata_view, JmStatusView.DEFAULT_LAYOUT_PARAMS);
            }
        }
    }

    /**
     * Also warns with a toast when offline, because content may still be shown from items loaded
     * earlier.
     */
    private void showContentView() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.net_error);
        }
        mJmStatusView.showContent();
    }


    /**
     * Same offline toast as showContentView, followed by the shared no-data layout.
     */
    public void showEmptyView() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.net_error);
        }
        mJmStatusView.showEmpty(R.layout.general_nodata_view, JmStatusView.DEFAULT_LAYOUT_PARAMS);
    }

    /**
     * Only list mode stops playback: it releases every Jzvd video and pauses audio in the delegate
     * adapter. The grid adapter has nothing to stop.
     */
    @Override
    public void onFragmentPause() {
        if (!"5".equals(commonType)) {
            Jzvd.releaseAllVideos();
            delegateAdapter.pauseAudio();
        }
    }


}
