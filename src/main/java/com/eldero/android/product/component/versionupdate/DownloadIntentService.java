/*
 * Downloads an APK in a background IntentService and reports progress through a notification.
 * startDownload sends an intent carrying the URL. onHandleIntent creates the NotificationHelper,
 * sets downloadedApkPath and shows a notification at progress 0, then starts the request.
 * ProgressListener reads both fields to refresh the notification, and InstallCallback uses the
 * helper to clear it, so both must be set before downloadApk runs.
 */
package com.eldero.android.product.component.versionupdate;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.eldero.android.complat.http.HttpUtils;
import com.eldero.android.complat.http.callback.ClientConfig;
import com.eldero.android.complat.request.DownloadRequest;
import com.eldero.android.complat.utils.FileUtils;
import com.eldero.android.product.R;

public class DownloadIntentService extends IntentService{
    NotificationHelper notificationHelper;
    String downloadedApkPath;
    /**
     * One listener instance serves every download this service starts, and it updates the
     * notification through this service's fields.
     */
    private final ClientConfig progressListener = new ProgressListener(this);
    public DownloadIntentService() {
        super("DownloadIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    // 下载服务
    public static void startDownload(Context context, String url) {
        Intent intent = new Intent(context, DownloadIntentService.class);
        // onHandleIntent ignores any intent whose action differs from this string, so the two
        // literals must stay equal.
        intent.setAction("intentservice.action.download");
        intent.putExtra("downloadUrl", url);
        context.startService(intent);
    }

    private void downloadApk(String url) {
        DownloadRequest downloadRequest = HttpUtils.download(url, progressListener);
        // The file goes to the external downloads directory under the app's name with an .apk
        // suffix, matching the path that onHandleIntent builds for the notification.
        downloadRequest.setSavePath(FileUtils.getExternalDirPath(Environment.DIRECTORY_DOWNLOADS));
        downloadRequest.setFileName(getString(R.string.app_name) + ".apk");
        downloadRequest.request(new InstallCallback(this));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if ("intentservice.action.download".equals(action)) {
                String url = intent.getStringExtra("downloadUrl");
                notificationHelper = new NotificationHelper(this);
                Intent apkInstallIntent = new Intent(Intent.ACTION_VIEW);
                // Built the same way as the save path in downloadApk, and ProgressListener reuses
                // it for the install intents it attaches to each progress update.
                downloadedApkPath = FileUtils.getExternalDir(Environment.DIRECTORY_DOWNLOADS).getPath() + "/" + getString(R.string.app_name) + ".apk";
                Uri uri = Uri.parse(downloadedApkPath);
                apkInstallIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, apkInstallIntent, 0);
                notificationHelper.show("更新提示", "版本更新", 0, pendingIntent);
                downloadApk(url);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
