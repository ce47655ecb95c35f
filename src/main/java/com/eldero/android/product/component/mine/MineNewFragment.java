/*
 * Renders the user's "mine" page: a header showing the current user's name and auth level, plus a
 * grid of entries that open web pages, toasts or other screens. initView sizes the header from the
 * screen width and status bar height, then wires the click listeners. initData asks MinePresenter
 * for the current user and asks again on each "login" or "logout" event; the presenter answers
 * through showUserInfo. showUserInfo stores the bean in userInfo, which the name tap handler and
 * updateAuthLevel read later, so a null bean means an anonymous user throughout.
 */
package com.eldero.android.product.component.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tbruyelle.rxpermissions2.RxPermissions;

import butterknife.BindView;

import com.eldero.android.complat.base.BaseFragment;
import com.eldero.android.complat.utils.DensityUtils;
import com.eldero.android.complat.utils.LogUtils;
import com.eldero.android.complat.utils.ScreenUtils;
import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.complat.utils.StatusBarUtils;
import com.eldero.android.complat.utils.StringUtils;
import com.eldero.android.complat.utils.ToastUtils;
import com.eldero.android.jssdklib.intent.WebviewActivity;
import com.eldero.android.product.R;
import com.eldero.android.product.appproject.SettingActivity;
import com.eldero.android.product.common.EventBus;
import com.eldero.android.product.component.user.activity.FrPerfectActivity1;
import com.eldero.android.product.component.user.activity.UserLoginActivity;
import com.eldero.android.product.component.user.model.UserInfoBean;
import com.eldero.android.widget.qrcode.activity.CaptureActivity;

public class MineNewFragment extends BaseFragment<MinePresenter> implements MineView {
    @BindView(R.id.status_bar_view)
    View statusBar;
    @BindView(R.id.user_root_rl)
    RelativeLayout userRootRl;
    @BindView(R.id.topbg_rl)
    RelativeLayout topbgRl;

    @BindView(R.id.item_setting_iv)
    ImageView settingIv;
    @BindView(R.id.item_name_tv)
    TextView nameTv;
    @BindView(R.id.item_level_tv)
    TextView levelTv;

    @BindView(R.id.mine_order_tv)
    TextView orderTv;
    @BindView(R.id.mine_favorite_tv)
    TextView favoriteTv;
    @BindView(R.id.mine_demand_tv)
    TextView demandTv;
    @BindView(R.id.mine_need_tv)
    TextView needTv;
    @BindView(R.id.mine_hd_tv)
    TextView hdTv;

    @BindView(R.id.mine_zjzx_tv)
    TextView zjzxTv;
    @BindView(R.id.mine_zyfw_tv)
    TextView zyfwTv;
    @BindView(R.id.mine_sqjc_tv)
    TextView sqjcTv;

    @BindView(R.id.mine_xwqy_tv)
    TextView xwqyTv;
    @BindView(R.id.mine_zhiyuanfw_tv)
    TextView zhiyuanfwTv;
    @BindView(R.id.mine_jgsq_tv)
    TextView jgsqTv;
    @BindView(R.id.mine_zcpp_tv)
    TextView zcppTv;

    @BindView(R.id.item_scan_iv)
    ImageView scanIv;



    /**
     * Holds the last bean passed to showUserInfo. It is null until then and for anonymous users,
     * and the name tap handler reads null as needing a login.
     */
    private UserInfoBean userInfo = null;//用户信息


    @Override
    public void createPresenter() {
        presenter = new MinePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData(){
        // Loads the user once at start. The subscriptions below reload the user whenever a login
        // or logout event is posted. compose(bindToLifecycle()) ties each subscription to this
        // fragment's lifecycle, so the callbacks stop with it.
        presenter.refreshUserInfo();

        //登录通知
        EventBus.getInstance().toObservable("login").compose(bindToLifecycle()).subscribe(o -> presenter.refreshUserInfo());
        //退出通知
        EventBus.getInstance().toObservable("logout").compose(bindToLifecycle()).subscribe(o -> presenter.refreshUserInfo());
    }

    @Override
    protected void initView() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight();

        // Gives the placeholder view the status bar's height, so the header content starts below
        // the bar.
        statusBar.getLayoutParams().height = statusBarHeight;

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) settingIv.getLayoutParams();
        // Places the settings icon 5dp below the status bar and 10dp from the right edge. The cast
        // above requires the icon's parent to be a RelativeLayout.
        lp.setMargins(0, statusBarHeight+ DensityUtils.dp2px(5f),DensityUtils.dp2px(10f),0);

        // Keeps the header at a 38:75 ratio to the screen width using integer math. A 1080px wide
        // screen gives 1080*38/75 = 547px, with 547.2 truncated.
        int topbgHeight = (ScreenUtils.getScreenWidth() * 38 /  75);
        topbgRl.getLayoutParams().height = topbgHeight;
        // Makes the user block 50dp taller than the header background, e.g. 547px plus 50dp
        // converted to pixels.
        userRootRl.getLayoutParams().height = topbgHeight + DensityUtils.dp2px(50f);

        bindClickListeners();

    }

    /**
     * Most entries open WebviewActivity with a page address, a title, and the same trailing "" and
     * "1" arguments. sqjcTv and jgsqTv only show a not-yet-available toast.
     */
    private void bindClickListeners(){
        settingIv.setOnClickListener(v -> startActivity(new Intent(getActivity(), SettingActivity.class)));
        scanIv.setOnClickListener(v -> openScanner());
        // The name tap depends on state. With no user it opens login; with loginType "2" it opens
        // FrPerfectActivity1 with the user's uuid. Any other login type does nothing, matching the
        // edit icon that showUserInfo shows only for type "2".
        nameTv.setOnClickListener(v -> {
            if (userInfo == null) {
                startActivity(new Intent(getActivity(), UserLoginActivity.class));
            } else if ("2".equals(userInfo.getLoginType())) {
                FrPerfectActivity1.start(getActivity(), userInfo.getUuid());
            }

        });
        orderTv.setOnClickListener(v -> WebviewActivity.start(getActivity(), "http://portal.example/webapp/html5/app/my-subscription/index.html", "我的订阅", "", "1"));
        favoriteTv.setOnClickListener(v -> WebviewActivity.start(getActivity(), "http://portal.example/webapp/html5/app/my-collect/index.html", "我的收藏", "", "1"));
        demandTv.setOnClickListener(v -> WebviewActivity.start(getActivity(), "http://portal.example/webapp/html5/app/suqiu/index.html#/appwdsq", "我的诉求", "", "1"));
        needTv.setOnClickListener(v -> WebviewActivity.start(getActivity(), "http://portal.example/webapp/html5/app/my-needs/index.html", "我的需求", "", "1"));
        hdTv.setOnClickListener(v -> WebviewActivity.start(getActivity(), "http://portal.example/webapp/html5/app/my-activity/index.html", "我的活动", "", "1"));
        zjzxTv.setOnClickListener(v -> WebviewActivity.start(getActivity(), "http://portal.example/webapp/html5/app/zhuanyefw/view/zjzx.html", "专家咨询", "", "1"));
        zyfwTv.setOnClickListener(v -> WebviewActivity.start(getActivity(), "http://portal.example/webapp/html5/app/zhuanyefw/view/home.html", "专业服务", "", "1"));
        sqjcTv.setOnClickListener((v) -> ToastUtils.show("暂未接入，尽请期待"));
        xwqyTv.setOnClickListener(v -> WebviewActivity.start(getActivity(), "http://portal.example/webapp/html5/app/xwqy/index.html", "小微企业", "", "1"));
        zhiyuanfwTv.setOnClickListener(v -> WebviewActivity.start(getActivity(), "http://portal.example/webapp/html5/app/zhuanyefw/Expert.html", "志愿服务", "", "1"));
        jgsqTv.setOnClickListener(v -> ToastUtils.show("暂未接入，尽请期待"));
        zcppTv.setOnClickListener(v -> WebviewActivity.start(getActivity(), "http://portal.example/webapp/html5/app/policy-matche/index.html", "政策匹配", "", "1"));

    }

    /**
     * Maps authlevel "1" to "5" onto a label and hides the badge for any other value, including
     * null, since equals is called on the literal. It dereferences userInfo, so it needs a
     * non-null user; showUserInfo calls it only in that branch.
     */
    private void updateAuthLevel(){
        levelTv.setVisibility(View.VISIBLE);
        String authlevel = userInfo.getAuthlevel();
        if("1".equals(authlevel)){
            levelTv.setText("账号口令用户");
        }else if("2".equals(authlevel)){
            levelTv.setText("手机认证用户");
        }else if("3".equals(authlevel)){
            levelTv.setText("实名认证用户");
        }else if("4".equals(authlevel)){
            levelTv.setText("实人认证用户");
        }else if("5".equals(authlevel)){
            levelTv.setText("实证认证用户");
        }else{
            levelTv.setVisibility(View.GONE);
        }
    }

    /**
     * 打开扫描二维码
     */
    @SuppressLint("CheckResult")
    private void openScanner() {
        // Requests the camera permission at runtime. On grant, CaptureActivity starts with request
        // code 1; on denial, a toast says the QR scanner cannot be used.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(new String[]{Manifest.permission.CAMERA}).subscribe((granted -> {
            if (granted) {
                startActivityForResult(new Intent(getContext(), CaptureActivity.class), 1);
            } else {
                ToastUtils.show("您已拒绝权限，无法使用二维码组件");
            }
        }));
    }


    /**
     * Renders the header for the given user and keeps the bean in userInfo for the click handlers.
     */
    @Override
    public void showUserInfo(UserInfoBean userinfoBen) {
        this.userInfo = userinfoBen;
        // Null means anonymous: show the login prompt, remove any edit icon and hide the level
        // badge.
        if (userInfo == null) { //匿名用户
            nameTv.setText(R.string.mine_user_login);
            nameTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            levelTv.setVisibility(View.GONE);
        } else {
            LogUtils.log(SpHelper.getInstance("user_info").getString("userinfo"));
            String realname = userInfo.getRealname();
            String loginame="";
            // Prefers the real name with its first character replaced by "*", so "abc" becomes
            // "*bc". When the real name is empty, the login name is shown instead.
            if(StringUtils.isEmpty(realname)){
                loginame=userInfo.getLoginname();
            }else{
                loginame ="*" + realname.substring(1);
            }
            nameTv.setText(loginame);
            // The edit icon appears on the right only for loginType "2", the same case the name
            // tap handles.
            if ("2".equals(userInfo.getLoginType())) {
                Drawable drawable = getResources().getDrawable(R.drawable.mine_modify_icon);
                nameTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                nameTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            // Isauth "0" hides the badge outright. Any other value, including null, goes through
            // updateAuthLevel, which may still hide it.
            if ("0".equals(userInfo.getIsauth())) {
                levelTv.setVisibility(View.GONE);
            } else {
                updateAuthLevel();
            }
        }

    }


}
