/*
 * Lets the web page pick one file and upload it. execute stores the callback and posts an
 * UploadStarter to the UI thread, which asks for storage write permission. When permission is
 * granted, a system chooser opens with request code 1, and onActivityResult turns the returned Uri
 * into selectedFile and calls uploadFile. uploadFile checks the extension, signs the request and
 * hands the response to FileUploadCallback. callbackContext and selectedFile are shared across
 * these steps, so a second execute before the first finishes replaces the stored callback.
 */
package com.eldero.android.jssdklib.upload;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import sdk.common.base.config.AppConfig;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import com.eldero.android.complat.http.HttpUtils;
import com.eldero.android.complat.http.request.UploadRequest;
import com.eldero.android.complat.utils.SignUtils;
import com.eldero.android.complat.utils.FileUtils;
import com.eldero.android.complat.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadPlugin extends CordovaPlugin {
    /**
     * Kept so onDestroy can dispose a permission request that is still pending when the plugin
     * goes away.
     */
    private Disposable permissionSubscription;
    /**
     * Not private because FileUploadCallback, in the same package, reads it to finish the call.
     */
    protected CallbackContext callbackContext;
    private File selectedFile;

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        if (!AppConfig.mediaEnabled) {
            ToastUtils.show("媒体资源组件未被开启");
            // Here a disabled media flag returns false, and so does any action other than
            // onSubmit.
            return false;
        }

        this.callbackContext = callbackContext;

        if ("onSubmit".equals(action)) {
            // The permission request and the chooser are started on the activity's UI thread.
            // execute returns at once, and the result arrives later through onActivityResult.
            cordova.getActivity().runOnUiThread(new UploadStarter(this));
            return true;
        } else {
            return false;
        }
    }

    final void requestPermission() {
        RxPermissions permissions = new RxPermissions(cordova.getActivity());
        permissionSubscription = permissions.request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .subscribe(granted -> {
                    if (granted) {
                        openFileChooser();
                    } else {
                        ToastUtils.show("您已拒绝权限，无法使用上传组件");
                        callbackContext.error("您已拒绝权限，无法使用上传组件");
                    }
                });
    }

    //选择文件
    private void openFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");

        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Request code 1 is the only code that onActivityResult treats as a file choice.
        cordova.startActivityForResult(this, intent, 1);
    }

    //上传文件
    private void uploadFile() {
        long timeStamp = System.currentTimeMillis();
        // token derived from the timestamp and the device id
        String tokenuuid = SignUtils.sign(timeStamp + "TOKEN_SALT" + AppConfig.udid);
        Map<String, String> paramsMap = new HashMap<>();
        if (selectedFile != null && selectedFile.exists()) {
            // Matching uses the lowercased name, so "Report.PDF" passes as ".pdf". Only the name
            // is checked, not the file's content.
            String fileName = selectedFile.getName().toLowerCase();
            if (fileName.endsWith(".jpg")
                    || fileName.endsWith(".png")
                    || fileName.endsWith(".gif")
                    || fileName.endsWith(".mp3")
                    || fileName.endsWith(".mp4")
                    || fileName.endsWith(".3gp")
                    || fileName.endsWith(".doc")
                    || fileName.endsWith(".docx")
                    || fileName.endsWith(".xls")
                    || fileName.endsWith(".xlsx")
                    || fileName.endsWith(".ppt")
                    || fileName.endsWith(".pptx")
                    || fileName.endsWith(".pdf")) {
                UploadRequest request = HttpUtils.upload(AppConfig.fileUploadUrl);
                request.addParam("udid", AppConfig.udid);
                request.addParam("uniquecode", String.valueOf(timeStamp));
                request.addParam("tokenuuid", tokenuuid);
                request.addFile("file", selectedFile);
                // The request completes asynchronously, and FileUploadCallback reports its
                // outcome.
                request.execute(new FileUploadCallback(this));

            } else {
                ToastUtils.show("不支持该类型文件上传");
                callbackContext.error("不支持该类型文件上传");
            }
        } else {
            // Reached when the chooser returned no Uri, or when FileUtils gave no existing file
            // for it.
            callbackContext.error("未获取到文件");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Any non-OK result, whatever its request code, is reported as a success carrying result
        // "cancel", not as an error. An OK result with a code other than 1 is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                Uri selectedFileUri = intent != null ? intent.getData() : null;
                selectedFile = selectedFileUri != null ? FileUtils.fromUri(cordova.getActivity(), selectedFileUri) : null;
                uploadFile();
            }
        } else {
            JSONObject resultJson = new JSONObject();
            try {
                resultJson.put("result", "cancel");
                resultJson.put("message", "用户已取消");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            callbackContext.success(resultJson);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (permissionSubscription != null) permissionSubscription.dispose();
    }
}
