/*
 * Cordova plugin that lets the page open the dialer, the SMS composer or an email app for a value
 * passed as the first JSON argument. execute picks a helper by action name, and each helper builds
 * an intent with IntentHelper and starts it on the plugin's activity.
 */
package com.eldero.android.jssdklib.communication;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import sdk.common.base.config.AppConfig;

import com.eldero.android.complat.utils.IntentHelper;
import com.eldero.android.complat.utils.ToastUtils;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 在 hybrid 中打开 phone sms email等
 */
public class CommunicationPlugin extends CordovaPlugin {
    private void dialPhone(String number) {
        Activity context = cordova.getActivity();
        Intent intent = IntentHelper.dialIntent(number);
        context.startActivity(intent);
    }

    private void sendMessage(String number) {
        Activity context = cordova.getActivity();
        Intent intent = IntentHelper.smsIntent(number);
        context.startActivity(intent);
    }

    /**
     * Only the email path catches failures. If building or starting the intent throws, the stack
     * trace is logged and a short toast is shown instead of crashing.
     */
    private void sendEmail(String address) {
        Activity context = cordova.getActivity();
        try {
            Intent intent = IntentHelper.emailIntent(address);
            context.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(context,"尚未找到邮件应用！",Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        // When device features are switched off globally, every action is consumed with a toast
        // and true is returned, so the callback is never completed.
        if(!AppConfig.deviceEnabled){
            ToastUtils.show("设备能力组件未被开启");
            return true;
        }
        // Each literal is tested with endsWith(action), so an action matches when it equals the
        // literal or is a suffix of it. The checks run in order, callPhone first.
        if ("callPhone".endsWith(action)) {
            String number = args.getString(0);
            dialPhone(number);
            return true;
        } else if ("sendMessage".endsWith(action)) {
            String number = args.getString(0);
            sendMessage(number);
            return true;
        } else if ("sendEmail".endsWith(action)) {
            String email = args.getString(0);
            sendEmail(email);
            return true;
        }
        // Unknown actions return false, which Cordova treats as an invalid action.
        return false;
    }
}
