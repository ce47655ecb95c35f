/*
 * Handles the reply to the corporate login started by LoginPresenterImpl.login. It follows the
 * same path as the quick-login callback: decrypt, parse, require a result of "true", build a
 * UserInfoBean from "member", save it to UserSession and loginModel, then notify the view. Before
 * saving, it also fills realname and fr_entity.
 */
package com.eldero.android.product.component.account;

import sdk.common.base.config.UserSession;

import com.google.gson.Gson;
import com.eldero.android.complat.http.callback.HttpCallback;
import com.eldero.android.complat.utils.StringUtils;
import com.eldero.android.product.utils.CryptoUtils;
import com.eldero.android.product.component.user.model.UserInfoBean;

import org.json.JSONObject;

class LoginDetailCallback extends HttpCallback<String> {

  final LoginPresenterImpl presenter;
  private final String loginType;

  LoginDetailCallback(LoginPresenterImpl presenter, String loginType) {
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
      String result = object.optString("result","false");
      if("true".equals(result)){
        Gson gson = new Gson();
        // Despite its name, entity holds the "member" object. Its own "entity" string field is
        // read into fr_entity below and becomes "" when absent.
        JSONObject entity = object.optJSONObject("member");
        UserInfoBean bean = gson.fromJson(entity.toString(),UserInfoBean.class);
        bean.setLoginType(loginType);
        // realname is copied from name, so the saved session carries the same value in both
        // fields.
        bean.setRealname(bean.getName());
        bean.setFr_entity(entity.optString("entity",""));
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
