/*
 * Hosts an information list in a RecyclerView driven by a vlayout DelegateAdapter, with a banner
 * block put in front once banner data arrives. initView reads the arguments and wires the search
 * entry, the list adapter, a shared view pool and the refresh callbacks. loadData asks
 * InfoPresenter for both the banner id and the page id. The view callbacks then fill the list and
 * banner adapters and switch the status view between content and empty. Pull-to-refresh repeats
 * the page loads, load-more pages from the last list entry, and taps on either block open content
 * through ContentRouter.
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
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.eldero.android.complat.base.BaseFragment;
import com.eldero.android.complat.utils.NetworkUtils;
import com.eldero.android.complat.utils.ToastUtils;
import com.eldero.android.complat.widget.JmStatusView;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.component.ContentRouter;
import com.eldero.android.product.component.info.InfoEntry;
import com.eldero.android.product.component.info.InfoPresenter;
import com.eldero.android.product.component.info.ResourceListView;
import com.eldero.android.product.component.infolist.adapter.InfoBannerAdapter;
import com.eldero.android.product.component.infolist.adapter.InfoListDelegateAdapter;
import com.eldero.android.product.component.search.SearchActivity;
import com.eldero.android.product.widget.HomeToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * A list page with an optional banner in front. presenter holds the InfoPresenter created in
 * createPresenter.
 */
public class InfoListBannerFragment extends BaseFragment<InfoPresenter> implements ResourceListView {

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
     * Id of the list's own content. It is also passed to search and used for load-more.
     */
    private String resourceId;
    /**
     * Id of the banner's content, always loaded with the true flag.
     */
    private String bannerId;
    /**
     * Top-level adapter set on the RecyclerView. Child adapters are drawn in the order they were
     * added, starting at index 0.
     */
    private DelegateAdapter vLayoutAdapter;
    private InfoListDelegateAdapter delegateAdapter;
    private InfoBannerAdapter bannerAdapter;
    private int searchFlag = 0; // 是否显示搜索框（0隐藏，非0显示）
    private boolean showToolbar;
    /**
     * Entries behind the banner, set in showListWithIds and appendListWithIds. A banner tap at
     * position p opens dataList.get(p), so the order of this list must match the banner images.
     */
    private List<InfoEntry> dataList;

    /**
     * 栏目列表（列表页）入口
     */
    public static InfoListBannerFragment newInstance(String resourceId, String bannerId, int searchFlag, boolean showToolbar) {
        // These keys must match the ones read in initView. A searchFlag of 0 hides the search box,
        // and a showToolbar of false hides the toolbar.
        Bundle args = new Bundle();
        args.putString("RESOURCE_ID", resourceId);
        args.putString("BANNER_ID", bannerId);
        args.putInt("IS_SEARCH", searchFlag);
        args.putBoolean("showToolbar", showToolbar);
        InfoListBannerFragment fragment = new InfoListBannerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.infolist_fragment;
    }

    @Override
    protected void initView() {
        // 接收传值
        Bundle b = getArguments();
        // Without arguments, both ids stay null and searchFlag and showToolbar keep their defaults
        // of 0 and false.
        if (b != null) {
            resourceId = b.getString("RESOURCE_ID");
            bannerId = b.getString("BANNER_ID");
            searchFlag = b.getInt("IS_SEARCH", 0);
            showToolbar = b.getBoolean("showToolbar", false);
        }
        // 标题
        mHomeToolBar.setVisibility(showToolbar ? View.VISIBLE : View.GONE);

        // 搜索
        searchRl.setVisibility(searchFlag == 0 ? View.GONE : View.VISIBLE);
        searchRl.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(getActivity(), SearchActivity.class);
            intent.putExtra("resourceid", resourceId);
            startActivity(intent);
        });

        // delegateAdapter
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        delegateAdapter = new InfoListDelegateAdapter(layoutHelper, getActivity());

        // 轮播
        LayoutHelper helper = new SingleLayoutHelper();
        bannerAdapter = new InfoBannerAdapter(helper, "7");

        // 设置 vLayoutAdapter
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // 设置复用池
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // The pool keeps up to 10 recycled holders for each view type from 0 to 15, so scrolling
        // mixed rows inflates new views less often. Any other type keeps the pool's default limit.
        mRecyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        viewPool.setMaxRecycledViews(1, 10);
        viewPool.setMaxRecycledViews(2, 10);
        viewPool.setMaxRecycledViews(3, 10);
        viewPool.setMaxRecycledViews(4, 10);
        viewPool.setMaxRecycledViews(5, 10);
        viewPool.setMaxRecycledViews(6, 10);
        viewPool.setMaxRecycledViews(7, 10);
        viewPool.setMaxRecycledViews(8, 10);
        viewPool.setMaxRecycledViews(9, 10);
        viewPool.setMaxRecycledViews(10, 10);
        viewPool.setMaxRecycledViews(11, 10);
        viewPool.setMaxRecycledViews(12, 10);
        viewPool.setMaxRecycledViews(13, 10);
        viewPool.setMaxRecycledViews(14, 10);
        viewPool.setMaxRecycledViews(15, 10);
        // vLayoutAdapter
        vLayoutAdapter = new DelegateAdapter(layoutManager, true);
        mRecyclerView.setAdapter(vLayoutAdapter);
        // Only the list adapter is added here. The banner goes in at index 0 later, in
        // showListWithIds or appendListWithIds.
        vLayoutAdapter.addAdapter(delegateAdapter);

        // 下拉刷新
        refreshLayout.setOnRefreshListener(layout -> {
            // 轮播图
            presenter.loadInfoPage(bannerId, AppConfig.bannerSize, true);
            // 页面数据
            presenter.loadInfoPage(resourceId, AppConfig.pageSize, false);
        });
        // 加载更多
        refreshLayout.setOnLoadMoreListener(layout -> {
            // With an empty list, nothing is requested and finishLoadMore is not called here.
            if (delegateAdapter.getItems().size() > 0) {
                // The last entry's orderId, topId and time form the cursor for the next page. For
                // example, a last entry with orderId 42 sends "42".
                InfoEntry last = delegateAdapter.getItems().get(delegateAdapter.getItemCount() - 1);
                String orderId = String.valueOf(last.getOrderId());
                String topId = String.valueOf(last.getTopId());
                String time = last.getTime();
                presenter.loadMoreInfos(resourceId, topId, orderId, time, 2, AppConfig.pageSize);
            }
        });

        // A banner position indexes into dataList, so one of the two banner callbacks must have
        // run before a tap.
        bannerAdapter.setOnBannerClickListener(position -> ContentRouter.openContent(getActivity(), dataList.get(position), ""));
        // 列表页条目 item 点击事件
        delegateAdapter.setItemClickListener((infoListEntity, position) -> ContentRouter.openContent(getActivity(), infoListEntity, ""));
    }

    @Override
    protected void loadData() {
        mJmStatusView.showLoading();
        // Each id goes through loadInfos and then loadInfoPage. The true flag goes with the
        // banner id and false with the page id.
        presenter.loadInfos(bannerId, AppConfig.bannerSize, true);
        presenter.loadInfos(resourceId, AppConfig.pageSize, false);

        presenter.loadInfoPage(bannerId, AppConfig.bannerSize, true);
        presenter.loadInfoPage(resourceId, AppConfig.pageSize, false);
    }

    @Override
    public void releaseMedia() {
        // Stops every video player, then pauses the list adapter's audio.
        Jzvd.releaseAllVideos();
        // 停止播放
        delegateAdapter.pauseAudio();
    }

    @Override
    public void createPresenter() {
        presenter = new InfoPresenter();
    }

    @Override
    public void showList(List<InfoEntry> infoEntityList) {
        // Each data and error callback finishes both refresh and load-more and resets the
        // no-more-data state, so the indicator ends whichever gesture started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.resetNoMoreData();
        // setItems replaces the list. The content/empty choice counts both list items and banner
        // entries, so a page with only banner data still shows content.
        delegateAdapter.setItems(infoEntityList);
        if ((delegateAdapter.getItems() != null && delegateAdapter.getItems().size() > 0) || (dataList != null && dataList.size() > 0)) {
            showContent();
        } else {
            showEmptyView();
        }
    }

    @Override
    public void appendList(List<InfoEntry> infoEntityList) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.resetNoMoreData();
        // Adds the next page to the end without changing the status view.
        delegateAdapter.addItems(infoEntityList);
    }

    @Override
    public void showError() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.resetNoMoreData();
        // On error, existing data of either kind keeps the content visible. The empty view appears
        // only when both the list and the banner entries are empty.
        if ((delegateAdapter.getItems() != null && delegateAdapter.getItems().size() > 0) || (dataList != null && dataList.size() > 0)) {
            showContent();
        } else {
            showEmptyView();
        }
    }

    @Override
    public void showRefreshedList(List<InfoEntry> infoEntities) {
        // Shows content even for an empty list, unlike showList.
        showContent();
        delegateAdapter.setItems(infoEntities);
    }

    @Override
    public void showListWithIds(List<InfoEntry> infoEntityList, List<String> imageList, List<String> titleList) {
        this.dataList = infoEntityList;
        if ((delegateAdapter.getItems() != null && delegateAdapter.getItems().size() > 0) || (dataList != null && dataList.size() > 0)) {
            showContent();
        } else {
            showEmptyView();
        }

        // Removing the banner before adding it again at index 0 keeps a repeated banner load from
        // stacking a second block on top.
        vLayoutAdapter.removeAdapter(bannerAdapter);
        vLayoutAdapter.addAdapter(0, bannerAdapter);
        bannerAdapter.setData(imageList, titleList);
    }

    @Override
    public void appendListWithIds(List<InfoEntry> infoEntityList, List<String> imageList, List<String> titleList) {
        // Unlike showListWithIds, this shows content without checking for data and adds the banner
        // at index 0 directly.
        showContent();
        this.dataList = infoEntityList;
        vLayoutAdapter.addAdapter(0, bannerAdapter);
        bannerAdapter.setData(imageList, titleList);
    }

    public void showEmptyView() {
        // The network-error toast appears only when the device is offline; the empty layout is
        // shown either way.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show(R.string.net_error);
        }
        mJmStatusView.showEmpty(R.layout.general_nodata_view, JmStatusView.DEFAULT_LAYOUT_PARAMS);
    }

    private void showContent() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show(R.string.net_error);
        }
        // Same offline toast as showEmptyView, followed by the content.
        mJmStatusView.showContent();
    }

    @Override
    public void hideLoading() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show(R.string.net_error);
        }
        // Ends the refresh and load-more indicators and leaves the status view as it is.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.resetNoMoreData();
    }
    
}
