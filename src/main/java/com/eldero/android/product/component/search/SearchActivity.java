/*
 * Runs a keyword search, shows paged results and keeps a list of past keywords. Input from the
 * search button or the keyboard's search action goes to search(), which saves the keyword and asks
 * SearchPresenter for page 1. The presenter answers through the SearchView methods, which switch
 * between the history panel, the result list and the status view. Load-more asks for the page
 * after the page field, and only appendResults advances that field.
 */
package com.eldero.android.product.component.search;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.eldero.android.complat.base.BaseActivity;
import com.eldero.android.complat.utils.KeyboardUtils;
import com.eldero.android.complat.utils.StringUtils;
import com.eldero.android.complat.utils.ToastUtils;
import com.eldero.android.complat.widget.JmEditText;
import com.eldero.android.complat.widget.JmStatusView;
import com.eldero.android.product.R;
import com.eldero.android.product.component.ContentRouter;
import com.eldero.android.product.component.info.InfoEntry;
import com.eldero.android.product.component.infolist.adapter.InfoListDelegateAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchView {
    @BindView(R.id.search_back_iv)
    ImageView backIv;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.search_et)
    JmEditText keywordEdit;
    @BindView(R.id.general_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.general_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.general_status_view)
    JmStatusView mJmStatusView;
    @BindView(R.id.clear_history_tv)
    TextView clearTv;
    @BindView(R.id.history_ll)
    LinearLayout historyLl;
    @BindView(R.id.search_history_rv)
    RecyclerView historyRv;
    /**
     * Last result page shown. search() resets it to 1 and it rises only when more results arrive,
     * so a failed load-more leaves it unchanged and the next attempt asks for the same page.
     */
    protected int page = 1;
    /**
     * Set from the launching intent's "resourceid" extra in initData and sent with every search
     * and page request; it becomes null when the extra is absent.
     */
    private String resourceId = "";
    private InfoListDelegateAdapter delegateAdapter;
    private SearchHistoryAdapter historyAdapter;
    /**
     * Keyword of the current search, reused by load-more so that later pages match the first;
     * picking a history row also sets it.
     */
    private String keyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.search_infolist;
    }

    @Override
    protected void initView() {
        //返回
        backIv.setOnClickListener(v -> finish());
        //点击搜索
        searchTv.setOnClickListener(v -> search());
        keywordEdit.setOnEditorActionListener((v, actionId, event) -> {
            //键盘确定按钮
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        // Pull-to-refresh is off; the layout serves only its load-more footer and visibility here.
        refreshLayout.setEnableRefresh(false);
        //初始化列表
        VirtualLayoutManager manager = new VirtualLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        //多页面复用
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        //委托列表适配器
        delegateAdapter = new InfoListDelegateAdapter(new LinearLayoutHelper(), this);
        delegateAdapter.setItemClickListener((info, position) -> ContentRouter.openContent(SearchActivity.this, info, ""));
        DelegateAdapter wrapperAdapter = new DelegateAdapter(manager, true);
        wrapperAdapter.addAdapter(delegateAdapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        //列表刷新监听
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            //上拉加载更多
            presenter.searchPage(keyword,resourceId,String.valueOf(page + 1));
        });
        historyRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        historyRv.setItemAnimator(new DefaultItemAnimator());
        historyAdapter = new SearchHistoryAdapter();
        historyRv.setAdapter(historyAdapter);
    }

    @Override
    protected void initData() {
        resourceId = getIntent().getStringExtra("resourceid");
        presenter.loadHistory();
        historyAdapter.setOnDeleteListener(position -> {
            // The record is read before removeHistory drops the row; in the other order the
            // position would point at a different entry or past the end.
            presenter.deleteHistory(historyAdapter.getItem(position));
            historyAdapter.removeHistory(position);
            // The panel stays only while rows remain; removing the last one switches to the
            // no-data view.
            if (historyAdapter.getItemCount()> 0) {
                historyLl.setVisibility(View.VISIBLE);
                mJmStatusView.showContent();
            } else {
                showNoData();
            }
        });

        historyAdapter.setOnItemClickListener((item, position) -> {
            SearchHistory history = (SearchHistory) item;
            // Picking a row only fills the field and keyword; no search runs until the user
            // confirms.
            keyword = history.getKeyword();
            keywordEdit.setText(keyword);
        });

        keywordEdit.setOnDeleteListener(() -> {
            if(historyAdapter.getList().size() > 0){
                historyLl.setVisibility(View.VISIBLE);
            }
            refreshLayout.setVisibility(View.GONE);
        });
        clearTv.setOnClickListener(v -> {
            // Storage is cleared through the presenter, which may show the no-data view, and then
            // the adapter's rows are dropped.
            presenter.clearHistory();
            historyAdapter.clearHistory();
        });
    }

    private void search() {
        // Whitespace-only input trims to empty and shows a toast instead of sending a request.
        keyword = keywordEdit.getText().toString().trim();
        if (!StringUtils.isEmpty(keyword)) {
            KeyboardUtils.hideSoftInput(keywordEdit);
            // Resetting page makes the first load-more of this search ask for page 2, whatever
            // page an earlier search had reached.
            page = 1;
            mJmStatusView.showLoading();
            refreshLayout.setVisibility(View.GONE);
            // The keyword goes into history before the request is sent, so it is kept even when
            // the search fails.
            presenter.addKeyword(keyword);
            presenter.search(keyword,resourceId);

        } else {
            ToastUtils.showShort(R.string.search_toast_one);
        }
    }

    @Override
    public void clearResults() {
        // showError routes here, so a failed search and an empty result look the same. Both fall
        // back to the history panel or, with no history, to the no-data view.
        delegateAdapter.setItems(new ArrayList<>());
        refreshLayout.setVisibility(View.GONE);
        if (historyAdapter.getItemCount()> 0) {
            historyLl.setVisibility(View.VISIBLE);
            mJmStatusView.showContent();
        } else {
            showNoData();
        }
    }

    @Override
    public void addHistory(SearchHistory history) {
        historyAdapter.addHistory(history);
    }

    @Override
    public void showResults(List<InfoEntry> infoList) {
        historyLl.setVisibility(View.GONE);
        // Closing the footer and clearing the no-more-data flag lets a fresh result set page
        // again.
        refreshLayout.finishLoadMore(true);
        refreshLayout.setNoMoreData(false);
        delegateAdapter.setItems(infoList);
        refreshLayout.setVisibility(View.VISIBLE);
        mJmStatusView.showContent();
    }

    @Override
    public void createPresenter() {
        presenter = new SearchPresenter();
    }

    @Override
    public void appendResults(List<InfoEntry> infoList) {
        // An empty list still advances page and keeps load-more enabled.
        page++;
        refreshLayout.setNoMoreData(false);
        refreshLayout.finishLoadMore(true);
        //列表添加新数据
        delegateAdapter.addItems(infoList);
    }

    @Override
    public void showError() {
        clearResults();
    }

    @Override
    public void stopLoadMore() {
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void showNoData() {
        historyLl.setVisibility(View.GONE);
        mJmStatusView.showEmpty(R.layout.search_nodata_view, JmStatusView.DEFAULT_LAYOUT_PARAMS);
    }

    @Override
    public void showHistory(List<SearchHistory> historyList) {
        // Replaces the rows with the stored list, which the presenter loads newest first.
        historyAdapter.setList(historyList);
        historyLl.setVisibility(View.VISIBLE);
        mJmStatusView.showContent();
    }

}
