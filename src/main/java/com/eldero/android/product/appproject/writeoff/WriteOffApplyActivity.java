/*
 * Runs account write-off through phone verification, and userInfo, read in initData, supplies the
 * mobile, login type and token for every request. Tapping send posts the mobile and login type,
 * and SendCodeCallback then starts the 120-step countdown that CountdownObserver shows. Tapping
 * submit posts the entered code to VerifyCodeCallback, whose success calls writeOffByToken.
 * WriteOffTokenCallback then confirms the write-off and posts the "writeoff" event. The fields
 * left package-private are the ones these callbacks and the generated binding reach into.
 */
package com.eldero.android.product.appproject.writeoff;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.eldero.android.complat.base.BaseActivity;
import com.eldero.android.complat.http.HttpUtils;
import com.eldero.android.complat.request.FormRequest;
import com.eldero.android.complat.utils.ClickUtils;
import com.eldero.android.complat.utils.StringUtils;
import com.eldero.android.complat.utils.ToastUtils;
import com.eldero.android.complat.widget.JmEditText;
import com.eldero.android.complat.widget.JmTopBar;
import com.eldero.android.product.R;
import com.eldero.android.product.component.user.model.UserInfoBean;
import com.eldero.android.product.component.user.model.UserLoginApi;
import com.eldero.android.product.rx.CountdownUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class WriteOffApplyActivity extends BaseActivity {
    private UserInfoBean userInfo;
    @BindView(R.id.top_toolbar)
    JmTopBar mTopToolBar;
    @BindView(R.id.user_phone)
    TextView user_phone;
    @BindView(R.id.user_phone_code)
    JmEditText codeEdit;
    @BindView(R.id.sendcode_btn)
    Button sendcodeBtn;
    @BindView(R.id.user_writeoff)
    Button submitBtn;
    /**
     * Shared by all three requests and their callbacks; each callback path dismisses it.
     */
    ProgressDialog progressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.product_phonenum;
    }

    @Override
    protected void initData() {
        UserLoginApi model = new UserLoginApi();
        userInfo = model.getUserInfo();
        user_phone.setText(userInfo.getMobile());
    }

    @Override
    protected void initView() {
        mTopToolBar.setOnLeftClickListener(this::onBackPressed);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        sendcodeBtn.setOnClickListener(view -> sendVerifyCode());
        submitBtn.setOnClickListener(view -> submitVerifyCode());
    }

    @Override
    public void showEmptyView() {

    }

    /**
     * Package-level so SendCodeCallback can call it after a "000000" reply. The button was
     * disabled in sendVerifyCode and stays disabled until CountdownObserver completes.
     */
    final void startCountdown() {
        sendcodeBtn.setTextColor(Color.parseColor("#C8CED4"));
        CountdownUtils.countdown(120).compose(bindToLifecycle()).subscribe(new CountdownObserver(this));
    }

    /**
     * 验证验证码
     */
    private void submitVerifyCode() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        String verifyCode = codeEdit.getText().toString();
        // An empty code is rejected locally with a toast, so no request is made and the dialog is
        // never shown.
        if (StringUtils.isEmpty(verifyCode)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        progressDialog.show();
        FormRequest request = HttpUtils.post("https://www.govservice.example/jmopen/interfaces/JisAuthentication/checkMobileCode.do");
        request.addParam("mobile", userInfo.getMobile());
        request.addParam("usertype", userInfo.getLoginType());
        request.addParam("randcode", verifyCode);
        request.requestWithLifecycle(this, ActivityEvent.DESTROY, new VerifyCodeCallback(this));
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        progressDialog.show();
        // Disabled before posting so repeated taps can't request more codes; SendCodeCallback
        // re-enables it on any failure.
        sendcodeBtn.setEnabled(false);
        FormRequest request = HttpUtils.post("https://www.govservice.example/jmopen/interfaces/JisAuthentication/sendMobileCode.do");
        request.addParam("mobile", userInfo.getMobile());
        request.addParam("usertype", userInfo.getLoginType());
        request.requestWithLifecycle(this, ActivityEvent.DESTROY, new SendCodeCallback(this));
    }

    final void writeOffByToken() {
        FormRequest request = HttpUtils.post("https://www.govservice.example/jmopen/interfaces/JisAuthentication/writeoffbytoken.do");
        // Only the token is sent, because the mobile and code went with the previous request.
        request.addParam("token", userInfo.getToken());
        request.requestWithLifecycle(this, ActivityEvent.DESTROY, new WriteOffTokenCallback(this));
    }

    @Override
    public void toastMessage(String result) {
        // Skips blank text; for example, a reply without "msg" yields "" through optString and
        // shows no toast.
        if (!StringUtils.isEmpty(result)) {
            ToastUtils.showShort(result);
        }
    }
}
