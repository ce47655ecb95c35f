/*
 * Handles the send-verification-code reply for WriteOffApplyActivity, and every path dismisses the
 * progress dialog. A retcode of "000000" starts the resend countdown, which keeps the button
 * disabled until it completes. A network failure, any other retcode or unparsable JSON re-enables
 * the button at once so the user can ask again.
 */
package com.eldero.android.product.appproject.writeoff;

import com.eldero.android.complat.http.callback.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

class SendCodeCallback extends HttpCallback<String> {
    final WriteOffApplyActivity activity;

    SendCodeCallback(WriteOffApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(int status, String msg) {
        activity.progressDialog.dismiss();
        activity.sendcodeBtn.setEnabled(true);
    }

    @Override
    public void onSuccess(String result) {
        activity.progressDialog.dismiss();
        try {
            JSONObject object = new JSONObject(result);
            String retCode = object.optString("retcode", "");
            String message = object.optString("msg", "");
            if ("000000".equals(retCode)) {
                activity.startCountdown();
            } else {
                activity.progressDialog.dismiss();
                activity.sendcodeBtn.setEnabled(true);
                // A reply without "msg" gives "" here, and toastMessage then shows nothing.
                activity.toastMessage(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.progressDialog.dismiss();
            activity.sendcodeBtn.setEnabled(true);
        }
    }
}
