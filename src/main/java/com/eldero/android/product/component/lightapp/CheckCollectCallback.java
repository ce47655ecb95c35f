package com.eldero.android.product.component.lightapp;

import com.eldero.android.complat.http.callback.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Failures are ignored. Only a "result" of "true" changes the icon, and only to selected; a
 * missing key counts as "false".
 */
class CheckCollectCallback extends HttpCallback<String> {

    final AppWebviewActivity activity;

    CheckCollectCallback(AppWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(int errorCode, String message) {

    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject object = new JSONObject(result);
            String resultStr = object.optString("result", "false");
            if ("true".equals(resultStr)) {
                activity.collectIv.setSelected(true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
