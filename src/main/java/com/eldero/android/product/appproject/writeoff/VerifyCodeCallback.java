/*
 * Handles the reply to checking the entered verification code. A retcode of "000000" moves
 * straight on to writeOffByToken, the last step of the write-off. A network failure or any other
 * retcode shows the server message, and unparsable JSON only dismisses the progress dialog.
 */
package com.eldero.android.product.appproject.writeoff;

import com.eldero.android.complat.http.callback.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

class VerifyCodeCallback extends HttpCallback<String> {
    final WriteOffApplyActivity activity;

    VerifyCodeCallback(WriteOffApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(int status, String msg) {
        activity.progressDialog.dismiss();
        activity.toastMessage(msg);
    }

    @Override
    public void onSuccess(String result) {
        activity.progressDialog.dismiss();
        try {
            JSONObject object = new JSONObject(result);
            String retCode = object.optString("retcode", "");
            String message = object.optString("msg", "");
            if ("000000".equals(retCode)) {
                // The dialog is already dismissed at this point, and writeOffByToken does not show
                // it again.
                activity.writeOffByToken();
            } else {
                activity.progressDialog.dismiss();
                activity.toastMessage(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.progressDialog.dismiss();
        }
    }
}
