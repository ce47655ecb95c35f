/*
 * Shows the write-off tip layout with a top bar whose left button goes back; the screen loads no
 * data and defines no empty view.
 */
package com.eldero.android.product.appproject.writeoff;

import butterknife.BindView;

import com.eldero.android.complat.base.BaseActivity;
import com.eldero.android.complat.widget.JmTopBar;
import com.eldero.android.product.R;

public class WriteOffTipActivity extends BaseActivity {
    @BindView(R.id.top_toolbar)
    JmTopBar mTopToolBar;
    @Override
    protected int getLayoutId() {
        return R.layout.product_writeofftip;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {
        // The left button acts the same as the system back button.
        mTopToolBar.setOnLeftClickListener(this::onBackPressed);
    }

    @Override
    public void showEmptyView() {

    }
}
