/*
 * Screen that lists the comments for one title and resource, pages through them, and lets the user
 * write and like comments. Its three ids arrive as intent extras written by start and are passed
 * unchanged to every presenter call. The presenter answers through the CommentListView methods
 * here: showComments or showEmpty end a refresh, showMoreComments or finishLoadMore end a page
 * load, and onCommentResult or onCommentFailed close the write dialog. A successful comment with
 * the reload flag set triggers a fresh loadComments.
 */
package com.eldero.android.product.component.comment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.eldero.android.complat.base.BaseActivity;
import com.eldero.android.complat.utils.StringUtils;
import com.eldero.android.complat.utils.ToastUtils;
import com.eldero.android.complat.widget.JmLoadingView;
import com.eldero.android.complat.widget.JmStatusView;
import com.eldero.android.complat.widget.JmTopBar;
import com.eldero.android.product.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class CommentActivity extends BaseActivity<CommentPresenter> implements CommentListView {

    @BindView(R.id.top_toolbar)
    JmTopBar mTopToolBar;

    @BindView(R.id.general_refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.general_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.general_status_view)
    JmStatusView mJmStatusView;

    @BindView(R.id.comment_progressbar)
    JmLoadingView commentPb;

    private CommentListAdapter adapter;

    private CommentDialog dialog;

    /**
     * The three ids start empty and are overwritten in initData; together they key every list,
     * page and add request.
     */
    private String titleId = "";
    private String resourceId = "";
    private String ctype = "";

    /**
     * The extra keys written here must match the ones read in initData.
     */
    public static void start(Activity activity, String titleId, String resourceId, String type) {
        Intent intent = new Intent();
        intent.putExtra("TITLE_ID", titleId);
        intent.putExtra("RESOURCE_ID", resourceId);
        intent.putExtra("CTYPE", type);
        intent.setClass(activity, CommentActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comment_infolist;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null for an absent extra, so these fields can become null
            // despite their empty defaults.
            titleId = intent.getStringExtra("TITLE_ID");
            resourceId = intent.getStringExtra("RESOURCE_ID");
            ctype = intent.getStringExtra("CTYPE");
        }
        presenter.loadComments(titleId, resourceId, ctype);
    }

    @Override
    protected void initView() {
        mTopToolBar.setTitle(R.string.comment_title);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new CommentListAdapter();
        mRecyclerView.setAdapter(adapter);
        // Pull-to-refresh reloads from the start; showComments then replaces the adapter list
        // instead of appending to it.
        refreshLayout.setOnRefreshListener(refreshLayout -> presenter.loadComments(titleId, resourceId, ctype));

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Takes the commentid at index adapter.getItemCount() - 1 of the adapter's list and passes it to
            // loadMoreComments. With no comment shown there is none to page from, so the load-more just ends.
            if (adapter.getItemCount() == 0) {
                refreshLayout.finishLoadMore();
                return;
            }
            String commentid = adapter.getList().get(adapter.getItemCount() - 1).getCommentid();
            presenter.loadMoreComments(titleId, resourceId, commentid, ctype);
        });
        // A like is sent only for a comment not already liked, and the position is carried through
        // the request so onPariseSuccess can update that row.
        adapter.setPariseListener((commentid, position, isparise) -> {
            if (isparise) {
                ToastUtils.showShort(R.string.parise_already);
            } else {
                presenter.praise(commentid, "", 3, position);
            }
        });
        mTopToolBar.setOnLeftClickListener(this::onBackPressed);
    }

    @Override
    public void onPariseSuccess(int position) {
        // Raises the like count and marks the row as liked locally instead of fetching the list
        // again.
        adapter.addGood(position);
    }

    @Override
    public void onCommentFailed(String message) {
        // The dialog is dismissed on failure too, so a failed submission discards the typed text.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (!StringUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void onCommentResult(String message, boolean isReload) {
        if (dialog != null) {
            dialog.dismiss();
        }
        ToastUtils.showShort(message);
        // isReload is true only when the server auto-approved the comment; a comment waiting for
        // review does not reload the list.
        if (isReload) {
            presenter.loadComments(titleId, resourceId, ctype);
        }
    }

    @Override
    public void showComments(List<CommentBean> data) {
        // Ends the refresh spinner, hides the first-load progress view and switches the status
        // view back to content before setting the list.
        refreshLayout.finishRefresh();
        commentPb.setVisibility(View.GONE);
        mJmStatusView.showContent();
        adapter.setList(data);
    }

    @Override
    public void createPresenter() {
        presenter = new CommentPresenter();
    }

    @Override
    public void showMoreComments(List<CommentBean> data) {
        // Appends the page; the next load-more pages from the last of these items.
        refreshLayout.finishLoadMore();
        adapter.addList(data);
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showEmpty() {
        refreshLayout.finishRefresh();
        commentPb.setVisibility(View.GONE);
        // Used both when the first page has no items and when the initial load fails.
        mJmStatusView.showEmpty(R.layout.comment_nodata_bg, JmStatusView.DEFAULT_LAYOUT_PARAMS);
    }

    /**
     * Opens a new dialog each time and keeps it in dialog so the result callbacks can dismiss it.
     * Submit checks the raw text: "" shows comment_toast_one; text that trims to empty, such as "
     * ", shows comment_toast_two; otherwise the trimmed text is sent and the dialog stays open
     * until a result arrives.
     */
    public void writeOnClick(View view) {
        dialog = new CommentDialog(this);
        dialog.show();
        dialog.setSubmitListener(content -> {
            int msgId = R.string.comment_toast_two;
            boolean showToast = false;
            if (!"".equals(content)) {
                content = content.trim();
                if (!"".equals(content)) {
                    presenter.addComment(titleId, resourceId, content, "", ctype);
                } else {
                    showToast = true;
                }
            } else {
                showToast = true;
                msgId = R.string.comment_toast_one;
            }
            if (showToast) {
                ToastUtils.showShort(msgId);
            }
        });
    }
}
