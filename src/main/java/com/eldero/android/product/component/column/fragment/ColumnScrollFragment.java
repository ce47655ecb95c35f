/*
 * Shows a channel's columns as swipeable pages under a tab strip, with an optional toolbar and a
 * button that opens a column manager dialog. initView reads the arguments written by newInstance
 * and wires the dialog. initData then asks the presenter for the columns, and showResources builds
 * one fragment per item and installs the pager adapter. Dialog edits reach the pager through
 * ColumnScrollCallback, which reads pagerAdapter and columnVp directly. Tabs use custom views from
 * the adapter, so updateTabs has to run again after every change to the tab list.
 */
package com.eldero.android.product.component.column.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.eldero.android.complat.base.BaseFragment;
import com.eldero.android.product.R;
import com.eldero.android.product.component.ChannelFragmentFactory;
import com.eldero.android.product.component.column.adapter.ColumnTabPagerAdapter;
import com.eldero.android.product.component.resource.ResourceItem;
import com.eldero.android.product.component.resource.ResourcePresenter;
import com.eldero.android.product.component.resource.ResourceView;
import com.eldero.android.product.widget.HomeToolBar;

import java.util.ArrayList;
import java.util.List;

public class ColumnScrollFragment extends BaseFragment<ResourcePresenter> implements ResourceView {

    @BindView(R.id.toolbar) HomeToolBar mHomeToolBar;

    @BindView(R.id.column_tl) TabLayout columnTl;
    @BindView(R.id.column_more_iv) ImageView moreIv;

    @BindView(R.id.column_line) View lineView;
    @BindView(R.id.column_vp) ViewPager columnVp;

    /**
     * Set only in showResources, and only while the fragment is attached; the dialog callbacks use
     * it without a null check.
     */
    ColumnTabPagerAdapter pagerAdapter;
    
    private String channelId, channelName;
    private boolean haveMore, showToolbar;

    private ColumnManagerDialogFragment columnManagerDialog;

    /**
     * Puts the adapter's custom view for the same index into each tab. Tabs built by
     * setupWithViewPager are plain, so this call must follow that setup and every adapter edit.
     */
    void updateTabs() {
        for (int x = 0; x < columnTl.getTabCount(); x++) {
            TabLayout.Tab tab = columnTl.getTabAt(x);
            if (tab != null) {
                tab.setCustomView(pagerAdapter.createTabView(x));
            }
        }
    }

    public static ColumnScrollFragment newInstance(String channelId, String channelName, boolean haveMore, boolean showToolbar) {
        Bundle bundle = new Bundle();
        bundle.putString("CHANNEL_ID", channelId);
        bundle.putString("CHANNEL_NAME", channelName);
        bundle.putBoolean("HAVE_MORE", haveMore);
        bundle.putBoolean("showToolbar", showToolbar);
        ColumnScrollFragment fragment = new ColumnScrollFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.column_scorll_fragment;
    }

    @Override
    protected void initView() {
        // With no arguments the fields keep their Java defaults (null strings, both flags false).
        // With arguments, any missing value falls back to an empty string or to true for the
        // flags.
        Bundle bundle = getArguments();
        if (bundle != null) {
            channelId = bundle.getString("CHANNEL_ID", "");
            channelName = bundle.getString("CHANNEL_NAME", "");
            haveMore = bundle.getBoolean("HAVE_MORE", true);
            showToolbar = bundle.getBoolean("showToolbar", true);
        }
        mHomeToolBar.setVisibility(showToolbar ? View.VISIBLE : View.GONE);
        mHomeToolBar.setTitle(channelName);
        moreIv.setVisibility(haveMore ? View.VISIBLE : View.GONE);
        lineView.setVisibility(haveMore ? View.VISIBLE : View.GONE);
        // One dialog is made for this channel id each time the view is set up; both of its
        // listeners act on this fragment's pager.
        columnManagerDialog = ColumnManagerDialogFragment.newInstance(channelId);
        columnManagerDialog.setChangeListener(new ColumnScrollCallback(this));
        // Picking a column in the dialog selects the page with the same index and closes the
        // dialog.
        columnManagerDialog.setItemClickListener(position -> {
            columnVp.setCurrentItem(position);
            columnManagerDialog.dismiss();
        });
        moreIv.setOnClickListener(view -> columnManagerDialog.show(getFragmentManager(), "managerColumn"));
    }

    @Override
    protected void initData() {
        presenter.loadCategoryList(channelId, haveMore ? "1" : "");
        presenter.loadCategories(channelId, haveMore ? "1" : "");
    }

    @Override
    public void createPresenter() {
        presenter = new ResourcePresenter();
    }

    @Override
    public void showResources(List<ResourceItem> resourceList) {
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> categoryList = new ArrayList<>();
        for (ResourceItem item : resourceList) {
            Fragment fragment = ChannelFragmentFactory.createColumnFragment(item);
            categoryList.add(item.getResourceName());
            fragmentList.add(fragment);
        }
        // The resource list can arrive after the fragment is detached. getChildFragmentManager
        // needs an attached fragment, so the pager is rebuilt only while added.
        if (isAdded()) {
            // Each call builds a fresh adapter, which replaces the tab edits made earlier through
            // the dialog.
            pagerAdapter = new ColumnTabPagerAdapter(getChildFragmentManager(), getActivity(), fragmentList, categoryList);
            columnVp.setAdapter(pagerAdapter);
            columnTl.setupWithViewPager(columnVp);
            updateTabs();
        }
    }

    @Override
    public void showFlaggedResources(List<ResourceItem> flaggedList) {

    }
}
