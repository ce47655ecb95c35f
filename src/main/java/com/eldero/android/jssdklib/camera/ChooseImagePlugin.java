/*
 * Cordova plugin that lets the page take a photo, record a video or pick up to six gallery images,
 * recompresses the images as JPEG and uploads everything in one multipart request. execute stores
 * the page's callback and, on the UI thread, either shows a source sheet or goes straight to the
 * camera. Each source first asks for runtime permissions through RxPermissions. onActivityResult
 * fills selectedFiles, checkNetworkAndUpload posts them, and ImageUploadCallback answers through
 * callbackContext. callbackContext, maxSizeKb and selectedFiles are shared across these steps, so
 * each new call overwrites the state of the previous one.
 */
package com.eldero.android.jssdklib.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import sdk.common.base.config.AppConfig;
import sdk.common.base.util.naming.FileNameGenerator;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import com.eldero.android.complat.http.HttpUtils;
import com.eldero.android.complat.request.MultipartRequest;
import com.eldero.android.complat.utils.FileUtils;
import com.eldero.android.complat.utils.ImageUtils;
import com.eldero.android.complat.utils.IntentHelper;
import com.eldero.android.complat.utils.LogUtils;
import com.eldero.android.complat.utils.NetworkUtils;
import com.eldero.android.complat.utils.SignUtils;
import com.eldero.android.complat.utils.ToastUtils;
import com.eldero.android.complat.widget.dialog.ActionSheet;
import com.eldero.android.jssdklib.R;
import com.eldero.android.widget.choose_image.MultiImageSelectorActivity;
import com.eldero.android.widget.choose_image.utils.ImageFileCreator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseImagePlugin extends CordovaPlugin {

    /**
     * Callback of the latest execute call; every permission refusal, activity result and upload
     * reply is answered through it, including from ImageUploadCallback.
     */
    protected CallbackContext callbackContext;
    /**
     * Size limit in KB for compressed images, set from args[0] by chooseImage and takingPictures;
     * chooseVideoAndPic leaves the last value in place.
     */
    private Double maxSizeKb = 500.0;
    /**
     * Static, so the file created by takePhoto is shared by all instances and read back when the
     * camera result arrives.
     */
    public static File photoFile;//照相文件
    /**
     * Files of the current pick, rebuilt in onActivityResult and read by uploadSelectedFiles.
     */
    private ArrayList<File> selectedFiles; // 选中的文件

    /**
     * Permission subscriptions are kept so that onDestroy can dispose them.
     */
    private Disposable takePhotoDisposable;
    private Disposable pickPhotoDisposable;
    private Disposable recordVideoDisposable;	// 录制视频

    /**
     * Item 0 leads to the camera flow and item 1 to the gallery flow; the indices follow the order
     * of the setItems array.
     */
    private void showPhotoSourceDialog() {
        ActionSheet.Builder builder = new ActionSheet.Builder(this.cordova.getActivity());
        builder.setItems(new String[]{"拍照", "从相册中获取"});
        builder.setOnItemClickListener((dialog, whichButton) -> {
            switch (whichButton) {
                case 0: // 拍照
                    requestCameraAndStoragePermission();
                    break;
                case 1: // 从相册获取
                    requestGalleryPermission();
                    break;
                default:
                    break;
            }
        });
        builder.build().show();
    }

    private void requestGalleryPermission() {
        // The gallery asks only for storage permission; on refusal the page gets an error through
        // callbackContext.
        pickPhotoDisposable = new RxPermissions(this.cordova.getActivity())
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((granted) -> {
                    if (granted) {
                        // 允许权限，打开相册选择照片。
                        chooseImages();
                    } else {
                        // 拒绝权限，做一些提示处理。
                        ToastUtils.show("您已拒绝权限，无法使用选择相册组件");
                        callbackContext.error("您已拒绝权限，无法使用选择相册组件");
                    }
                });
    }

    /**
     * Same as showPhotoSourceDialog, but video recording is added as item 0, which shifts photo to
     * 1 and gallery to 2.
     */
    private void showPhotoOrVideoSourceDialog() {
        ActionSheet.Builder builder = new ActionSheet.Builder(this.cordova.getActivity());
        builder.setItems(new String[]{"拍摄", "拍照", "从相册中获取"});
        builder.setOnItemClickListener((dialog, whichButton) -> {
            switch (whichButton) {
                case 0: // 录制视频
                    requestCameraPermission();
                    break;
                case 1: // 拍照
                    requestCameraAndStoragePermission();
                    break;
                case 2: // 从相册获取
                    requestGalleryPermission();
                    break;
                default:
                    break;
            }
        });
        builder.build().show();
    }

    /**
     * Empties AppConfig.tempDir: each file is renamed with the current millis appended and the
     * renamed file is then deleted, while a file whose rename fails stays. A missing or empty
     * directory returns at once.
     */
    final void clearTempFiles() {
        File tempDir = new File(AppConfig.tempDir);
        File[] files = tempDir.listFiles();
        if (files == null || files.length == 0) {
            return;
        }

        File renamedFile;
        for (File tempFile : files) {
            renamedFile = new File(tempFile.getAbsolutePath() + System.currentTimeMillis());
            if (tempFile.renameTo(renamedFile)) {
                renamedFile.delete();
            }
        }
    }

    /**
     * 请求权限
     */
    private void requestCameraPermission() {
        // Video recording asks only for CAMERA; no storage permission is requested.
        recordVideoDisposable = new RxPermissions(this.cordova.getActivity())
                .request(Manifest.permission.CAMERA)
                .subscribe((granted) -> {
                    if (granted) {
                        // 允许权限，拍摄视频。
                        recordVideo();
                    } else {
                        // 拒绝权限，做一些提示处理。
                        ToastUtils.show("您已拒绝权限，无法使用拍摄组件");
                        callbackContext.error("您已拒绝权限，无法使用拍摄组件");
                    }
                });
    }

    /**
     * 请求权限
     */
    private void requestCameraAndStoragePermission() {
        // RxPermissions emits a single true only when both CAMERA and WRITE_EXTERNAL_STORAGE are
        // granted, so refusing either one reports an error.
        takePhotoDisposable = new RxPermissions(this.cordova.getActivity())
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((granted) -> {
                    if (granted) {
                        // 允许权限，有调起相机拍照。
                        takePhoto();
                    } else {
                        // 拒绝权限，做一些提示处理。
                        ToastUtils.show("您已拒绝权限，无法使用拍照组件");
                        callbackContext.error("您已拒绝权限，无法使用拍照组件");
                    }
                });
    }

    /**
     * 检查网络状态并上传文件
     */
    private void checkNetworkAndUpload() {
        // With no network the upload is not tried, and the page receives an error instead.
        if ("none".equals(NetworkUtils.getNetworkType())) { // 无网络
            ToastUtils.show("网络连接异常！");
            callbackContext.error("网络连接异常！");
        } else {
            // 上传
            uploadSelectedFiles();
        }
    }

    /**
     * 上传文件
     */
    private void uploadSelectedFiles() {
        // Timestamp and token follow the same signing as SdkInitializer.registerApp.
        long uniquecode = System.currentTimeMillis();
        String tokenuuid = SignUtils.sign(uniquecode + "TOKEN_SALT_PLACEHOLDER" + AppConfig.udid);
        Map<String, File> fileMap = new HashMap<>();
        // The null check in the loop condition lets a null or empty list produce a request that
        // carries no files.
        for (int i = 0; selectedFiles != null && i < selectedFiles.size(); i++) {
            String fileName = selectedFiles.get(i).getName().toLowerCase();
            // A .mp4 or .3gp file goes under the key videofile, and any other file under picfile
            // plus its list index, with no suffix for the first. For example, [a.jpg, b.jpg] gives
            // picfile and picfile1, while [v.mp4, a.jpg] gives videofile and picfile1 because the
            // index counts the video too.
            if (fileName.endsWith("mp4") || fileName.endsWith("3gp")) {   // 视频
                fileMap.put("videofile", selectedFiles.get(i));
            } else {    // 图片
                String key = "picfile";
                if (i != 0)
                    key += i;
                fileMap.put(key, selectedFiles.get(i));
            }
        }
        MultipartRequest multipartRequest = HttpUtils.postMultipart(AppConfig.uploadUrl);
        multipartRequest.addParam("udid", AppConfig.udid);
        multipartRequest.addParam("uniquecode", String.valueOf(uniquecode));
        multipartRequest.addParam("tokenuuid", tokenuuid);
        multipartRequest.addFiles(fileMap);
        // The callback holds this plugin so it can reach callbackContext and clearTempFiles when
        // the server answers.
        multipartRequest.request(new ImageUploadCallback(this));
    }

    /**
     * 拍照
     */
    public void takePhoto() {
        try {
            // If creation throws, photoFile keeps its earlier value, and only the exists check
            // below decides whether the camera opens.
            photoFile = ImageFileCreator.createImageFile(this.cordova.getActivity());
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (photoFile != null && photoFile.exists()) {
            Intent intent = IntentHelper.getCaptureIntent(photoFile);
            this.cordova.startActivityForResult(this, intent, AppConfig.REQUEST_TAKE_PHOTO);
        } else {
            // The page receives no callback on this path.
            ToastUtils.show(R.string.mis_error_image_not_exist);
            Toast.makeText(this.cordova.getActivity(), R.string.mis_error_image_not_exist, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 选择照片
     */
    public void chooseImages() {
        Intent intent = new Intent(this.cordova.getActivity(), MultiImageSelectorActivity.class);
        // max_select_count caps the gallery pick at six images.
        intent.putExtra("max_select_count", 6);
        this.cordova.startActivityForResult(this, intent, AppConfig.REQUEST_CHOOSE_IMAGES);
    }

    /**
     * 录制视频
     */
    public void recordVideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        //设置视频录制的质量，1为高质量，0为低质量。
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // 指定视频最大允许的尺寸。单位为 bytes
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1048576011L);
        //限制录制时间
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
        this.cordova.startActivityForResult(this, intent, AppConfig.REQUEST_RECORD_VIDEO);
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        LogUtils.log("fhj", action);
        // The callback is stored before the media check, so even a rejected call replaces the
        // callback of an earlier one.
        this.callbackContext = callbackContext;
        // When media is disabled only a toast is shown; returning true marks the action as
        // handled, although the page gets no reply.
        if (!AppConfig.mediaEnabled) {
            ToastUtils.show("媒体资源组件未被开启");
            return true;
        }
        // Dialogs and permission prompts are started through runOnUiThread, so execute itself
        // returns at once.
        if ("chooseImage".equals(action)) { // 选择照片
            this.maxSizeKb = args.getDouble(0);
            this.cordova.getActivity().runOnUiThread(()->{
               this.showPhotoSourceDialog();
            });
            return true;
        } else if ("chooseVideoAndPic".equals(action)) { // 选择视频和图片
            this.cordova.getActivity().runOnUiThread(()->{
                this.showPhotoOrVideoSourceDialog();
            });
            return true;
        } else if ("takingPictures".equals(action)) {   // 拍照
            this.maxSizeKb = args.getDouble(0);
            this.cordova.getActivity().runOnUiThread(()->{
                this.requestCameraAndStoragePermission();
            });
            return true;
        }

        // Unknown actions return false, which Cordova reports to the page as an invalid action.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result other than RESULT_OK, for any request code, is answered as a cancel.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == AppConfig.REQUEST_CHOOSE_IMAGES) {    // 选择照片
                // Each path from the selector is decoded with sampling toward 480 by 800 and
                // copied into tempDir under a generated name with the original extension, then the
                // copy is overwritten by the JPEG encoding. An image that fails at any step is
                // skipped, so the list may end up shorter or empty.
                ArrayList<String> imagePaths = intent.getStringArrayListExtra("select_result");
                selectedFiles = new ArrayList<>();
                for (String imagePath : imagePaths) {
                    Bitmap bitmap;
                    try {
                        File file = new File(imagePath);
                        bitmap = ImageUtils.decodeSampledBitmap(imagePath, 480, 800);

                        String serial = FileNameGenerator.generate();
                        // A name without a dot gives lastIndexOf -1, so the whole name becomes the
                        // extension; for example, IMG gives IMG.
                        String extension = file.getName().substring(file.getName().lastIndexOf(".") + 1);

                        String newPath = AppConfig.tempDir + serial + "." + extension;
                        if (FileUtils.copyFile(file.getAbsolutePath(), newPath)) {
                            File outputFile = new File(newPath);
                            FileOutputStream fos = new FileOutputStream(outputFile);

                            // Quality 40 first; if the file then exceeds maxSizeKb (for example
                            // 600 KB against the default 500), a quality 30 encoding replaces it.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, fos);
                            fos.close();
                            // 控制图片大小为KB
                            if ((FileUtils.getSize(outputFile) / 1024) > this.maxSizeKb) {
                                fos = new FileOutputStream(outputFile);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 30, fos);
                                fos.close();
                            }

                            selectedFiles.add(outputFile);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == AppConfig.REQUEST_TAKE_PHOTO) { // 拍照

                // A null photoFile ends here, with no upload and no reply to the page.
                if (photoFile == null) {
                    // 拍照异常，未返回数据
                    return;
                }

                FileOutputStream fos = null;
                selectedFiles = new ArrayList<File>();
                try {
                    // The captured file is overwritten in place with the compressed JPEG, and it
                    // is added to the list even when decoding or compression throws.
                    Bitmap bitmap = ImageUtils.decodeSampledBitmap(photoFile.getAbsolutePath(), 480, 800);
                    fos = new FileOutputStream(photoFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 40, fos);
                    fos.close();

                    // 控制图片大小为KB
                    if ((FileUtils.getSize(photoFile) / 1024) > this.maxSizeKb) {
                        fos = new FileOutputStream(photoFile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, fos);
                        fos.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                selectedFiles.add(photoFile);
            } else if (requestCode == AppConfig.REQUEST_RECORD_VIDEO) {  // 拍摄
                selectedFiles = new ArrayList<>();
                Uri uri = intent != null ? intent.getData() : null;
                File file = uri != null ? FileUtils.fromUri(this.cordova.getActivity(), uri) : null;
                // A capture that returns no data URI, or one whose file can't be read, ends here, with
                // no upload and an error to the page.
                if (file == null || !file.exists()) {
                    callbackContext.error("未获取到视频文件");
                    return;
                }
                selectedFiles.add(file);
            } else {
                return;
            }

            // Reached only by the three handled request codes with RESULT_OK, each of which has
            // rebuilt selectedFiles.
            checkNetworkAndUpload();
        } else {
            JSONObject json = new JSONObject();
            try {
                json.put("result", "cancel");
                json.put("message", "用户已取消");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Cancellation is reported through success, not error, with result set to cancel and a
            // message.
            this.callbackContext.success(json);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the subscriptions stops a pending permission answer from running against a
        // destroyed plugin.
        if (takePhotoDisposable != null) {
            takePhotoDisposable.dispose();
        }
        if (pickPhotoDisposable != null) {
            pickPhotoDisposable.dispose();
        }
        if (recordVideoDisposable != null) {
            recordVideoDisposable.dispose();
        }
    }
}
