/*
 * Handles the reply to a quick-login request. A non-empty body is decrypted and parsed as JSON. On
 * a "true" result, the "member" object becomes a UserInfoBean that is stored in UserSession and
 * through the presenter's loginModel, and then the view is told of success. An error from the
 * request, an empty body and any other result each reach the view's showError, while exceptions
 * during decoding are only printed.
 */
package com.eldero.android.product.component.account;

import sdk.common.base.config.UserSession;

import com.google.gson.Gson;
import com.eldero.android.complat.http.callback.HttpCallback;
import com.eldero.android.complat.utils.StringUtils;
import com.eldero.android.product.utils.CryptoUtils;
import com.eldero.android.product.component.user.model.UserInfoBean;

import org.json.JSONObject;

class LoginCallback extends HttpCallback<String> {

  final LoginPresenterImpl presenter;
  private final String loginType;

  LoginCallback(LoginPresenterImpl presenter, String loginType) {
    this.presenter = presenter;
    this.loginType = loginType;
  }

  @Override public void onFailure(int code, String msg) {
    if (presenter.getView() != null) {
      presenter.getView().showError(msg);
    }
  }

  @Override public void onSuccess(String s) {
    if(StringUtils.isEmpty(s)){
      if(presenter.getView()!=null){
        presenter.getView().showError("登录失败");
      }
      return;
    }
    try{
      String decryptStr = CryptoUtils.decrypt(s, "AES_KEY_PLACEHLD");
      JSONObject object = new JSONObject(decryptStr);
      // The default "false" makes a missing result field count as failure, and only the exact text
      // "true" takes the success branch.
      String result = object.optString("result","false");
      if("true".equals(result)){
        JSONObject mmeber = object.optJSONObject("member");
        Gson gson = new Gson();
        UserInfoBean bean = gson.fromJson(mmeber.toString(),UserInfoBean.class);
        // loginType, set when the callback was built, is stamped on the bean before serializing,
        // so both the session copy and the saved info carry it.
        bean.setLoginType(loginType);
        UserSession.save(gson.toJson(bean),2);
        //登录成功，保存信息
        presenter.loginModel.saveUserInfo(bean);
        //通知登录状态已改变
        if(presenter.getView()!=null){
          presenter.getView().onLoginSuccess();
        }

      }else{
        String msg = object.optString("message","");
        if (presenter.getView() != null) {
          presenter.getView().showError(msg);
        }
      }
    }catch (Exception e){
      e.printStackTrace();
    }
  }
}
