/*
 * Clickable span in the splash consent dialog; a tap opens a fixed web page in WebviewActivity,
 * and the text is drawn in the accent color without an underline.
 */
package com.eldero.android.product.component.splash;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.eldero.android.complat.utils.ClickUtils;
import com.eldero.android.jssdklib.intent.WebviewActivity;
import com.eldero.android.product.R;

class UserServiceSpan  extends ClickableSpan{

    final SplashActivity activity;

    UserServiceSpan(SplashActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        // A repeated tap reported by ClickUtils.isFastClick() is ignored, so a double tap does not
        // open the page twice.
        if (ClickUtils.isFastClick()) {
            return;
        }

        WebviewActivity.start(activity,"http://www.portal.example/jmportal/privacyservices/yhfwxy.html","","0","0");

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The super call keeps the default link styling; only the color and the underline are
        // changed.
        super.updateDrawState(ds);
        ds.setColor(activity.getResources().getColor(R.color.colorAccent));
        ds.setUnderlineText(false);

    }
}
