/*
 * A web view screen for one light app, with a favourite toggle icon added to WebviewActivity.
 * start packs the page and share extras together with the app id, name and favourite flag.
 * initViews reads the three app extras and sets the icon's starting state, either from the flag or
 * by asking the server. Each tap sends an add or cancel request, and the callback classes set
 * collectIv's selected state when the server confirms. The selected state is the only place the
 * screen records whether the app is a favourite.
 */
package com.eldero.android.product.component.lightapp;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.eldero.android.complat.utils.StringUtils;
import com.eldero.android.jssdklib.intent.WebviewActivity;
import com.eldero.android.product.R;
import com.eldero.android.product.component.collect.CollectRepository;
import com.eldero.android.product.component.user.activity.UserLoginActivity;
import com.eldero.android.product.component.user.model.UserInfoBean;
import com.eldero.android.product.component.user.model.UserLoginApi;

public class AppWebviewActivity extends WebviewActivity {
    /**
     * Sent as the item id in every favourite request; it comes from the "app_id" extra.
     */
    private String appId;
    private String appName;
    private String isCollect;

    /**
     * Package-private so that the callback classes in this package can change its selected state.
     */
    ImageView collectIv;

    /**
     * 启动Activity方法
     */
    public static void start(Activity context, String url, String title, String isgoback, String toptype, String app_id, String app_name, String isCollect) {
        // The short form turns sharing off and passes empty strings for all share fields.
        start(context, url, title, isgoback, toptype, false, "", "", "", "", "", app_id, app_name, isCollect);
    }

    /**
     * Each argument becomes one extra, and the app_id, app_name and isCollect keys are the ones
     * initViews reads back.
     */
    public static void start(Activity context, String url, String title, String isgoback, String toptype, boolean hasShare, String shareTitle, String shareText, String shareUrl, String imagePath, String imageUrl, String app_id, String app_name, String isCollect) {
        Intent intent = new Intent();
        intent.setClass(context, AppWebviewActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("TITLE", title);
        intent.putExtra("ISGOBACK", isgoback);
        intent.putExtra("TOP_TYOE", toptype);
        intent.putExtra("HAS_SHARE", hasShare);
        intent.putExtra("SHARE_TITLE", shareTitle);
        intent.putExtra("SHARE_TEXT", shareText);
        intent.putExtra("SHARE_URL", shareUrl);
        intent.putExtra("IMAGE_PATH", imagePath);
        intent.putExtra("IMAGE_URL", imageUrl);
        intent.putExtra("app_id", app_id);
        intent.putExtra("app_name", app_name);
        intent.putExtra("isCollect", isCollect);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lightapp_webview;
    }

    @Override
    public void initViews() {
        // The parent sets up first; after that the three light-app extras are read, and a missing
        // extra leaves its field null.
        super.initViews();
        Intent intent = getIntent();
        if (intent != null) {
            appId = intent.getStringExtra("app_id");
            appName = intent.getStringExtra("app_name");
            isCollect = intent.getStringExtra("isCollect");
        }

        collectIv = findViewById(R.id.top_collect_iv);

        // Only the exact string "true" skips the server check. Null or any other value asks the
        // server, which may select the icon later.
        if ("true".equals(isCollect)) {
            collectIv.setSelected(true);
        } else {
            loadCollectState();
        }

        // The tap does the opposite of the current state: a selected icon cancels and an
        // unselected one adds.
        collectIv.setOnClickListener(v -> {
            if (collectIv.isSelected()) {
                cancelCollect();
            } else {
                addCollect();
            }
        });
    }

    /**
     * Does nothing when there is no logged-in user or the uuid is empty; the icon stays selected.
     */
    private void cancelCollect() {
        CollectRepository collectRepository = new CollectRepository();
        UserInfoBean userInfo = new UserLoginApi().getUserInfo();
        if (userInfo != null && !StringUtils.isEmpty(userInfo.getUuid())) {
            String uuid = userInfo.getUuid();
            collectRepository.buildCancelRequest(uuid, appId, "1").execute(new CancelCollectCallback(this));
        }
    }

    /**
     * Sends the user's name and appName along with the ids; a user who is not logged in goes to
     * the login screen instead.
     */
    private void addCollect() {
        CollectRepository collectRepository = new CollectRepository();
        UserInfoBean userInfo = new UserLoginApi().getUserInfo();
        if (userInfo != null && !StringUtils.isEmpty(userInfo.getUuid())) {
            String uuid = userInfo.getUuid();
            collectRepository.buildAddRequest(uuid, userInfo.getName(), appId, appName, "1").execute(new CollectCallback(this));
        } else {
            gotoLogin();
        }
    }

    /**
     * 跳转到登录页面
     */
    private void gotoLogin() {
        Intent intent = new Intent();
        intent.setClass(this, UserLoginActivity.class);
        startActivity(intent);
    }


    /**
     * 查询收藏状态
     */
    private void loadCollectState() {
        // Only a logged-in user with a uuid can be checked; otherwise the icon stays unselected.
        CollectRepository collectRepository = new CollectRepository();
        UserInfoBean userInfo = new UserLoginApi().getUserInfo();
        if (userInfo != null && !StringUtils.isEmpty(userInfo.getUuid())) {
            String uuid = userInfo.getUuid();
            collectRepository.buildRealCollectRequest(uuid, appId, "1").execute(new CheckCollectCallback(this));
        }
    }

}
