/*
 * Receives the ticket request result. A success passes the server response text unchanged to the
 * JavaScript callback; a failure shows a toast and sends an error.
 */
package com.eldero.android.jssdklib.login;

import com.eldero.android.complat.http.callback.HttpCallback;
import com.eldero.android.complat.utils.ToastUtils;

import org.apache.cordova.CallbackContext;

class TicketCallback extends HttpCallback<String> {
    final LoginPlugin loginPlugin;
    final CallbackContext callbackContext;

    TicketCallback(LoginPlugin loginPlugin, CallbackContext callbackContext) {
        this.loginPlugin = loginPlugin;
        this.callbackContext = callbackContext;
    }

    @Override
    public void onSuccess(String response) {
        callbackContext.success(response);
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtils.show("请求票据接口失败");
        // code and msg are dropped, so the page always receives this same message.
        callbackContext.error("请求票据接口失败");
    }
}
