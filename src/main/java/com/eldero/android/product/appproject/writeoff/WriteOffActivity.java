/*
 * Entry screen for account write-off: it links to the tip screen and, after a confirmation dialog,
 * opens WriteOffApplyActivity. It listens on the EventBus "writeoff" topic, which
 * WriteOffTokenCallback posts once the account is written off, so this screen closes together with
 * the apply screen.
 */
package com.eldero.android.product.appproject.writeoff;

import android.annotation.SuppressLint;
import android.content.Intent;

import butterknife.BindView;

import com.eldero.android.complat.base.BaseActivity;
import com.eldero.android.complat.widget.JmTopBar;
import com.eldero.android.complat.widget.dialog.MessageDialog;
import com.eldero.android.product.R;
import com.eldero.android.product.common.EventBus;

public class WriteOffActivity extends BaseActivity {
    @BindView(R.id.top_toolbar)
    JmTopBar mTopToolBar;

    @Override
    protected int getLayoutId() {
        return R.layout.product_writeoff;
    }

    /**
     * The Disposable returned by subscribe is not kept; the stream is composed with
     * bindToLifecycle() instead of being disposed by hand.
     */
    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        EventBus.getInstance().toObservable("writeoff").compose(bindToLifecycle()).subscribe(o -> {
            finish();
        });
    }

    @Override
    protected void initView() {
        mTopToolBar.setOnLeftClickListener(this::onBackPressed);
        findViewById(R.id.write_remind).setOnClickListener(view -> startActivity(new Intent(this, WriteOffTipActivity.class)));
        findViewById(R.id.writeoff_apply).setOnClickListener(view -> {
            MessageDialog.Builder builder = new MessageDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("注销将不可恢复，确定注销吗？");
            builder.setMessageColor(getResources().getColor(R.color.grey_a5a5a5));
            builder.setNegativeButton("取消", null);
            // Only the positive button goes on, and nothing is sent to the server until the user
            // acts on the next screen.
            builder.setPositiveButton("确定", (dialog, which, others) -> startActivity(new Intent(this, WriteOffApplyActivity.class)));
            builder.create().show();
        });
    }

    @Override
    public void showEmptyView() {

    }
}
