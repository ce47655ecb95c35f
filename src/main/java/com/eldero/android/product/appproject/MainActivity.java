/*
 * Hosts the home screen by placing a HomeCenterFragment into the layout's frame. It opens a web
 * view with text returned by a scan result, and handles the back key in two steps: video playback
 * first, then a double-press to exit.
 */
package com.eldero.android.product.appproject;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import cn.jzvd.Jzvd;

import com.eldero.android.complat.base.BaseActivity;
import com.eldero.android.complat.utils.StatusBarUtils;
import com.eldero.android.complat.utils.ClickUtils;
import com.eldero.android.complat.utils.ToastUtils;
import com.eldero.android.jssdklib.intent.WebviewActivity;
import com.eldero.android.product.R;
import com.eldero.android.product.component.channel.HomeCenterFragment;

public class MainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        // The layout must contain a container with id main_fram for the fragment replace in
        // initView.
        return R.layout.slidingmenu_frame_center;
    }

    @Override
    public void createPresenter() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The fragment is committed in initView, so it is created again each time the view is
        // initialized.
        StatusBarUtils.setStatusBarMode(this, true);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.main_fram, new HomeCenterFragment());
        transaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is treated as a scan: the SCAN_RESULT extra is read and passed to
        // WebviewActivity as its first argument, whatever the requestCode was.
        if (resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra("SCAN_RESULT");
            // 扫描二维码/条码回传
            WebviewActivity.start(MainActivity.this, result, "", "", "");

        }
    }

    //安卓原生回退键监听
    @Override
    public void onBackPressed() {
        // Jzvd.backPress returning true means the video player handled back, so the exit logic is
        // skipped.
        if (Jzvd.backPress()) {
            return;
        }
        // A second back press within 2000 ms cancels the pending toast and finishes the activity.
        // Otherwise the "press again to exit" toast is shown.
        boolean isExit = ClickUtils.isDoubleClick(2000);
        if (isExit) {
            ToastUtils.cancel();
            finish();
        } else {
            ToastUtils.showShort(R.string.apply_exit);
        }
    }
}
