/*
 * Copies the agreement toggle's checked state into UserLoginActivity.protocolAgreed, which
 * attemptLogin reads before any login request is sent.
 */
package com.eldero.android.product.component.user.activity;

import android.widget.CompoundButton;

class ProtocolCheckListener implements CompoundButton.OnCheckedChangeListener {
    final UserLoginActivity activity;

    ProtocolCheckListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.protocolAgreed = isChecked;
    }
}
