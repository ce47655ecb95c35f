/*
 * Main-thread Handler that turns results posted by LocationHelper into replies on the owning
 * GetLocationPlugin's callback. It reads the plugin's locator, mode, destination, decimalFormat
 * and callback fields, which execute sets before starting a request. A reply therefore goes to
 * whichever request set those fields last.
 */
package com.eldero.android.jssdklib.device;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import app.base.core.device.LocationHelper;

import org.apache.cordova.PluginResult;
import org.json.JSONException;
import org.json.JSONObject;

class GetLocationHandler extends Handler {
    final GetLocationPlugin plugin;

    GetLocationHandler(GetLocationPlugin plugin) {
        this.plugin = plugin;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what){
            // Updates are stopped on the first fix. Coordinates fall back to 0 and address parts
            // fall back to an empty string when they are missing from the bundle.
            case LocationHelper.MSG_LOCATED: //定位完成
                plugin.locator.stopLocation();
                Bundle mBundle = msg.getData();
                JSONObject result = new JSONObject();
                try {
                    //经纬度
                    result.put("latitude",mBundle.getDouble("latitude",0));
                    result.put("longitude",mBundle.getDouble("longitude",0));
                    //地址
                    result.put("detailAddress",mBundle.getString("addrStr",""));
                    result.put("cityName",mBundle.getString("city",""));
                    result.put("region",mBundle.getString("district",""));

                    PluginResult locationSuccess = new PluginResult(PluginResult.Status.OK, result);
                    // Mode "0" (getLocation) replies with the JSON object. Any other mode
                    // (getDistance) ignores it and replies with a distance string instead.
                    if ("0".equals(plugin.mode)){
                        plugin.callback.sendPluginResult(locationSuccess);
                    }else {
                        double originLatitude = mBundle.getDouble("latitude",0);
                        double originLongitude = mBundle.getDouble("longitude",0);
                        // The destination must be "lat,lng". For example, "30.5,114.3" parses to
                        // 30.5 and 114.3, and a distance of 12.3456 is sent as "12.35km". Text
                        // without a comma is rejected here, while a non-numeric part or a missing
                        // second part ("30.5,") is caught below.
                        if (plugin.destination.contains(",")){
                            String[] strArr = plugin.destination.split(",");
                            double destinationLatitude = Double.parseDouble(strArr[0]);
                            double destinationLongitude = Double.parseDouble(strArr[1]);
                            double distance = plugin.locator.distance(destinationLatitude,destinationLongitude,originLatitude, originLongitude);
                            plugin.callback.success(plugin.decimalFormat.format(distance)+"km");
                        }else {
                            plugin.callback.error("目标经纬度有误");
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                    plugin.callback.error("目标经纬度有误");
                }

                break;
            // On timeout, location updates are stopped and the request ends with an error.
            case LocationHelper.MSG_TIMEOUT: //定位超时
                plugin.locator.stopLocation();
                plugin.callback.error("定位超时");
                break;
        }
    }
}
