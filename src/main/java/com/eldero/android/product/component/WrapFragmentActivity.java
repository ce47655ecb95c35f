/*
 * Hosts one content fragment under a top bar, filled from Intent bundles. startColumn and startZt
 * pack their data into the BUNDLE_COLUMN and BUNDLE_ZT extras. initView reads those plus
 * BUNDLE_CHANNEL and runs showColumn, showChannel or showZt for each bundle present. Each of these
 * sets the bar title and adds a fragment to wrap_fl. The from value kept by showZt is read again
 * in onBackPressed, so a screen reached from a push goes to the home activity on exit.
 */
package com.eldero.android.product.component;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.eldero.android.complat.base.BaseActivity;
import com.eldero.android.complat.widget.JmTopBar;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.component.channel.ChannelBean;
import com.eldero.android.product.component.column.fragment.ColumnScrollFragment;
import com.eldero.android.product.component.infolist.fragment.InfoListFragment;
import com.eldero.android.product.component.resource.ResourceItem;
import com.trello.rxlifecycle2.components.support.RxFragment;

public class WrapFragmentActivity extends BaseActivity {

    /**
     * Each bundle is null unless the Intent carried it. If several are present, each adds its own
     * fragment to the same container.
     */
    private Bundle columnBundle;
    private Bundle channelBundle;
    private Bundle ztBundle;
    private String from;

    @BindView(R.id.top_toolbar)
    JmTopBar mTopToolBar;

    /**
     * The ResourceItem is wrapped under COLUMN_ENTITY, which showColumn reads back as a
     * Parcelable.
     */
    public static void startColumn(Activity context, ResourceItem item) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("COLUMN_ENTITY", item);
        Intent intent = new Intent();
        intent.putExtra("BUNDLE_COLUMN", bundle);
        intent.setClass(context, WrapFragmentActivity.class);
        context.startActivity(intent);
    }

    /**
     * type selects the fragment in showZt (1 or 2), and from is kept for onBackPressed.
     */
    public static void startZt(Context context, String ztID, String ztName, int type, String from) {
        Bundle bundle = new Bundle();
        bundle.putString("ZT_ID", ztID);
        bundle.putString("ZT_NAME", ztName);
        bundle.putInt("TYPE", type);
        bundle.putString("FROM", from);
        Intent intent = new Intent();
        intent.putExtra("BUNDLE_ZT", bundle);
        intent.setClass(context, WrapFragmentActivity.class);
        if ("push".equals(from)) {//推送过来的文章
            // NEW_TASK allows the launch from a non-Activity context. CLEAR_TOP reuses an existing
            // instance in the task by closing what lies above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wrap_activity;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        columnBundle = getIntent().getBundleExtra("BUNDLE_COLUMN");
        channelBundle = getIntent().getBundleExtra("BUNDLE_CHANNEL");
        ztBundle = getIntent().getBundleExtra("BUNDLE_ZT");
        if (null != columnBundle) {
            showColumn();
        }
        if (null != channelBundle) {
            showChannel();
        }
        if (null != ztBundle) {
            showZt();
        }
        // The bar's left button goes through onBackPressed, so it gets the same video and push
        // handling as the system back key.
        mTopToolBar.setOnLeftClickListener(this::onBackPressed);
    }

    @Override
    public void createPresenter() {

    }

    private void showChannel() {
        ChannelBean channel = channelBundle.getParcelable("CHANNEL_ENTITY");
        // A bundle without the entity shows nothing and leaves the title unset.
        if (null == channel) return;
        mTopToolBar.setTitle(channel.getName());
        Fragment fragment = ChannelFragmentFactory.createChannelFragment(channel);
        if (null != fragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.wrap_fl, fragment);
            transaction.commit();
        }
    }

    private void showColumn() {
        ResourceItem column = columnBundle.getParcelable("COLUMN_ENTITY");
        if (null == column) return;
        mTopToolBar.setTitle(column.getResourceName());
        Fragment fragment = ChannelFragmentFactory.createColumnFragment(column);
        if (null != fragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.wrap_fl, fragment);
            transaction.commit();
        }
    }

    private void showZt() {
        // A missing TYPE reads as 0, which matches no case, so no fragment is added, though the
        // title is still set.
        int type = ztBundle.getInt("TYPE");
        String id = ztBundle.getString("ZT_ID", "");
        mTopToolBar.setTitle(ztBundle.getString("ZT_NAME", ""));
        from = ztBundle.getString("FROM", "");
        RxFragment ztFragment = null;
        switch (type) {
            case 1://专题列表
                ztFragment = ColumnScrollFragment.newInstance(id, "", false, false);
                break;
            case 2://数据列表
                ztFragment = InfoListFragment.newInstance(id, "", 0);
                break;
        }
        if (null != ztFragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.wrap_fl, ztFragment);
            transaction.commit();
        }
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() is true, back stops here: home is not started and the activity stays.
        if (Jzvd.backPress()) {
            return;
        }
        // When reached from a push, the home activity named in AppConfig is started first, and
        // then the default back handling runs. For column and channel launches from stays null, so
        // back just does the default.
        if ("push".equals(from)) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(getPackageName(), AppConfig.homeActivityClass));
            startActivity(intent);
        }
        super.onBackPressed();
    }
}
