package com.eldero.android.jssdklib.device;

import android.Manifest;

import app.base.core.device.AppConfig;
import b.d.a.e;

import c.a.a.b_2;

import com.eldero.android.complat.utils.DeviceUtils;
import com.eldero.android.complat.utils.ToastUtils;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;

/**
 * 获取设备唯一标识符
 */
public class UUIDPlugin extends CordovaPlugin {
    private b_2 permissionDisposable;

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {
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
        permissionDisposable = new e(cordova.getActivity())
                .b(Manifest.permission.READ_PHONE_STATE)
                .subscribe(granted -> {
                    if (granted) {
                        callbackContext.success(DeviceUtils.getUuid());
                    } else {
                        ToastUtils.show("您已拒绝权限，无法使用该组件");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null!=permissionDisposable) permissionDisposable.dispose();
    }
}
