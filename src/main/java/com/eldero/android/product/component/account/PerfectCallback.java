/*
 * Handles the reply to the profile query started by PerfectPresenterImpl.loadPerfectInfo. The body
 * is read as plain JSON with no decryption. When "success" is true, the whole body is mapped onto
 * FrPerfectBean and passed to onPerfectSuccess; otherwise the "message" text goes to showError.
 */
package com.eldero.android.product.component.account;

import com.google.gson.Gson;
import com.eldero.android.complat.http.callback.HttpCallback;
import com.eldero.android.product.component.user.model.FrPerfectBean;

import org.json.JSONObject;

class PerfectCallback extends HttpCallback<String> {

  final PerfectPresenterImpl presenter;

  PerfectCallback(PerfectPresenterImpl presenter) {
    this.presenter = presenter;
  }

  @Override public void onFailure(int code, String msg) {
    if (presenter.getView() != null) {
      presenter.getView().showError(msg);
    }
  }

  @Override public void onSuccess(String s) {
    try{
      JSONObject object = new JSONObject(s);
      // A missing success field counts as false. An empty or non-JSON body throws in the
      // constructor above and is only printed.
      boolean success = object.optBoolean("success",false);
      if(success){
        Gson gson = new Gson();
        FrPerfectBean bean = gson.fromJson(s,FrPerfectBean.class);
        if(presenter.getView()!=null){
          presenter.getView().onPerfectSuccess(bean);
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
