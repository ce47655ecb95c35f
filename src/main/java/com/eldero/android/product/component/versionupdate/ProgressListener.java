/*
 * Forwards download progress from the HTTP client to the service's notification, rebuilding an
 * install PendingIntent for the downloaded APK path on every update; content length and messages
 * are ignored. It depends on the service's notificationHelper and downloadedApkPath, both set
 * before the download starts.
 */
package com.eldero.android.product.component.versionupdate;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

import com.eldero.android.complat.http.callback.ClientConfig;

class ProgressListener implements ClientConfig {

    final DownloadIntentService service;

    ProgressListener(DownloadIntentService service) {
        this.service = service;
    }

    @Override
    public void onContentLength(long length) {
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onProgress(int progress) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(Uri.parse(service.downloadedApkPath), "application/vnd.android.package-archive");
        PendingIntent pendingIntent = PendingIntent.getActivity(service, 0, install, 0);
        service.notificationHelper.show("更新提示", "版本更新", progress, pendingIntent);
    }
}
