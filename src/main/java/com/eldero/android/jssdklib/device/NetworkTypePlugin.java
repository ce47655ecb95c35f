/*
 * Cordova plugin that answers getNetworkType with the string from NetworkUtils, after the shared
 * device-feature switch check.
 */
package com.eldero.android.jssdklib.device;

import android.text.TextUtils;

import sdk.common.base.config.AppConfig;

import com.eldero.android.complat.utils.NetworkUtils;
import com.eldero.android.complat.utils.ToastUtils;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;

public class NetworkTypePlugin extends CordovaPlugin {
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {
        // With device features disabled, the call is consumed with a toast and the callback is
        // left unanswered.
        if(!AppConfig.deviceEnabled){
            ToastUtils.show("设备能力组件未被开启");
            return true;
        }
        if (TextUtils.equals("getNetworkType", action)) {
            sendNetworkType(callbackContext);
        } else {
            // Other actions return false, so Cordova reports them as invalid.
            return false;
        }
        return true;
    }

    private void sendNetworkType(CallbackContext callbackContext) {
        String networkType = NetworkUtils.getNetworkType();
        callbackContext.success(networkType);
    }

}
