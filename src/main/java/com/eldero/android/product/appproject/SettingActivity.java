/*
 * Settings screen for the article font size, image cache size and clearing, about and update
 * pages, user agreement and privacy pages, logout, and account write-off. The views are bound
 * through the generated binding class. initData reads the logged-in user and refreshes the
 * displayed values. Clicks are routed through one onClick switch, and logout and write-off both
 * end by clearing the user, posting "logout" and closing the screen.
 */
package com.eldero.android.product.appproject;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.eldero.android.complat.base.BaseActivity;
import com.eldero.android.complat.image.ImageLoader;
import com.eldero.android.complat.utils.AppUtils;
import com.eldero.android.complat.utils.FileUtils;
import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.complat.utils.ToastUtils;
import com.eldero.android.complat.widget.JmTopBar;
import com.eldero.android.complat.widget.roundwidget.JmRoundTextView;
import com.eldero.android.jssdklib.intent.WebviewActivity;
import com.eldero.android.product.R;
import com.eldero.android.product.appproject.writeoff.WriteOffActivity;
import com.eldero.android.product.common.EventBus;
import com.eldero.android.product.component.user.model.UserInfoBean;
import com.eldero.android.product.component.user.model.UserLoginApi;
import com.eldero.android.product.component.versionupdate.UpdateChecker;

import java.io.File;

public class SettingActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.top_toolbar)
    JmTopBar mTopToolBar;
    @BindView(R.id.setting_font_tv)
    TextView settingfontTv;
    @BindView(R.id.font_size_tv)
    TextView fontsizeTv;
    @BindView(R.id.clear_cache_tv)
    TextView clearTv;
    @BindView(R.id.cache_size_tv)
    TextView cachesizeTv;
    @BindView(R.id.setting_about_tv)
    TextView aboutusTv;
    @BindView(R.id.setting_update_tv)
    TextView updateTv;
    @BindView(R.id.app_version_tv)
    TextView versionTv;
    @BindView(R.id.setting_user_agreement_tv)
    TextView userAgreementTv;
    @BindView(R.id.setting_user_privacy_tv)
    TextView userPrivacyTv;
    @BindView(R.id.setting_writeoff_tv)
    TextView writeoffTv;
    @BindView(R.id.logout_tv)
    JmRoundTextView logoutTv;
    /**
     * Index of the font size, where 0 is large, 1 is medium and 2 is small. It also holds the live
     * choice while the size dialog is open.
     */
    private int fontPosition;
    private UserLoginApi userModel;

    @Override
    protected int getLayoutId() {
        return R.layout.product_setting;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {

        userModel = new UserLoginApi();

        // With no stored user, the logout and write-off entries are hidden, so their click
        // handlers can only run for a logged-in user.
        UserInfoBean userInfoBean = userModel.getUserInfo();
        logoutTv.setVisibility(userInfoBean == null ? View.GONE : View.VISIBLE);
        writeoffTv.setVisibility(userInfoBean == null ? View.GONE : View.VISIBLE);

        refreshFontSize();
        refreshCacheSize();

        // A "writeoff" event posted elsewhere logs the user out the same way the logout button
        // does. The subscription is bound to this activity's lifecycle, so it ends with the
        // screen.
        EventBus.getInstance().toObservable("writeoff")
                .compose(this.bindToLifecycle())
                .subscribe( o -> {
                    userModel.clearUserInfo();
                    EventBus.getInstance().post("logout", null);
                    finish();
                });
    }

    @Override
    protected void initView() {

        // The version label is a fixed string, not read from the package info.
        versionTv.setText("1.0.7");
        //以下是onclick注册
        settingfontTv.setOnClickListener(this);
        clearTv.setOnClickListener(this);
        aboutusTv.setOnClickListener(this);
        updateTv.setOnClickListener(this);
        mTopToolBar.setOnLeftClickListener(() -> SettingActivity.this.onBackPressed());
        logoutTv.setOnClickListener(this);
        writeoffTv.setOnClickListener(this);
        userAgreementTv.setOnClickListener(this);
        userPrivacyTv.setOnClickListener(this);

    }

    //字体切换
    private void refreshFontSize() {
        // Reads the stored index, defaulting to 1 (medium). A value outside 0 to 2 leaves the
        // label unchanged.
        fontPosition = SpHelper.getInstance().getInt("font_pos", 1);
        switch (fontPosition) {
            case 0:
                fontsizeTv.setText("大");
                break;
            case 1:
                fontsizeTv.setText("中");
                break;
            case 2:
                fontsizeTv.setText("小");
                break;
        }
    }

    /**
     * 清除缓存
     */
    @SuppressLint("CheckResult")
    private void clearCache() {
        // Memory is trimmed first and the disk cache is cleared inside the observable. The toast and the size
        // refresh run on the main thread.
        ImageLoader.trimMemory(SettingActivity.this);
        Observable.create(emitter -> {
            // This runs on the io scheduler through subscribeOn, so the disk work stays off the
            // main thread. One item is emitted and onComplete is never called.
            ImageLoader.clearDiskCache(SettingActivity.this);
            emitter.onNext(true);
        }).compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    //刷新列表
                    refreshCacheSize();
                    // The size is refreshed before the toast, so the label drops to empty once the
                    // cache folder is gone or reports zero.
                    ToastUtils.showShort(R.string.setting_clear_success);
                });
    }

    /**
     * 刷新缓存大小
     */
    @SuppressLint("CheckResult")
    private void refreshCacheSize() {
        // Only the image_manager_disk_cache subfolder of the app cache directory is measured, not
        // the whole cache.
        File file = AppUtils.getApp().getCacheDir();
        if (null == file)
            return;

        Observable.just(file)
                .compose(this.bindToLifecycle())
                .map(file1 -> {
                    // The map lambda uses the captured file rather than its file1 argument; both
                    // refer to the same directory.
                    long size = FileUtils.getDirSize(file + "/image_manager_disk_cache");

                    // A size of -1 returned by getDirSize shows an empty label rather than a
                    // formatted number.
                    if (size == -1) {
                        return "";
                    }
                    return formatSize(size);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s1 -> cachesizeTv.setText(s1));
    }

    @SuppressLint("DefaultLocale")
    private String formatSize(long sizeOfByte){
        // Picks the largest unit below the size and adds 0.0005 before formatting with two
        // decimals. For example, 1536 bytes gives 1536/1024 = 1.5 + 0.0005, shown as "1.50KB", and
        // 500 bytes gives "500.00B". Zero gives an empty string.
        if (sizeOfByte < 0) {
            return "shouldn't be less than zero!";
        } else if (sizeOfByte == 0) {
            return "";
        } else if (sizeOfByte < 1024) {
            return String.format("%.2fB",(double) sizeOfByte+0.0005);
        } else if (sizeOfByte < 1048576) {
            return String.format("%.2fKB",(double) sizeOfByte/1024 + 0.0005);
        } else if (sizeOfByte < 1073741824) {
            return String.format("%.2fMB", (double) sizeOfByte/1048576 + 0.0005);
        } else {
            return String.format("%.2fGB", (double) sizeOfByte/1073741824 + 0.0005);
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.setting_font_tv:
                AlertDialog.Builder sizeBuilder = new AlertDialog.Builder(this);
                // Tapping an item updates fontPosition at once. Only the positive button saves it
                // and re-reads the label, so a cancelled choice stays in fontPosition without
                // being saved.
                sizeBuilder.setSingleChoiceItems(R.array.article_fontsize, fontPosition,(dialog, which) -> fontPosition = which);
                sizeBuilder.setPositiveButton(R.string.sure, (dialog, which) -> {
                    SpHelper.getInstance().put("font_pos", fontPosition);
                    refreshFontSize();
                    dialog.dismiss();
                });
                sizeBuilder.setNegativeButton(R.string.cancle, (dialog, which) -> dialog.dismiss());
                sizeBuilder.show();
                break;
            case R.id.clear_cache_tv:

                // Cache clearing runs only after the user confirms in this dialog.
                AlertDialog.Builder clearBuilder = new AlertDialog.Builder(this);
                clearBuilder.setTitle(R.string.setting_clear_dialog_title);
                clearBuilder.setMessage(R.string.setting_clear_dialog_message);
                clearBuilder.setPositiveButton(R.string.sure, (dialog, which) -> {
                    clearCache();
                    dialog.dismiss();
                });
                clearBuilder.setNegativeButton(R.string.cancle, (dialog, which) -> dialog.dismiss());
                clearBuilder.show();
                break;
            case R.id.setting_about_tv:
                AboutUsActivity.start(this);
                break;
            case R.id.setting_update_tv:
                // The check is started with the "about" tag and runs inside UpdateChecker.
                UpdateChecker updateChecker = new UpdateChecker(SettingActivity.this);
                updateChecker.checkUpdate("about");
                break;
            case R.id.logout_tv:
                AlertDialog.Builder logoutBuilder = new AlertDialog.Builder(this);
                logoutBuilder.setTitle(R.string.mine_logout_title);
                logoutBuilder.setMessage(R.string.mine_logout_message);
                // Logout clears the stored user, then broadcasts "logout" so other screens can
                // react, then closes this screen.
                logoutBuilder.setPositiveButton(R.string.sure, (dialog, which) -> {
                    userModel.clearUserInfo();
                    EventBus.getInstance().post("logout", null);
                    dialog.dismiss();
                    finish();
                });
                logoutBuilder.setNegativeButton(R.string.cancle, (dialog, which) -> dialog.dismiss());
                logoutBuilder.show();
                break;
            case R.id.setting_writeoff_tv:
                // Write-off happens in its own activity. Its completion comes back through the
                // "writeoff" event subscribed in initData.
                startActivity( new Intent(this, WriteOffActivity.class) );
                break;
            case R.id.setting_user_agreement_tv:
                // The agreement and privacy pages are opened in the in-app web view with the other
                // three arguments left empty.
                String agreementUrl = "http://www.app.example/jmportal/privacyservices/yhfwxy.html";
                WebviewActivity.start(this,agreementUrl,"","","");
                break;
            case R.id.setting_user_privacy_tv:
                String privacyUrl = "http://www.app.example/jmportal/privacyservices/yhyszc.html";
                WebviewActivity.start(this,privacyUrl,"","","");
                break;
        }
    }

    @Override
    public void createPresenter() {

    }
}
