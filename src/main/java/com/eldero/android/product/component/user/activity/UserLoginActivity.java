/*
 * Login screen with a personal and an enterprise tab that passes the entered account and password
 * to LoginPresenterImpl. initView wires the tabs, web links and the agreement sentence, whose
 * toggle keeps protocolAgreed current through ProtocolCheckListener. attemptLogin validates the
 * input, requires agreement, shows the loading dialog and picks quickLogin or login from the
 * selected tab. The presenter answers through showError or onLoginSuccess, both of which dismiss
 * that dialog; success posts a login event and finishes with RESULT_OK.
 */
package com.eldero.android.product.component.user.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;

import com.eldero.android.complat.base.BaseActivity;
import com.eldero.android.complat.utils.StatusBarUtils;
import com.eldero.android.complat.utils.StringUtils;
import com.eldero.android.complat.utils.ToastUtils;
import com.eldero.android.complat.widget.JmEditText;
import com.eldero.android.complat.widget.dialog.LoadingDialog;
import com.eldero.android.complat.widget.roundwidget.JmRoundButton;
import com.eldero.android.jssdklib.intent.WebviewActivity;
import com.eldero.android.product.R;
import com.eldero.android.product.common.EventBus;
import com.eldero.android.product.component.account.LoginPresenterImpl;
import com.eldero.android.product.component.account.LoginView;

/**
 * 登录页
 */
public class UserLoginActivity extends BaseActivity<LoginPresenterImpl> implements LoginView {

    @BindView(R.id.status_bar_view)
    View statusBar;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.tab_gr_tv)
    TextView tabGrTv;
    @BindView(R.id.tab_fr_tv)
    TextView tabFrTv;
    @BindView(R.id.account_et)
    JmEditText accountEt;
    @BindView(R.id.pwd_et)
    JmEditText pwdEt;
    @BindView(R.id.login_btn)
    JmRoundButton loginBtn;
    @BindView(R.id.other_rl)
    RelativeLayout otherRl;
    @BindView(R.id.go_register_tv)
    TextView goRegisterTv;
    @BindView(R.id.problem_tv)
    TextView problemTv;
    @BindView(R.id.forget_pwd_tv)
    TextView forgetPwdTv;
    @BindView(R.id.tb_protocol)
    ToggleButton toggleButton;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    /**
     * Built in initProgressDialog, shown only when a request is sent, and dismissed by showError
     * or onLoginSuccess.
     */
    private LoadingDialog progressDialog;

    /**
     * 是否同意协议
     */
    boolean protocolAgreed = false;


    @Override
    protected int getLayoutId() {
        return R.layout.user_login_activity;
    }

    @Override
    protected void initProgressDialog() {
        LoadingDialog.Builder builder = new LoadingDialog.Builder(this);
        builder.setMessage("正在登录");
        builder.setIconType(1);
        progressDialog = builder.create();
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarMode(this, false);
        // Sizes the status bar view to the system status bar height so the page content starts
        // below it.
        statusBar.getLayoutParams().height = StatusBarUtils.getStatusBarHeight();
        //后退
        backIv.setOnClickListener(v -> onBackPressed());

        //默认选中个人用户
        tabGrTv.setSelected(true);
        // The personal tab starts selected, so otherRl stays visible until switchTab hides it.
        tabFrTv.setSelected(false);

        tabGrTv.setOnClickListener(v -> {
            // Tapping the tab that is already selected returns early, so switchTab runs only on a
            // real change.
            if (tabGrTv.isSelected()) {
                return;
            }
            switchTab(true);
        });

        tabFrTv.setOnClickListener(v -> {
            if (tabFrTv.isSelected()) {
                return;
            }
            switchTab(false);
        });

        loginBtn.setOnClickListener(v -> attemptLogin());

        goRegisterTv.setOnClickListener(v -> {
            WebviewActivity.start(this, "http://www.service-portal.example/jsjis/h5/jszfjis/view/perregister.html?webid=100000", "注册", "", "");

        });

        problemTv.setOnClickListener(v -> {
            WebviewActivity.start(this, "http://www.service-portal.example/jsjis/h5/jszfjis/view/problems.html", "遇到问题", "", "");
        });

        forgetPwdTv.setOnClickListener(v -> {
            WebviewActivity.start(this, "http://www.service-portal.example/jsjis/h5/jszfjis/view/perfindpwd.html", "忘记密码", "", "");
        });

        //用户协议和隐私政策的同意文案
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        // The movement method set just above is what routes taps on this text to the two
        // ClickableSpan objects.
        SpannableString agreementText = new SpannableString("我已阅读并同意《用户服务协议》及《用户隐私政策》");
        // Offsets count characters of the sentence: 7 to 15 covers the first bracketed title
        // (characters 7 to 14) and 16 to 24 the second, ending at the string length of 24; new
        // wording needs new offsets.
        agreementText.setSpan(new UserAgreementSpan(this), 7, 15, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        agreementText.setSpan(new PrivacyPolicySpan(this), 16, 24, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvMessage.setText(agreementText);
        // protocolAgreed starts false, so login stays blocked until the user checks the toggle.
        toggleButton.setOnCheckedChangeListener(new ProtocolCheckListener(this));
    }

    /**
     * 弹窗提示需先同意用户协议
     */
    public void showAgreementDialog() {
        // Builds a dialog that back and outside taps cannot close; only its agree button dismisses
        // it, and protocolAgreed is left unchanged.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialog_view = LayoutInflater.from(this).inflate(R.layout.dialog_authen_agreement, null);
        TextView tvTitle = dialog_view.findViewById(R.id.tv_title);
        tvTitle.setText("提示");
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        TextView tvMessage = dialog_view.findViewById(R.id.tv_message);
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString spannableString = new SpannableString("请阅读《用户服务协议》及《用户隐私政策》后勾选同意方可登录");
        tvMessage.setText(spannableString);
        builder.setView(dialog_view);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_dialog_user));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        //设置对话框大小
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is three quarters of the screen and height 0.55 of that width, e.g. a 1080 px
        // screen gives 810 by 445 after truncation.
        params.width = (int) (0.75F * screenWidth);
        params.height = (int) (0.75F * screenWidth * 0.55F);
        dialog.getWindow().setAttributes(params);

        TextView tv_agree = dialog_view.findViewById(R.id.tv_agree);
        tv_agree.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * 切换个人/法人用户
     *
     * @param isPersonal 是否是个人用户
     */
    private void switchTab(boolean isPersonal) {
        // Keeps exactly one tab selected, since attemptLogin chooses the login call from the
        // selected tab; otherRl shows only for personal users and the account hint follows the
        // tab.
        tabGrTv.setSelected(isPersonal);
        tabFrTv.setSelected(!isPersonal);
        otherRl.setVisibility(isPersonal ? View.VISIBLE : View.GONE);
        accountEt.setHint(isPersonal ? "请输入用户名/手机号/身份证" : "请输入用户名");
    }

    /**
     * Hides the soft keyboard only when a view has focus, since its window token is needed for the
     * call.
     */
    public void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 点击登录
     */
    private void attemptLogin() {
        // Checks run in order (empty account, empty password, then agreement) and only the first
        // failure is reported; no request is sent unless all pass.
        hideKeyboard(this);
        String account = accountEt.getText().toString();
        String pwd = pwdEt.getText().toString();
        if (StringUtils.isEmpty(account)) {
            showError("请输入用户名/手机号/身份证号");
        } else if (StringUtils.isEmpty(pwd)) {
            showError("请输入密码");
        } else {
            if (protocolAgreed == false) {
                showAgreementDialog();
            } else {
                // The loading dialog stays up until the presenter reports back through showError
                // or onLoginSuccess.
                progressDialog.show();
                // The personal tab calls quickLogin with type "1"; the enterprise tab calls login
                // with "2".
                if (tabGrTv.isSelected()) {
                    presenter.quickLogin(account, pwd, "1");
                } else if (tabFrTv.isSelected()) {
                    presenter.login(account, pwd, "2");
                }
            }
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Serves both local validation messages and presenter errors: it closes the loading dialog
        // if one exists, and an empty message closes it without a toast.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (!StringUtils.isEmpty(errorMsg)) {
            ToastUtils.show(errorMsg);
        }
    }

    @Override
    public void createPresenter() {
        presenter = new LoginPresenterImpl();
    }

    @Override
    public void onLoginSuccess() {
        // Dismisses the loading dialog, posts a "login" event with no payload on the app EventBus
        // for its subscribers, then returns RESULT_OK and closes.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        //发送登录成功的通知
        EventBus.getInstance().post("login", null);

        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back also reports RESULT_OK, the same code a successful login returns.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
