/*
 * Splash screen that takes the user through privacy consent and a phone-state permission request.
 * It then shows a cached or newly downloaded splash image with a skip control and a four-second
 * countdown before moving on. Control runs from checkAgreement to showPrivacyDialog, then
 * showPermissionDialog, then requestPhonePermission. That last step starts the countdown, the
 * update check and the splash fetch whatever the permission answer is. SplashPresenter does the
 * network and file work and calls back into the SplashView methods here. The SpHelper flags
 * isFirstPop and hasknow record consent so that later launches skip the dialogs.
 */
package com.eldero.android.product.component.splash;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.PersistableBundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tbruyelle.rxpermissions2.RxPermissions;

import butterknife.BindView;

import com.eldero.android.complat.base.BaseActivity;
import com.eldero.android.complat.image.ImageLoader;
import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.complat.utils.StatusBarUtils;
import com.eldero.android.complat.utils.ToastUtils;
import com.eldero.android.jssdklib.intent.WebviewActivity;
import com.eldero.android.product.R;
import com.eldero.android.product.appproject.MainActivity;
import com.eldero.android.product.appproject.helpguide.HelpGuideActivity;
import com.eldero.android.product.component.versionupdate.UpdateChecker;
import com.eldero.android.product.widget.RoundProgressBar;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.lang.ref.WeakReference;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashView {

    @BindView(R.id.splash_bg_iv)
    ImageView bgIv;

    @BindView(R.id.splash_download_iv)
    ImageView downloadIv;

    @BindView(R.id.splash_round_pb)
    RoundProgressBar mRoundProgressBar;

    @BindView(R.id.splash_jump_rl)
    RelativeLayout jumpRl;

    @BindView(R.id.splash_title_tv)
    TextView titleTv;

    /**
     * Created in initView; both the download click and the phone permission request go through
     * this instance.
     */
    private RxPermissions rxPermissions;

    /**
     * Set from the first picture entry in showSplash; while it is empty, gotolinkOnClick does
     * nothing.
     */
    private String linkUrl = "";

    /**
     * Created only in requestPhonePermission, so it stays null until consent is complete; every
     * cancel site checks for null.
     */
    private SplashCountDownTimer countDownTimer;

    @Override
    public void createPresenter() {
        presenter = new SplashPresenter();
    }

    //检查应用更新
    private void checkUpdate() {
        // Runs once per launch, from requestPhonePermission, after the permission answer arrives.
        UpdateChecker checker = new UpdateChecker(this);
        String source = "";
        checker.checkUpdate(source);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void checkAgreement() {
        // Consent starts here: showPrivacyDialog leads through the permission dialog to
        // requestPhonePermission, which is what starts the countdown and the loading.
        showPrivacyDialog();
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarMode(this, false);
        rxPermissions = new RxPermissions(this);
        // The skip control stays hidden until requestPhonePermission shows it, so the user cannot
        // move on before consent.
        jumpRl.setVisibility(View.GONE);

        // Shows the image cached from an earlier launch; an empty path makes showSplashImage fall
        // back to the bundled background.
        presenter.showCachedImage();
        bindDownloadClick();
    }


    @SuppressLint("CheckResult")
    public void bindDownloadClick() {
        // Every tap asks for write-storage access again. The subscription ends on DESTROY, and
        // only a grant leads to copying the cached image into the gallery.
        downloadIv.setOnClickListener(v -> rxPermissions.request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(granted -> {
                    if (granted) { // 申请成功
                        presenter.handleDownloadClick();
                    } else {
                        ToastUtils.show("您没有授权，请在设置中打开授权");
                    }
                }));
    }

    @Override
    public void showSplash(SplashEntity data) {
        // Takes the first picture entry, so the list must be non-empty; SplashInfoCallback calls
        // this only after checking that.
        final PicsBean picsBean = data.getPics().get(0);
        linkUrl = picsBean.getLink();

        // The caption fades from fully transparent to opaque over 500 ms, and only when the entry
        // has non-empty text.
        if (picsBean.getText() != null && !"".equals(picsBean.getText())) {
            titleTv.setText(picsBean.getText());
            AnimationSet animation = new AnimationSet(true);
            AlphaAnimation alp = new AlphaAnimation(0, 1);
            alp.setDuration(500);
            animation.addAnimation(alp);
            titleTv.startAnimation(animation);
        }
    }

    /**
     * Fetch errors reported by SplashInfoCallback arrive here and are dropped, so the splash
     * carries on with whatever image it already has.
     */
    @Override
    public void onMessage(String message) {

    }

    @Override
    public void showSplashImage(String filePath) {
        // A non-empty path is loaded into the background and the download button is shown. Null or
        // empty falls back to the bundled image and hides the button, since there is then no
        // cached file to save.
        if (filePath != null && !"".equals(filePath)){
            downloadIv.setVisibility(View.VISIBLE);
            ImageLoader.Builder builder = new ImageLoader.Builder();
            builder.setImageView(bgIv);
            builder.setUrl(filePath);
            builder.load();
        } else {
            downloadIv.setVisibility(View.GONE);
            bgIv.setImageResource(R.drawable.splash_bg);
        }
    }

    /**
     * Called by SplashPresenter.handleDownloadClick after the copy to the gallery succeeds; the
     * failure method below follows the same path.
     */
    @Override
    public void onImageSaved() {
        Snackbar.make(downloadIv, "图片已保存", Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onImageSaveFailed() {
        Snackbar.make(downloadIv, "图片保存失败", Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Takes a View, the signature an onClick handler needs. Cancelling the timer first keeps its
     * onFinish from calling gotoMain a second time after this call.
     */
    public void jumpRlOnClick(View view) {
        if (countDownTimer != null) countDownTimer.cancel();
        gotoMain();
    }

    /**
     * Does nothing until showSplash has stored a non-empty link.
     */
    public void gotolinkOnClick(View view) {
        if (linkUrl != null && !"".equals(linkUrl)) {
            WebviewActivity.start(SplashActivity.this,linkUrl,"","","0");
        }
    }

    private void fetchSplashInfo() {
        presenter.fetchSplash();
    }

    private void showPermissionDialog() {
        // hasknow becomes true once the user taps agree, so this explanation dialog appears only
        // until then.
        boolean hasknow = SpHelper.getInstance().get("hasknow", false);
        if (!hasknow) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_authen_agreement, null);
            final TextView tvAgree = dialogView.findViewById(R.id.tv_agree);
            TextView tvTitle = dialogView.findViewById(R.id.tv_title);
            tvTitle.setText("示例应用使用权限说明提示");
            TextView tvMessage = dialogView.findViewById(R.id.tv_message);
            tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
            SpannableString spanString = new SpannableString(getResources().getString(R.string.permissions_tip));
            tvMessage.setText(spanString);
            builder.setView(dialogView);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_dialog_user));
            // Together with the next line, the dialog can be closed only through its own button,
            // not by an outside touch or the back key.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
            // Sizing is applied after show. For example, on a 1080 px wide screen the dialog is
            // 810 px wide and 1417 px tall (810 × 1.75 = 1417.5, truncated).
            int width = getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = (int) (width * 0.75f);
            params.height = (int) (width * 0.75f * 1.75f);
            dialog.getWindow().setAttributes(params);
            // The flag is stored before the permission request, so a later launch goes straight to
            // requestPhonePermission.
            tvAgree.setOnClickListener(v -> {
                SpHelper.getInstance().put("hasknow", true);
                requestPhonePermission();
                dialog.dismiss();
            });

        } else {
            requestPhonePermission();
        }
    }

    private void showPrivacyDialog() {
        // isFirstPop defaults to true, so a fresh install sees this dialog; it turns false only
        // when the user taps agree.
        boolean firstPop = SpHelper.getInstance().get("isFirstPop", true);
        if (firstPop) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_user_agreement, null);
            final TextView tvAgree = dialogView.findViewById(R.id.tv_agree);
            final TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
            TextView tvTitle = dialogView.findViewById(R.id.tv_title);
            TextView tvMessage = dialogView.findViewById(R.id.tv_message);
            tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
            SpannableString spanString = new SpannableString(getResources().getString(R.string.splash_tip));
            // The span bounds are fixed character positions in splash_tip: 71 to 79 and 80 to 88
            // become the two links. Editing that string means moving these numbers with it.
            spanString.setSpan(new UserServiceSpan(this), 71, 79, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spanString.setSpan(new PrivacyPolicySpan(this), 80, 88, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvMessage.setText(spanString);
            builder.setView(dialogView);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_dialog_user));
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
            int width = getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = (int) (width * 0.75f);
            // Same width rule as the permission dialog with a smaller 1.2 ratio; on a 1080 px
            // screen this gives 810 by 972.
            params.height = (int) (width * 0.75f * 1.2f);
            dialog.getWindow().setAttributes(params);
            tvAgree.setOnClickListener(v -> {
                SpHelper.getInstance().put("isFirstPop", false);
                showPermissionDialog();
                dialog.dismiss();
            });
            // Cancel keeps isFirstPop true and closes the activity, so the dialog returns on the
            // next launch and nothing else is started.
            tvCancel.setOnClickListener(v -> {
                SpHelper.getInstance().put("isFirstPop", true);
                dialog.dismiss();
                finish();
            });
        } else {
            showPermissionDialog();
        }
    }

    @SuppressLint("CheckResult")
    private void requestPhonePermission() {
        rxPermissions.request(new String[]{Manifest.permission.READ_PHONE_STATE})
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(granted -> {
                    if (granted) { // 申请成功
                        // On a grant, the permission name is stored as a key with the value false;
                        // everything below runs whether or not the permission was granted.
                        SpHelper.getInstance().put(Manifest.permission.READ_PHONE_STATE, false);
                    }
                    jumpRl.setVisibility(View.VISIBLE);
                    // 4000 ms with a tick every 40 ms gives about 4000 / 40 = 100 ticks, each
                    // raising the round progress bar by one toward 100.
                    countDownTimer = new SplashCountDownTimer(4000, 40, this);
                    countDownTimer.start();
                    // The update check and the splash fetch start only here, so nothing loads
                    // before consent.
                    checkUpdate();
                    fetchSplashInfo();
                });
    }

    private void gotoMain() {
        // The stored version defaults to 0, so with no saved value the help guide opens. A stored
        // 106 also opens the guide, while 107 or more opens MainActivity.
        int versionCode = SpHelper.getInstance().get("version", 0);
        // show the help guide while the saved version is older than 107
        if (107 > versionCode) {
            HelpGuideActivity.start(this, "");
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        // Finishing takes the splash off the back stack, so Back on the next screen does not
        // return here.
        finish();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Once consent has been given, stopping the screen cancels the countdown and finishes the
        // activity 500 ms later; while isFirstPop is still true, nothing happens here.
        boolean isFisrtPop = SpHelper.getInstance().get("isFirstPop", true);
        if (!isFisrtPop) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            new Handler().postDelayed(() -> finish(), 500);
        }
    }

    /**
     * A static class holding a WeakReference, so the running timer does not keep the activity
     * reachable; each callback checks that the activity is still there.
     */
    private static class SplashCountDownTimer extends CountDownTimer {

        private int tickCount = 0;
        private WeakReference<SplashActivity> activityRef;

        SplashCountDownTimer(long millisInFuture, long countDownInterval, SplashActivity activity) {
            super(millisInFuture, countDownInterval);

            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onFinish() {
            // Sets the bar to 100 in case fewer than 100 ticks arrived, then leaves for the next
            // screen.
            if (activityRef.get() != null) {
                activityRef.get().mRoundProgressBar.setProgress(100);
                activityRef.get().gotoMain();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (activityRef.get() != null) {
                // tickCount starts at 0 and only grows, so the progress shown is the number of
                // ticks seen so far, not the time remaining.
                tickCount++;
                activityRef.get().mRoundProgressBar.setProgress(tickCount);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launch intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the activity finishes
        // right after the base setup, so a relaunch that only brings the task forward does not run
        // a second splash.
        int intentFlag = getIntent().getFlags();
        if ((intentFlag & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and onFinish after destruction; the background view and
        // the window background are then released.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        bgIv = null;
        getWindow().setBackgroundDrawable(null);

    }

}
