/*
 * Handles the server reply to ChooseImagePlugin's upload and answers the page through the plugin's
 * current callbackContext. A failed request or an empty body gives a toast and an error. Otherwise
 * the body is read as JSON for result, picjsonArray and videojson, and on success the temp
 * directory is cleared before the paths go back to the page.
 */
package com.eldero.android.jssdklib.camera;

import sdk.common.base.config.UserSession;

import com.eldero.android.complat.http.callback.HttpCallback;
import com.eldero.android.complat.utils.StringUtils;
import com.eldero.android.complat.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片的保存回调
 */
class ImageUploadCallback extends HttpCallback<String> {

    /**
     * Kept so the reply can reach the plugin's callbackContext, which by then is the callback of
     * the latest execute call.
     */
    final ChooseImagePlugin plugin;

    ImageUploadCallback(ChooseImagePlugin plugin) {
        super();
        this.plugin = plugin;
    }

    @Override
    public void onFailure(int status,String msg) {
        // The transport message is appended to both the toast and the error text.
        ToastUtils.show("图片保存到云端失败！" + msg);
        plugin.callbackContext.error("图片保存到云端失败！" + msg);
    }

    @Override
    public void onSuccess(String json) {
        if (StringUtils.isEmpty(json)) {
            ToastUtils.show("图片保存到云端失败！");
            plugin.callbackContext.error("图片保存到云端失败！");
        } else {

            try {
                JSONObject jsonObject = new JSONObject(json);
                // Result "true" answers the page with the paths; "false" or a JSON error answers it
                // with an error, and any other value ends with no visible effect.
                String result = jsonObject.optString("result", "false");
                // Missing path fields default to empty strings, so a true result without videojson
                // still returns an empty videoPath.
                String picPath = jsonObject.optString("picjsonArray", "");
                String videoPath = jsonObject.optString("videojson", "");

                switch (result) {
                    case "true":
                        // picjsonArray arrives as a string and is turned into a JSONArray by
                        // UserSession.toJsonArray before it is returned as picPath.
                        JSONArray picPaths = UserSession.toJsonArray(picPath);

                        // 清除缓存文件
                        plugin.clearTempFiles();
                        // 构造json返回到js页面
                        JSONObject resultJson = new JSONObject();
                        resultJson.put("result", "true");
                        resultJson.put("picPath", picPaths);
                        resultJson.put("videoPath", videoPath);
                        // The reply always carries picPath, videoPath and audioPath, with
                        // audioPath left empty.
                        resultJson.put("audioPath", "");
                        plugin.callbackContext.success(resultJson);
                        break;
                    case "false":
                        ToastUtils.show("图片保存到云端失败！");
                        plugin.callbackContext.error("图片保存到云端失败！");
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                plugin.callbackContext.error("图片保存到云端失败！");
            }
        }

    }
}
