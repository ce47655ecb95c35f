/*
 * Cordova plugin that returns either the device's coordinates and address or its distance to a
 * target point. execute stores the callback, mode and destination in package-visible fields and
 * creates a new LocationHelper bound to GetLocationHandler. It then requests coarse location
 * permission on the UI thread. The handler reads those same fields when a fix or timeout arrives.
 */
package com.eldero.android.jssdklib.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Handler;

import sdk.common.base.config.AppConfig;
import app.base.core.device.LocationHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.eldero.android.complat.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 定位相关:
 * 1.获取经纬度和地址
 * 2.获取从当前点到目标点的距离
 */
public class GetLocationPlugin extends CordovaPlugin {
    LocationHelper locator;
    String mode,destination;
    protected CallbackContext callback;
    /**
     * Formats distances with at least one integer digit and exactly two decimals, e.g. 0.5 becomes
     * "0.50".
     */
    DecimalFormat decimalFormat = new DecimalFormat("######0.00");
    private Disposable permissionDisposable;

    @SuppressLint("HandlerLeak")
    private Handler handler = new GetLocationHandler(this);
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        if(!AppConfig.deviceEnabled){
            ToastUtils.show("设备能力组件未被开启");
            return true;
        }
        // The callback and locator are replaced on every call, before the action is checked, so a
        // newer request takes over where the handler sends its result.
        callback = callbackContext;
        locator = new LocationHelper(handler);
        //获取经纬度
        if ("getLocation".equals(action)) {
            mode = "0";
            destination = "";
            cordova.getActivity().runOnUiThread(this::requestLocation);
            return true;
        } else if ("getDistance".equals(action)) {  //获取到目标点的距离
            mode = "1";
            destination = args.getString(0);
            cordova.getActivity().runOnUiThread(this::requestLocation);
            return true;
        }
        return true;
    }
    private void requestLocation(){
        permissionDisposable = new RxPermissions(cordova.getActivity())
                .request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    // Location starts only after permission is granted. A denial shows a toast and
                    // ends the request with the same error text.
                    if (granted) {
                        locator.startLocation();
                    } else {
                        ToastUtils.show("您已拒绝权限，无法使用定位组件");
                        callback.error("您已拒绝权限，无法使用定位组件");
                    }
                });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the locator and cancels any pending permission subscription when the plugin is
        // destroyed.
        if (null!=locator) locator.release();
        if (null!=permissionDisposable) permissionDisposable.dispose();
    }
}
