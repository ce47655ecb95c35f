/*
 * Cordova plugin that returns DeviceUtils' unique id for getUUID once phone-state permission is
 * granted. The request goes through RxPermissions, and its subscription is kept so onDestroy can
 * cancel it.
 */
package com.eldero.android.jssdklib.device;

import android.Manifest;

import sdk.common.base.config.AppConfig;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import com.eldero.android.complat.utils.DeviceUtils;
import com.eldero.android.complat.utils.ToastUtils;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;

/**
 * 获取设备唯一标识符
 */
public class UUIDPlugin extends CordovaPlugin {
    private Disposable permissionDisposable;

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {
        // Disabled device features consume the call with only a toast, and the callback stays
        // unanswered.
        if(!AppConfig.deviceEnabled){
            ToastUtils.show("设备能力组件未被开启");
            return true;
        }
        if ("getUUID".equals(action)) {
            requestUuid(callbackContext);
            return true;
        } else {
            return false;
        }
    }

    private void requestUuid(CallbackContext callbackContext) {
        // Each call replaces the stored subscription, so only the newest one is disposed on
        // destroy. A denial shows a toast and fails the callback with the same text.
        permissionDisposable = new RxPermissions(cordova.getActivity())
                .request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(granted -> {
                    if (granted) {
                        callbackContext.success(DeviceUtils.getUniqueId());
                    } else {
                        ToastUtils.show("您已拒绝权限，无法使用该组件");
                        callbackContext.error("您已拒绝权限，无法使用该组件");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null!=permissionDisposable) permissionDisposable.dispose();
    }
}
