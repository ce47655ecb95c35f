/*
 * Copies the consent toggle's state into LoginPlugin.agreeChecked, which the agree button checks
 * before saving consent.
 */
package com.eldero.android.jssdklib.login;

import android.widget.CompoundButton;

class ProtocolCheckListener implements CompoundButton.OnCheckedChangeListener {
    final LoginPlugin loginPlugin;

    ProtocolCheckListener(LoginPlugin loginPlugin) {
        this.loginPlugin = loginPlugin;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        loginPlugin.agreeChecked = isChecked;
    }
}
