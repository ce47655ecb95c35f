/*
 * Handles the reply to a profile save from PerfectPresenterImpl.submitPerfect and signals the view
 * when it succeeded.
 */
package com.eldero.android.product.component.account;

import com.eldero.android.complat.http.callback.HttpCallback;

import org.json.JSONObject;

class PerfectFinishCallback extends HttpCallback<String> {

  final PerfectPresenterImpl presenter;

  PerfectFinishCallback(PerfectPresenterImpl presenter) {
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
      boolean success = object.optBoolean("success",false);
      String msg = object.optString("message","");
      // showError runs before success is checked, so the server's message, possibly empty, is
      // shown on both outcomes, and onPerfectFinish follows only on success.
      if (presenter.getView() != null) {
        presenter.getView().showError(msg);
      }
      if(success){
        if(presenter.getView()!=null){
          presenter.getView().onPerfectFinish();
        }
      }
    }catch (Exception e){
      e.printStackTrace();
    }
  }
}
