/*
 * Shows a category's feed: a banner carousel on top and a list below it, where each column's
 * header entry is followed by that column's info entries. loadData shows the loading state and
 * starts both presenter pipelines, while pull-to-refresh repeats only the cached-category
 * pipeline. Results come back through the ColumnInfoView methods, which fill the list or banner
 * adapter and switch the status view between content and empty. Both adapters sit inside one
 * DelegateAdapter on a virtual layout manager, and the banner is reinserted at position 0 whenever
 * banner data arrives. columnList and infoList keep the latest columns and banner entries so the
 * click handlers can resolve a column id or a banner position.
 */
package com.eldero.android.product.component.columnwithinfo;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.eldero.android.complat.base.BaseFragment;
import com.eldero.android.complat.utils.NetworkUtils;
import com.eldero.android.complat.utils.ToastUtils;
import com.eldero.android.complat.widget.JmStatusView;
import com.eldero.android.product.R;
import com.eldero.android.product.component.ContentRouter;
import com.eldero.android.product.component.WrapFragmentActivity;
import com.eldero.android.product.component.info.InfoEntry;
import com.eldero.android.product.component.infolist.adapter.InfoBannerAdapter;
import com.eldero.android.product.component.infolist.adapter.InfoListDelegateAdapter;
import com.eldero.android.product.component.resource.ResourceItem;
import com.eldero.android.product.widget.HomeToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ColumnInfoListFragment extends BaseFragment<ColumnInfoPresenter> implements ColumnInfoView {

    @BindView(R.id.toolbar) HomeToolBar mHomeToolBar;
    @BindView(R.id.general_refresh_layout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.general_recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.general_status_view) JmStatusView mJmStatusView;

    private InfoListDelegateAdapter infoListAdapter;
    private InfoBannerAdapter bannerAdapter;
    private DelegateAdapter delegateAdapter;

    /**
     * Latest columns from setColumns; the column listener searches this list by resource id.
     */
    private List<ResourceItem> columnList;
    /**
     * Latest banner entries. Banner clicks index into it by position, so it must stay in step with
     * the data given to bannerAdapter.
     */
    private List<InfoEntry> infoList;

    private String cateId;
    private boolean showToolbar;

    public static ColumnInfoListFragment newInstance(String cateId, boolean showToolbar) {
        Bundle bundle = new Bundle();
        bundle.putString("CATE_ID", cateId);
        bundle.putBoolean("showToolbar", showToolbar);
        ColumnInfoListFragment infoListFragment = new ColumnInfoListFragment();
        infoListFragment.setArguments(bundle);
        return infoListFragment;
    }

    /**
     * Being offline only adds a toast; the content is still shown.
     */
    private void showContent(){
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.net_error);
        }
        mJmStatusView.showContent();
    }

    /**
     * As in showContent, being offline adds only a toast before the empty layout.
     */
    private void showEmpty(){
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.net_error);
        }
        mJmStatusView.showEmpty(R.layout.general_nodata_view, JmStatusView.DEFAULT_LAYOUT_PARAMS);
    }

    /**
     * Result of the refresh pipeline. Only the list adapter is checked here, so an empty list
     * shows the empty layout even when banner entries exist.
     */
    @Override
    public void onRefreshSuccess(List<InfoEntry> infos) {
        refreshLayout.finishRefresh();
        infoListAdapter.setItems(infos);
        if (infoListAdapter.getItems() != null && infoListAdapter.getItems().size() > 0) {
            showContent();
        } else {
            showEmpty();
        }
    }

    @Override
    public void createPresenter() {
        presenter = new ColumnInfoPresenter();
    }

    @Override
    public void showLoadError() {
        // Errors from either pipeline end the refresh. The empty layout appears only when both the
        // list and the banner have no entries, so a failed refresh keeps earlier data on screen.
        refreshLayout.finishRefresh();
        if ((infoListAdapter.getItems() == null || infoListAdapter.getItems().size() <= 0) && (infoList == null || infoList.size() <= 0)) {
            showEmpty();
        } else {
            showContent();
        }
    }

    @Override
    public void appendInfos(List<InfoEntry> infos) {
        // Result of the Rx pipeline. Content is shown without an emptiness check;
        // loadInfosForColumns calls this only when the server returned entries.
        showContent();
        infoListAdapter.setItems(infos);
    }

    @Override
    public void showBannerAndInfos(List<InfoEntry> infos) {
        // Unlike onRefreshSuccess, the emptiness check here counts both the list and the new
        // banner entries.
        infoList = infos;
        if ((infoListAdapter.getItems() == null || infoListAdapter.getItems().size() <= 0) && (infoList == null || infoList.size() <= 0)) {
            showEmpty();
        } else {
            showContent();
        }
        List<String> images = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Only the first of several comma-separated image URLs is used: for "a,b" the banner shows
        // "a".
        for (InfoEntry entry : infoList) {
            String url = entry.getImageUrl();
            if (url.contains(",")) {
                url = url.split(",")[0];
            }
            images.add(url);
            titles.add(entry.getTitleText());
        }
        // Removing before adding keeps exactly one banner adapter, at index 0 above the list,
        // however often banner data arrives.
        delegateAdapter.removeAdapter(bannerAdapter);
        delegateAdapter.addAdapter(0, bannerAdapter);
        bannerAdapter.setData(images, titles);
    }

    @Override
    public void showMoreInfos(List<InfoEntry> infos) {
        // Banner result of the Rx pipeline. Unlike showBannerAndInfos, it shows content without
        // checking for emptiness.
        showContent();
        infoList = infos;
        List<String> images = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (InfoEntry entry : infoList) {
            String url = entry.getImageUrl();
            if (url.contains(",")) {
                url = url.split(",")[0];
            }
            images.add(url);
            titles.add(entry.getTitleText());
        }
        delegateAdapter.removeAdapter(bannerAdapter);
        delegateAdapter.addAdapter(0, bannerAdapter);
        bannerAdapter.setData(images, titles);
    }

    @Override
    public void setColumns(List<ResourceItem> columns) {
        columnList = columns;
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
            cateId = bundle.getString("CATE_ID");
            showToolbar = bundle.getBoolean("showToolbar", false);
        }
        mHomeToolBar.setVisibility(showToolbar ? View.VISIBLE : View.GONE);
        // Only pull-to-refresh is enabled; the list has no paging.
        refreshLayout.setEnableLoadMore(false);
        infoListAdapter = new InfoListDelegateAdapter(new LinearLayoutHelper(), getActivity());
        bannerAdapter = new InfoBannerAdapter(new SingleLayoutHelper(), "7");
        //设置布局管理器
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        //设置item缓存池大小
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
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
        viewPool.setMaxRecycledViews(20, 2);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        mRecyclerView.setAdapter(delegateAdapter);
        // The list adapter goes in first; the banner is inserted ahead of it later.
        delegateAdapter.addAdapter(infoListAdapter);
        // A refresh reloads only through the cached-category pipeline, so its results arrive in
        // onRefreshSuccess and showBannerAndInfos.
        refreshLayout.setOnRefreshListener(refreshLayout -> presenter.loadCachedCates(cateId));
        infoListAdapter.setItemClickListener((entry, position) -> {
            String id = entry.getTitleId();
            // Tapping an entry with a null or empty title id does nothing.
            if (id == null || "".equals(id)) return;
            ContentRouter.openContent(getActivity(), entry, "");
        });
        // Maps a tapped column id back to its ResourceItem in columnList and opens that column; an
        // id that matches no column opens nothing.
        infoListAdapter.setColumnListener(resourceId -> {
            for (ResourceItem item : columnList) {
                if (resourceId.equals(item.getResourceId())) {
                    WrapFragmentActivity.startColumn(getActivity(), item);
                    break;
                }
            }
        });
        // The position indexes infoList, the list most recently given to the banner.
        bannerAdapter.setOnBannerClickListener(position -> ContentRouter.openContent(getActivity(), infoList.get(position), ""));
    }

    @Override
    protected void loadData() {
        // Both pipelines start together. Whichever answers first replaces the loading state, and
        // later results overwrite the same list and banner.
        mJmStatusView.showLoading();
        presenter.loadColumns(cateId);
        presenter.loadCachedCates(cateId);
    }

    @Override
    public void onFragmentPause() {
        // Stops any playing video and the list's audio when the fragment pauses.
        Jzvd.releaseAllVideos();
        infoListAdapter.pauseAudio();
    }

    @Override
    public void onFragmentVisible() {

    }
}
