/*
 * Turns the registration reply into CordovaWebViewImpl.isvalid. The flag becomes true only when
 * the body parses as JSON with an isvalid value whose text is "true". A failed request, an empty
 * body, a missing key or a parse error all set it to false.
 */
package com.eldero.android.jssdklib;

import com.eldero.android.complat.http.callback.HttpCallback;
import com.eldero.android.complat.utils.StringUtils;

import org.apache.cordova.CordovaWebViewImpl;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检验回调
 */
final class ValidityCallback extends HttpCallback<String> {

    @Override
    public void onFailure(int status,String msg) {
        CordovaWebViewImpl.isvalid = false;
    }

    @Override
    public void onSuccess(String json) {
        if (StringUtils.isEmpty(json)) {
            CordovaWebViewImpl.isvalid = false;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String isvalid = jsonObject.optString("isvalid", "false");
                CordovaWebViewImpl.isvalid = "true".equals(isvalid);
            } catch (JSONException e) {
                e.printStackTrace();
                CordovaWebViewImpl.isvalid = false;
            }
        }
    }
}
