/*
 * Hosts one ColumnMultiFragment under a top bar. start packs the category id, parent id and title
 * into intent extras, and initView reads them back. initView then titles the bar, wires its left
 * button to back navigation and adds the fragment into the wrap container. The fragment is built
 * with the two-argument factory, so it loads resources by the given parent id.
 */
package com.eldero.android.product.component.column.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import butterknife.BindView;

import com.eldero.android.complat.base.BaseActivity;
import com.eldero.android.complat.widget.JmTopBar;
import com.eldero.android.product.R;
import com.eldero.android.product.component.column.fragment.ColumnMultiFragment;

public class ColumnMultiActivity extends BaseActivity {

    @BindView(R.id.top_toolbar)
    JmTopBar mTopToolBar;

    /**
     * The extra keys written here must match the ones read in initView; renaming only one side
     * leaves the other reading null.
     */
    public static void start(Activity activity, String cateId, String parId, String resourceName) {
        Intent intent = new Intent();
        intent.putExtra("CATES_ID", cateId);
        intent.putExtra("PARID", parId);
        intent.putExtra("RESOURCE_NAME", resourceName);
        intent.setClass(activity, ColumnMultiActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wrap_activity;
    }

    @Override
    protected void initView() {
        mTopToolBar.setTitle(getIntent().getStringExtra("RESOURCE_NAME"));
        mTopToolBar.setOnLeftClickListener(this::onBackPressed);
        ColumnMultiFragment fragment = ColumnMultiFragment.newInstance(getIntent().getStringExtra("CATES_ID"),
                getIntent().getStringExtra("PARID"));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.wrap_fl, fragment);
        transaction.commit();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void createPresenter() {

    }

}
