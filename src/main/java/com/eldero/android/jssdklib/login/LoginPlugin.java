/*
 * Handles the JavaScript calls from a Cordova page for login, logout, user info and tickets. It
 * treats the JSON stored under "userinfo" in the "user_info" preferences as the logged-in state.
 * execute records the action and callback first. User info and ticket calls then pass through
 * checkAuthorize, which shows a consent dialog once per page and user before respondUserInfo picks
 * the reply. A ticket is fetched with a signed form request carrying the user info fields.
 * loginApp with no stored user info opens a login activity named in manifest meta-data, and
 * onActivityResult resumes the ticket path when that activity returns OK.
 */
package com.eldero.android.jssdklib.login;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.eldero.android.complat.http.HttpUtils;
import com.eldero.android.complat.request.FormRequest;
import com.eldero.android.complat.utils.SignUtils;
import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.complat.utils.StringUtils;
import com.eldero.android.complat.utils.ToastUtils;
import com.eldero.android.jssdklib.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdk.common.base.config.AppConfig;
import sdk.common.base.config.UserSession;

// 用户登录插件
public class LoginPlugin extends CordovaPlugin {
    //是否同意
    boolean agreeChecked = true;
    /**
     * Holds the context of the latest execute call; the dialog buttons and onActivityResult answer
     * through it, so a newer call changes where a pending result goes.
     */
    private CallbackContext callbackContext;

    // 检查授权
    private void checkAuthorize(Activity activity) {
        // Shows the consent dialog once per page and user. The flag key is webviewurl + uuid, e.g.
        // "…/index.html" + "u42" gives "…/index.htmlu42".
        String userInfo = SpHelper.getNamed("user_info").getString("userinfo", "");
        if (StringUtils.isEmpty(userInfo)) return;
        String uuid = SpHelper.getDefault().getString("uuid", "");
        try {
            JSONObject userInfoJson = new JSONObject(userInfo);
            // A uuid inside the user info wins over the stored one and is saved back, so the key
            // written on agree matches the key read below.
            if (!StringUtils.isEmpty(userInfoJson.optString("uuid", ""))) {
                uuid = userInfoJson.optString("uuid", "");
                SpHelper.getDefault().putString("uuid", uuid);
            }
        } catch (JSONException e) {
            // A parse error leaves uuid as the stored default, and the finally block still runs
            // the consent check.
            e.printStackTrace();
        } finally {
            String webviewurl = SpHelper.getDefault().getString("webviewurl", "");
            //未授权
            if (!SpHelper.getDefault().getBoolean(webviewurl + uuid, false)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_authorize, null);

                TextView title = dialogView.findViewById(R.id.tv_title);
                ToggleButton protocolToggle = dialogView.findViewById(R.id.tb_protocol);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                // 用户协议点击
                TextView messageView = dialogView.findViewById(R.id.tv_message);
                // 必须实现这一步，否则点击无效
                messageView.setMovementMethod(LinkMovementMethod.getInstance());
                SpannableString spanStr = new SpannableString("我已阅读并同意《用户服务协议》及《用户隐私政策》");
                // Span indexes have an exclusive end: 7 to 15 covers 《用户服务协议》 and 16 to 24 covers
                // 《用户隐私政策》, leaving 及 at 15 plain, so changing the text means recounting them.
                spanStr.setSpan(new UserAgreementSpan(this, activity), 7, 15, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spanStr.setSpan(new PrivacyPolicySpan(this, activity), 16, 24, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                messageView.setText(spanStr);
                //同意隐私政策
                protocolToggle.setChecked(true);
                // The listener is attached after setChecked(true), so that initial check never
                // reaches it.
                protocolToggle.setOnCheckedChangeListener(new ProtocolCheckListener(this));
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();

                dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_authorize));
                dialog.setCanceledOnTouchOutside(false);// 设置点击屏幕dialog不消失
                // Back press cannot dismiss it either, so the dialog ends only through agree or
                // cancel.
                dialog.setCancelable(false);
                dialog.show();
                int width = activity.getResources().getDisplayMetrics().widthPixels;
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                // For example, a 1080 pixel wide screen gives a window 810 wide and (int)(810 *
                // 0.66) = 534 high.
                float dialogWidth = width * 0.75F;
                lp.width = (int) dialogWidth;//设置窗口宽度为手机宽度的0.75
                lp.height = (int) (dialogWidth * 0.66F);//窗口高度为窗口宽度的66%
                dialog.getWindow().setAttributes(lp);
                //拒绝授权，返回上一级
                TextView tvAgree = dialogView.findViewById(R.id.tv_agree);
                TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
                //监听确定按钮按钮
                tvAgree.setOnClickListener(v -> {
                    // While the toggle is unchecked, only a toast is shown and the dialog stays
                    // open.
                    if (!agreeChecked) {
                        ToastUtils.show("勾选同意方可授权");
                    } else {
                        dialog.dismiss();
                        // Records consent for this page and uuid, so later calls skip the dialog.
                        SpHelper.getDefault().putBoolean(webviewurl + SpHelper.getDefault().get("uuid", ""), true);
                        respondUserInfo(userInfo);
                    }
                });
                //监听取消按钮
                tvCancel.setOnClickListener(v -> {
                    // Finishing the activity leaves the pending call without a result.
                    dialog.dismiss();
                    activity.finish();
                });
            } else {
                respondUserInfo(userInfo);
            }
        }
    }


    // 响应用户信息
    private void respondUserInfo(String userinfo) {
        // Branches on the stored action, not on the caller. The same user info check ends as user
        // info, or a ticket request (for getTicket, and for loginApp unless the type asks for user info).
        if ("getUserInfo".equals(action)) {
            callbackContext.success(userinfo);
        } else if ("loginApp".equals(action)) {
            // A missing type counts as 1, which requests a ticket.
            int type = SpHelper.getNamed("user_info").getInt("type", 1);
            if (type == 1) {
                requestTicket(callbackContext);
            } else {
                callbackContext.success(userinfo);
            }
        } else {
            requestTicket(callbackContext);
        }
    }

    // 将json字符串转换成map
    private Map<String, String> jsonToMap(String jsonStr) {
        // Only the top level is flattened: numbers become decimal text, nested objects or arrays
        // become their JSON text, and JSON null becomes "null". Malformed JSON gives an empty map,
        // and a key whose read fails is skipped.
        Map<String, String> hashMap = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            Iterator it = jsonObject.keys();
            while (it.hasNext()) {
                try {
                    String key = String.valueOf(it.next());
                    String value = String.valueOf(jsonObject.get(key));
                    hashMap.put(key, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hashMap;
    }

    /**
     * Read by respondUserInfo after the dialog or login activity finishes, to choose between user
     * info and a ticket.
     */
    private String action = "";

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        this.action = action;
        this.callbackContext = callbackContext;
        if (AppConfig.userModuleEnabled) {
            if ("loginApp".equals(action)) {
                handleLoginApp(callbackContext);
                return true;
            } else if ("loginSinaWeibo".equals(action)) {
                return true;
            } else if ("loginQQ".equals(action)) {
                return true;
            } else if ("logoutSinaWeibo".equals(action)) {
                return true;
            } else if ("logoutQQ".equals(action)) {
                return true;
            } else if ("logout".equals(action)) {
                handleLogout(callbackContext);
                return true;
            } else if ("getUserInfo".equals(action)) {
                handleGetUserInfo(callbackContext);
                return true;
            } else if ("getTicket".equals(action)) {
                handleGetTicket(callbackContext);
                return true;
            }
        } else {
            // Returning true marks the action as known, but no result is sent.
            ToastUtils.show("用户相关组件未被开启");
            return true;
        }
        // Returning false for an unknown action makes Cordova report it as invalid.
        return false;
    }

    //进入登录模块
    private void handleLoginApp(CallbackContext callbackContext) {
        String userInfo = SpHelper.getNamed("user_info").getString("userinfo", "");
        if (!TextUtils.isEmpty(userInfo)) {
            callbackContext.success("已登录");
        } else {
            Intent target = new Intent();
            String loginClassName = "";
            try {
                // The login activity's class name is read from the application meta-data in the
                // manifest.
                loginClassName = cordova.getActivity().getPackageManager().getApplicationInfo(cordova.getActivity().getPackageName(), PackageManager.GET_META_DATA).metaData.getString("HANWEBJSSDK_LOGINCLASSMAME");
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // Missing or empty meta-data is reported as not logged in, and no activity is started.
            if ("".equals(loginClassName) || loginClassName == null) {
                callbackContext.success("未登录");
            } else {
                ComponentName componentName = new ComponentName(cordova.getActivity().getPackageName(), loginClassName);
                target.setComponent(componentName);
                // onActivityResult checks request code 1122 to resume this flow.
                this.cordova.startActivityForResult(this, target, 1122);
            }
        }
    }

    // 注销
    private void handleLogout(CallbackContext callbackContext) {
        String userInfo = SpHelper.getNamed("user_info").getString("userinfo", "");
        String message;
        if (!TextUtils.isEmpty(userInfo)) {
            UserSession.clear();
            message = "注销成功";
        } else {
            message = "暂无用户登录信息";
        }
        // Both branches report success; only the message differs.
        callbackContext.success(message);
    }

    // 获取用户信息
    private void handleGetUserInfo(CallbackContext callbackContext) {
        // Same as handleGetTicket; the two differ only later, in respondUserInfo, through the
        // stored action.
        if (TextUtils.isEmpty(SpHelper.getNamed("user_info").getString("userinfo", ""))) {
            callbackContext.success("未登录");
        } else {
            checkAuthorize(this.cordova.getActivity());
        }
    }

    // 获取票据
    private void handleGetTicket(CallbackContext callbackContext) {
        if (TextUtils.isEmpty(SpHelper.getNamed("user_info").getString("userinfo", ""))) {
            callbackContext.success("未登录");
        } else {
            checkAuthorize(this.cordova.getActivity());
        }
    }

    // 请求票据
    public void requestTicket(CallbackContext callbackContext) {
        long currentTime = System.currentTimeMillis();
        String uniqueCode = currentTime + "";
        String salt = "YOUR_TOKEN_SALT";
        // tokenuuid is SignUtils.sign over the millisecond code, the salt and udid, joined in that
        // order; the code and udid are sent alongside it.
        String tokenuuid = SignUtils.sign(uniqueCode + salt + AppConfig.udid);
        String userInfo = SpHelper.getNamed("user_info").getString("userinfo", "");
        // With no stored user info, no request is made and the callback gets nothing.
        if (userInfo != null && !"".equals(userInfo)) {
            Map<String, String> rootMap = jsonToMap(userInfo);
            FormRequest request = HttpUtils.createFormRequest(AppConfig.apiBaseUrl);
            request.addParam("udid", AppConfig.udid);
            request.addParam("uniquecode", uniqueCode);
            request.addParam("tokenuuid", tokenuuid);
            // Every top-level user info field goes out as its own form parameter.
            request.addParams(rootMap);
            request.request(new TicketCallback(this, callbackContext));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Other request codes and non-OK results are ignored.
        if (requestCode == 1122 && resultCode == Activity.RESULT_OK) {
            String userInfo = SpHelper.getNamed("user_info").getString("userinfo", "");
            if (TextUtils.isEmpty(userInfo)) {
                callbackContext.success("未登录");
            } else {
                // action is still loginApp here, so after the consent check the stored type
                // chooses between a ticket and user info.
                handleGetTicket(callbackContext);
            }
        }
    }
}
