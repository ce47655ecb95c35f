/*
 * When the page starts a download, asks for confirmation in a dialog. On confirm, the download URL
 * is handed to an ACTION_VIEW intent so another app on the device handles it; on cancel nothing
 * else happens.
 */
package com.eldero.android.jssdklib.intent;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A download started by the page asks first, then opens the file's URL outside the app.
 */
public class FileDownloadListener implements DownloadListener {
    private final Activity activity;

    public FileDownloadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        new AlertDialog.Builder(activity)
                .setMessage("是否下载此附件？")
                .setPositiveButton("确定", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    // Only the URL is passed on. The user agent, content disposition, MIME type
                    // and length are not used, so the receiving app gets no file name or type from
                    // the page.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                })
                .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                .show();
    }
}
