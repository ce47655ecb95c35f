/*
 * Clickable span for the privacy policy title in the consent dialog. A tap opens the policy page
 * in WebviewActivity, and the text is drawn in the app main color with no underline.
 */
package com.eldero.android.jssdklib.login;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.eldero.android.jssdklib.R;
import com.eldero.android.jssdklib.intent.WebviewActivity;

class PrivacyPolicySpan extends ClickableSpan {
    final LoginPlugin loginPlugin;
    final Activity activity;

    PrivacyPolicySpan(LoginPlugin loginPlugin, Activity activity) {
        this.loginPlugin = loginPlugin;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WebviewActivity.start(activity, "http://www.portal.example/jmportal/privacyservices/yhyszc.html", "", "", "");
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Set after super, so this color replaces the default link color.
        ds.setColor(activity.getResources().getColor(R.color.app_main_color));
        ds.setUnderlineText(false);
    }
}
