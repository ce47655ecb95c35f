/*
 * Handles the server reply to a cancel-favourite request. If the "result" field is the string
 * "true", it clears the icon's selection and posts a "collect" event with null data. Otherwise it
 * toasts the server's message, or a fixed failure text when the message is empty. A body that is
 * not JSON shows the same fixed text, and a transport failure toasts the error message exactly as
 * it arrives.
 */
package com.eldero.android.product.component.lightapp;

import com.eldero.android.complat.http.callback.HttpCallback;
import com.eldero.android.complat.utils.StringUtils;
import com.eldero.android.complat.utils.ToastUtils;
import com.eldero.android.product.common.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

class CancelCollectCallback extends HttpCallback<String> {

    final AppWebviewActivity activity;

    CancelCollectCallback(AppWebviewActivity activity) {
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
            // A missing result key counts as "false", and so does any value other than the string
            // "true".
            String resultStr = object.optString("result", "false");
            String message = object.optString("message", "");
            if ("true".equals(resultStr)) {
                activity.collectIv.setSelected(false);
                EventBus.getInstance().post("collect", null);
            } else {
                ToastUtils.showShort(StringUtils.isEmpty(message) ? "取消收藏失败" : message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShort("取消收藏失败");
        }
    }
}
