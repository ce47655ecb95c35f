/*
 * Completes the pending upload call of an UploadPlugin. A transport failure, an empty body or a
 * non-JSON body ends the call with an error. A JSON object body is returned as the success value.
 */
package com.eldero.android.jssdklib.upload;

import com.eldero.android.complat.http.callback.HttpCallback;
import com.eldero.android.complat.utils.StringUtils;
import com.eldero.android.complat.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class FileUploadCallback extends HttpCallback<String> {
    final UploadPlugin plugin;

    FileUploadCallback(UploadPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onFail(int code, String msg) {
        ToastUtils.show("文件保存到云端失败！");
        // plugin.callbackContext is read when the response arrives, so a newer execute on the same
        // plugin receives this result instead of the original call.
        plugin.callbackContext.error("文件保存到云端失败！");
    }

    @Override
    public void onSuccess(String result) {
        if (StringUtils.isEmpty(result)) {
            ToastUtils.show("文件保存到云端失败");
            plugin.callbackContext.error("文件保存到云端失败");
        } else {
            try {
                JSONObject resultJson = new JSONObject(result);
                plugin.callbackContext.success(resultJson);
            } catch (JSONException e) {
                e.printStackTrace();
                plugin.callbackContext.error("文件保存到云端失败");
            }
        }
    }
}
