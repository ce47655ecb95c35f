/*
 * Turns the video upload response into the JavaScript result. An empty body or a parse failure is
 * an error. A body whose "result" is "true" is rewritten into an object with picPath, videoPath
 * and audioPath, where only videoPath is filled, from "videojson".
 */
package com.eldero.android.jssdklib.video;

import com.eldero.android.complat.http.callback.HttpCallback;
import com.eldero.android.complat.utils.StringUtils;
import com.eldero.android.complat.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class VideoUploadCallback extends HttpCallback<String> {
    final VideoPlugin plugin;

    VideoUploadCallback(VideoPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onFail(int code, String msg) {
        ToastUtils.show("视频保存到云端失败！");
        plugin.callbackContext.error("视频保存到云端失败！");
    }

    @Override
    public void onSuccess(String result) {
        if (StringUtils.isEmpty(result)) {
            ToastUtils.show("视频保存到云端失败！");
            plugin.callbackContext.error("视频保存到云端失败！");
        } else {
            try {
                JSONObject resultJson = new JSONObject(result);
                // A missing "result" counts as "false". Any other value, such as "1", matches
                // neither branch below, so neither callback is called.
                String isSuccess = resultJson.optString("result", "false");
                String videoPath = resultJson.optString("videojson", "");

                if ("true".equals(isSuccess)) {
                    JSONObject rJson = new JSONObject();
                    rJson.put("result", "true");
                    rJson.put("picPath", "");
                    // Example: {"result":"true","videojson":"v/1.mp4"} yields
                    // {"result":"true","picPath":"","videoPath":"v/1.mp4","audioPath":""}.
                    rJson.put("videoPath", videoPath);
                    rJson.put("audioPath", "");

                    plugin.callbackContext.success(rJson);
                } else if ("false".equals(isSuccess)) {
                    ToastUtils.show("视频保存到云端失败！");
                    plugin.callbackContext.error("视频保存到云端失败！");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                plugin.callbackContext.error("视频保存到云端失败！");
            }
        }
    }
}
