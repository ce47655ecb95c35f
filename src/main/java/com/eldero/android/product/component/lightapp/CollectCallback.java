/*
 * Handles the server reply to an add-favourite request. If "result" is "true", it selects the icon
 * and posts a "collect" event with null data. Otherwise it toasts the server's message, or a fixed
 * failure text when the message is empty or the body is not JSON. A transport failure toasts the
 * error message as it arrives.
 */
package com.eldero.android.product.component.lightapp;

import com.eldero.android.complat.http.callback.HttpCallback;
import com.eldero.android.complat.utils.StringUtils;
import com.eldero.android.complat.utils.ToastUtils;
import com.eldero.android.product.common.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

class CollectCallback extends HttpCallback<String> {
    final AppWebviewActivity activity;

    CollectCallback(AppWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(int errorCode, String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject object = new JSONObject(result);
            String resultStr = object.optString("result", "false");
            String message = object.optString("message", "");
            if ("true".equals(resultStr)) {
                activity.collectIv.setSelected(true);
                EventBus.getInstance().post("collect", null);
            } else {
                ToastUtils.showShort(StringUtils.isEmpty(message) ? "收藏失败" : message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShort("收藏失败");
        }
    }
}
