/*
 * Headless fragment that asks the server whether a newer version exists and shows the matching
 * dialog. checkUpdate posts device and timestamp fields plus a signed token.
 * UpdateResponseCallback then calls one of the two dialog methods, and accepting either dialog
 * starts DownloadIntentService with the download URL. Keeping both dialogs in fields lets
 * onDestroyView close them along with the view.
 */
package com.eldero.android.product.component.versionupdate;

import android.support.v7.app.AlertDialog;

import com.eldero.android.complat.http.HttpUtils;
import com.eldero.android.complat.request.FormRequest;
import com.eldero.android.complat.utils.SignUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.Date;

public class UpdateFragment extends RxFragment{

    private AlertDialog updateDialog;
    private AlertDialog forceUpdateDialog;

    /**
     * Optional update: the back key cancels it, and the cancel button only dismisses it.
     */
    void showUpdateDialog(String downloadUrl, String prompt) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The two dialogs differ in the flag passed here and in what the cancel button does.
        builder.setCancelable(true);
        builder.setTitle(R.string.check_version_prompt_update);
        builder.setMessage(prompt);
        builder.setPositiveButton(R.string.sure, (dialog, which) -> {
            dialog.dismiss();
            DownloadIntentService.startDownload(getActivity(), downloadUrl);
        });
        builder.setNegativeButton(R.string.cancle, (dialog, which) -> dialog.dismiss());
        updateDialog = builder.show();
    }

    void showForceUpdateDialog(String downloadUrl, String prompt) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Not cancelable, so the back key cannot skip it and only the two buttons close it.
        builder.setCancelable(false);
        builder.setTitle(R.string.check_version_prompt_update);
        builder.setMessage(prompt);
        builder.setPositiveButton(R.string.sure, (dialog, which) -> {
            dialog.dismiss();
            DownloadIntentService.startDownload(getActivity(), downloadUrl);
        });
        // Declining a forced update closes the app.
        builder.setNegativeButton(R.string.cancle, (dialog, which) -> {
            dialog.dismiss();
            // finishAffinity closes this activity and the activities below it in the same task
            // that share its affinity.
            getActivity().finishAffinity();
        });
        forceUpdateDialog = builder.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A dialog still showing when the view goes away is dismissed here so it does not outlive
        // the fragment's view.
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
        if (forceUpdateDialog != null && forceUpdateDialog.isShowing()) {
            forceUpdateDialog.dismiss();
        }
    }

    public void checkUpdate(String source) {
        Date date = new Date();
        String deviceId = AppConfig.getDeviceId();
        FormRequest formRequest = HttpUtils.post("jmportal/interfaces/version.do");
        formRequest.addParam("siteid", "1");
        formRequest.addParam("version", "1.0.7");
        formRequest.addParam("clienttype", "3");
        formRequest.addParam("uuid", deviceId);
        // Both this parameter and the token use the same millisecond timestamp; the token signs it
        // joined with a fixed string and the device id, so each request carries a fresh token.
        formRequest.addParam("uniquecode", (date.getTime() + ""));
        formRequest.addParam("tokenuuid", SignUtils.sign(date.getTime() + "TOKEN_SALT_PLACEHOLDER" + deviceId));
        formRequest.request(new UpdateResponseCallback(this, source));
    }
}
