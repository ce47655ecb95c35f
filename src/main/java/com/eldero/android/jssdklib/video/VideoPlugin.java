/*
 * Lets the web page record or choose a video and upload it. execute shows an action sheet on the
 * UI thread. Item 0 asks for camera permission and then launches the camera with quality, size and
 * duration extras; item 1 opens a video chooser with no permission request. Both activities return
 * to onActivityResult, which resolves the Uri to selectedFile, checks connectivity and uploads the
 * file with a signed request. VideoUploadCallback turns the response into the JavaScript result.
 * callbackContext is replaced on each execute, and selectedFile is replaced on each OK result.
 */
package com.eldero.android.jssdklib.video;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import sdk.common.base.config.AppConfig;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import com.eldero.android.complat.http.HttpUtils;
import com.eldero.android.complat.http.request.UploadRequest;
import com.eldero.android.complat.utils.SignUtils;
import com.eldero.android.complat.utils.FileUtils;
import com.eldero.android.complat.utils.NetworkUtils;
import com.eldero.android.complat.utils.ToastUtils;
import com.eldero.android.complat.widget.dialog.ActionSheet;

import java.io.File;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoPlugin extends CordovaPlugin {
    private Disposable permissionSubscription;
    protected CallbackContext callbackContext;
    private File selectedFile;

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {
        if (!AppConfig.mediaEnabled) {
            ToastUtils.show("媒体资源组件未被开启");
            // A disabled media flag shows a toast and returns true without reporting to
            // callbackContext, so the page gets no callback.
            return true;
        }

        this.callbackContext = callbackContext;

        // endsWith on the literal accepts the full name or any trailing part of it.
        if ("chooseVideo".endsWith(action)) {
            cordova.getActivity().runOnUiThread(this::showVideoSourceDialog);
            return true;
        }

        return false;
    }

    private void showVideoSourceDialog() {
        ActionSheet.Builder builder = new ActionSheet.Builder(cordova.getActivity());
        builder.setItems(new String[]{"拍视频", "选取视频"});
        // which is the position of the tapped item in the array above; any other position matches
        // no case and does nothing.
        builder.setOnItemClickListener((item, which) -> {
            switch (which) {
                case 0:
                    requestCameraPermission();
                    break;
                case 1:
                    // Picking goes straight to the chooser; only recording waits for a permission.
                    pickVideo();
                    break;
            }
        });

        builder.build().show();
    }

    private void recordVideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

        //MediaStore.EXTRA_VIDEO_QUALITY 增值值为 0和1，0为最低质量和尺寸，对应于 MMS，1为更高的质量
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        //MediaStore.EXTRA_SIZE_LIMIT 以字节为单位指定视频文件最大值
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1048576011L);
        //MediaStore.EXTRA_DURATION_LIMIT 视频时长限制（以秒为单位给定）
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);

        // The request codes come from AppConfig and must differ, because onActivityResult tells
        // recording from picking only by this code.
        cordova.startActivityForResult(this, intent, AppConfig.REQUEST_RECORD_VIDEO);
    }

    private void pickVideo() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");

        // A null title lets the system show its default chooser title.
        Intent chooser = Intent.createChooser(intent, null);

        cordova.startActivityForResult(this, chooser, AppConfig.REQUEST_PICK_VIDEO);
    }


    private void requestCameraPermission() {
        RxPermissions permissions = new RxPermissions(cordova.getActivity());
        // The subscription is stored so onDestroy can dispose it. Each new request overwrites the
        // previous reference.
        permissionSubscription = permissions.request(new String[]{Manifest.permission.CAMERA})
                .subscribe(granted -> {
                    if (granted) {
                        recordVideo();
                    } else {
                        ToastUtils.show("您已拒绝权限，无法使用拍摄组件");
                        callbackContext.error("您已拒绝权限，无法使用拍摄组件");
                    }
                });
    }

    private void uploadVideo() {
        long timeStamp = System.currentTimeMillis();
        // token derived from the timestamp and the device id
        String tokenuuid = SignUtils.sign(timeStamp + "TOKEN_SALT" + AppConfig.udid);
        if (selectedFile != null && selectedFile.exists()) {
            UploadRequest request = HttpUtils.upload(AppConfig.videoUploadUrl);
            request.addParam("udid", AppConfig.udid);
            request.addParam("uniquecode", String.valueOf(timeStamp));
            request.addParam("tokenuuid", tokenuuid);
            // The file part is named "videofile" here, while UploadPlugin sends "file".
            request.addFile("videofile", selectedFile);
            request.execute(new VideoUploadCallback(this));
        } else {
            callbackContext.error("未获取到视频文件");
        }
    }

    private void checkNetworkAndUpload() {
        // Connectivity is checked before uploadVideo runs, so an offline device gets an error
        // without a request being built.
        if (!NetworkUtils.isConnected()) {
            Toast.makeText(cordova.getActivity(), "网络连接异常！", Toast.LENGTH_SHORT).show();
            callbackContext.error("网络连接异常！");
        } else {
            uploadVideo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (resultCode == Activity.RESULT_OK) {
            Uri selectedFileUri;

            // Recording and picking resolve the Uri the same way. A null intent or Uri leaves
            // selectedFile null, which uploadVideo then reports as an error.
            if (requestCode == AppConfig.REQUEST_RECORD_VIDEO) {
                selectedFileUri = intent != null ? intent.getData() : null;
                selectedFile = selectedFileUri != null ? FileUtils.fromUri(cordova.getActivity(), selectedFileUri) : null;

            } else if (requestCode == AppConfig.REQUEST_PICK_VIDEO) {
                selectedFileUri = intent != null ? intent.getData() : null;
                selectedFile = selectedFileUri != null ? FileUtils.fromUri(cordova.getActivity(), selectedFileUri) : null;
            } else {
                // An OK result with an unknown request code returns without uploading and without
                // any callback.
                return;
            }

            checkNetworkAndUpload();
        } else {
            // A non-OK result of any request code, including the user backing out, resolves as a
            // success with result "cancel".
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
        // Only the last stored camera-permission subscription is disposed.
        if (permissionSubscription != null) permissionSubscription.dispose();
    }
}
