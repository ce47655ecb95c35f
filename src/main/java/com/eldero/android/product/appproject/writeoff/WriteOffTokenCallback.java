/*
 * Handles the final write-off reply for WriteOffApplyActivity. A "000000" retcode shows a notice
 * dialog whose button posts the EventBus "writeoff" event, which closes WriteOffActivity through
 * its subscription, and then finishes the apply screen. Failures show the server message, and
 * unparsable JSON only dismisses the progress dialog.
 */
package com.eldero.android.product.appproject.writeoff;

import com.eldero.android.complat.http.callback.HttpCallback;
import com.eldero.android.complat.widget.dialog.MessageDialog;
import com.eldero.android.product.common.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

class WriteOffTokenCallback extends HttpCallback<String> {
    final WriteOffApplyActivity activity;

    WriteOffTokenCallback(WriteOffApplyActivity activity) {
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
                MessageDialog.Builder builder = new MessageDialog.Builder(activity);
                builder.setTitle("提示");
                builder.setMessage("账号已注销！");
                builder.setNegativeButton("确定", (dialog, which, others) -> {
                    // The payload is null because the subscriber in WriteOffActivity ignores the
                    // value and only finishes.
                    EventBus.getInstance().post("writeoff", null);
                    activity.finish();
                });
                builder.create().show();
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
