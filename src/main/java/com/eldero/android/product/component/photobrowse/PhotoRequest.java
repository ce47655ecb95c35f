/*
 * Builds the signed form POST for an album by resource id and title id. Fixed site, version and
 * client type values go with the device id. One millisecond timestamp is sent as uniquecode, and
 * the same value is signed together with a fixed string and the device id to give tokenuuid. The
 * caller sends the request.
 */
package com.eldero.android.product.component.photobrowse;

import com.eldero.android.complat.http.HttpUtils;
import com.eldero.android.complat.request.FormRequest;
import com.eldero.android.complat.utils.SignUtils;
import com.eldero.android.product.config.AppConfig;

import java.util.Date;

/**
 * 获取相册接口
 */

public class PhotoRequest {

    public FormRequest buildRequest(String resourceid, String titleid) {

        Date date = new Date();
        String deviceId = AppConfig.getDeviceId();
        FormRequest request = HttpUtils.post("jmportal/interfaces/pic.do");
        request.addParam("siteid", "1");
        request.addParam("version", "1.0.7");
        request.addParam("clienttype", "3");
        request.addParam("uuid", deviceId);
        request.addParam("uniquecode", date.getTime() + "");
        request.addParam("tokenuuid", SignUtils.sign(date.getTime() + "YOUR_TOKEN_SALT" + deviceId));
        request.addParam("resourceid", resourceid);
        request.addParam("titleid", titleid);
        return request;
    }
}
