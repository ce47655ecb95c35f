/*
 * Link span for the login page's agreement sentence that opens the privacy policy page in
 * WebviewActivity and draws in the accent colour without an underline.
 */
package com.eldero.android.product.component.user.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.eldero.android.complat.utils.ClickUtils;
import com.eldero.android.jssdklib.intent.WebviewActivity;
import com.eldero.android.product.R;

/**
 * 用户隐私政策
 */
class PrivacyPolicySpan extends ClickableSpan {

    final UserLoginActivity activity;

    PrivacyPolicySpan(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Taps that ClickUtils reports as too quick are dropped, so a fast double tap opens one
        // page.
        if (ClickUtils.isFastClick()) {
            return;
        }
        WebviewActivity.start(activity, "http://www.agreement-portal.example/jmportal/privacyservices/yhyszc.html", "", "0", "0");
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Super applies the default link look first, which the next two lines override.
        super.updateDrawState(ds);
        ds.setColor(activity.getResources().getColor(R.color.colorAccent));
        ds.setUnderlineText(false);
    }
}
