/*
 * Screen that lists messages and drives paging through MessagePresenter. Pull-to-refresh asks for
 * the newest page, and pulling up asks for the page after the last item's send time. Tapping an
 * item opens it through ContentRouter. The presenter reports back through the MessageView methods,
 * each of which first ends both the refresh and the load-more indicators. On start the screen
 * shows cached messages, then replaces them with the result of a fresh request.
 */
package com.eldero.android.product.component.message;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.eldero.android.complat.base.BaseActivity;
import com.eldero.android.complat.widget.JmStatusView;
import com.eldero.android.complat.widget.JmTopBar;
import com.eldero.android.product.R;
import com.eldero.android.product.component.ContentRouter;
import com.eldero.android.product.component.info.InfoEntry;
import com.eldero.android.product.component.infolist.adapter.InfoListBaseAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MessageActivity extends BaseActivity<MessagePresenter> implements MessageView {

    @BindView(R.id.top_toolbar)
    JmTopBar mJmTopBar;
    @BindView(R.id.general_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.general_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.general_status_view)
    JmStatusView mJmStatusView;

    /**
     * Holds the displayed list, and the remark of its last item serves as the paging cursor for
     * load-more.
     */
    private InfoListBaseAdapter messageAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.general_list_activity;
    }

    @Override
    public void createPresenter() {
        presenter = new MessagePresenter();
    }

    @Override
    protected void initView() {
        mJmTopBar.setTitle(R.string.message_top_title);
        mJmTopBar.setOnLeftClickListener(this::onBackPressed);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        messageAdapter = new InfoListBaseAdapter();
        mRecyclerView.setAdapter(messageAdapter);
        // A refresh always restarts from the first page, and its result replaces the whole list.
        refreshLayout.setOnRefreshListener(layout -> presenter.refreshMessages());
        refreshLayout.setOnLoadMoreListener(layout -> {
            // With no item shown there is no send time to page from, so the load-more just ends.
            if (messageAdapter.getItemCount() == 0) {
                layout.finishLoadMore();
                return;
            }
            // MessageParser stores an entry's sendtime in its remark, so the last visible item's
            // send time becomes the cursor that loadMoreMessages sends with type 2.
            String lastTime = messageAdapter.getList().get(messageAdapter.getItemCount() - 1)
                    .getRemark();
            presenter.loadMoreMessages(lastTime);
        });
        messageAdapter.setOnItemClickListener((item, position) -> {
            // The cast assumes every adapter item is an InfoEntry, which holds for the lists set
            // by the presenter and its callbacks.
            InfoEntry entry = (InfoEntry) item;
            ContentRouter.openContent(this, entry, "");
        });
    }

    /**
     * Local cache first so the list is not blank while the refresh request runs; the refresh
     * result then overwrites it through setList.
     */
    @Override
    protected void initData() {
        presenter.loadLocalMessages();
        presenter.refreshMessages();
    }

    /**
     * Both indicators are finished because one view callback cannot tell whether a refresh or a
     * load-more started the request.
     */
    private void finishRefreshing() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showNoData() {
        mJmStatusView.showEmpty(R.layout.message_nodata_view, JmStatusView.DEFAULT_LAYOUT_PARAMS);
    }

    @Override
    public void showMessages(List<InfoEntry> infoList) {
        finishRefreshing();
        messageAdapter.setList(infoList);
    }

    @Override
    public void appendMessages(List<InfoEntry> infoList) {
        finishRefreshing();
        messageAdapter.addList(infoList);
    }

    @Override
    public void showEmptyState() {
        finishRefreshing();
        // The empty view appears only when nothing is listed, so an empty or failed refresh keeps
        // any cached messages already on screen.
        if (messageAdapter.getList().size() == 0) {
            showNoData();
        }
    }

    @Override
    public void showLoadFailed() {
        // The list stays as it is, and no error view is shown.
        finishRefreshing();
    }
}
