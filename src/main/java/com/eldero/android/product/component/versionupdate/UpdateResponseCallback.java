/*
 * Parses the version-check reply and decides which dialog, if any, UpdateFragment shows. The
 * hasnew field selects the case: 0 shows a toast only when the check came from the about source, 1
 * shows the optional dialog and 2 the forced one. Any other value, or a failed request, does
 * nothing.
 */
package com.eldero.android.product.component.versionupdate;

import com.eldero.android.complat.http.callback.HttpCallback;
import com.eldero.android.complat.utils.ToastUtils;
import com.eldero.android.product.R;

import org.json.JSONObject;

class UpdateResponseCallback extends HttpCallback<String>{
    final UpdateFragment fragment;
    final String source;

    UpdateResponseCallback(UpdateFragment fragment, String source) {
        this.fragment = fragment;
        this.source = source;
    }

    @Override
    public void onFail(int code, String readMsg) {

    }

    @Override
    public void onSuccess(String result) {
        JSONObject json;
        String hasNew = "";
        String downloadUrl = "";
        String html = "";
        String prompt = "";
        try {
            // Missing fields default to empty strings, so a reply without updatemsg still leads to
            // a dialog with an empty prompt; malformed JSON is caught and only its stack trace is
            // printed.
            json = new JSONObject(result);
            hasNew = json.optString("hasnew", "");
            downloadUrl = json.optString("downloadurl", "");
            html = json.optString("html", "");
            JSONObject msg = json.optJSONObject("updatemsg");
            if (msg != null) {
                String newVersion = msg.optString("newversion", "");
                prompt = msg.optString("prompt", "");
            }
            if ("0".equals(hasNew)){
                if("about".equals(source))
                    ToastUtils.show(R.string.check_version_mostnew_app);
            } else if("1".equals(hasNew)){
                fragment.showUpdateDialog(downloadUrl, prompt);
            }else if("2".equals(hasNew)){
                fragment.showForceUpdateDialog(downloadUrl,prompt);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
