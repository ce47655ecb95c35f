/*
 * Receives the result of the APK download started by DownloadIntentService and uses that service's
 * notificationHelper and context. On success it checks the file with PackageManager before
 * building an ACTION_VIEW intent. From API 24 the file is shared through a FileProvider content
 * URI with read permission granted, and below that through a plain file URI.
 */
package com.eldero.android.product.component.versionupdate;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.eldero.android.complat.http.callback.HttpCallback;
import com.eldero.android.complat.utils.ToastUtils;

import java.io.File;
import java.util.Arrays;

/**
 * Clears the notification, then opens the installer only for an APK with this app's package name
 * and the same signatures as the installed app; a failed download shows its message instead.
 */
class InstallCallback extends HttpCallback<File> {

    final DownloadIntentService service;

    InstallCallback(DownloadIntentService service) {
        this.service = service;
    }

    @Override
    public void onFail(int code, String readMsg) {
        service.notificationHelper.cancel();
        ToastUtils.showShort(readMsg);
    }

    @Override
    public void onSuccess(File file) {
        service.notificationHelper.cancel();
        if (!isSignedLikeInstalledApp(file)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The activity is started from a service rather than an activity, so it needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) { // Build.VERSION_CODES.N = 24
            uri = Uri.fromFile(file);
        } else {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Must equal the authority of the FileProvider declared for the app, or getUriForFile
            // cannot resolve the file.
            String authority=service.getPackageName()+".fileProvider";
            uri = FileProvider.getUriForFile(service, authority, file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        service.startActivity(intent);
    }

    private boolean isSignedLikeInstalledApp(File file) {
        if (file == null) {
            return false;
        }
        try {
            PackageManager pm = service.getPackageManager();
            // Reads the package name and signatures from the downloaded archive without installing
            // it; a missing archive, another package name or no signatures makes the check fail.
            PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !service.getPackageName().equals(archive.packageName)
                    || archive.signatures == null || archive.signatures.length == 0) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(service.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the signatures pairwise in order, so both arrays need the
            // same length and matching entries.
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            // Any PackageManager error counts as a mismatch, so no installer is opened.
            return false;
        }
    }
}
