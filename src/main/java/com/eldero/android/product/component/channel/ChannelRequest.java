/*
 * Builds the form request for the channel list, with fixed site, version and client type values
 * plus the device id and a time-based signature.
 */
package com.eldero.android.product.component.channel;

import com.eldero.android.complat.http.HttpUtils;
import com.eldero.android.complat.request.FormRequest;
import com.eldero.android.complat.utils.SignUtils;
import com.eldero.android.product.config.AppConfig;

import java.util.Date;

/**
 * 获取栏目请求
 */
public class ChannelRequest {

    public FormRequest build() {
        Date date = new Date();
        String uuid = AppConfig.getDeviceId();

        FormRequest request = HttpUtils.newRequest("jmportal/interfaces/first.do");
        request.addParam("siteid", "1");
        request.addParam("version", "1.0.7");
        request.addParam("clienttype", "3");
        request.addParam("uuid", uuid);
        request.addParam("uniquecode", date.getTime() + "");
        // The same Date supplies both values, so uniquecode equals the timestamp inside the signed
        // text.
        request.addParam("tokenuuid", SignUtils.sign(date.getTime() + "YOUR_TOKEN_SALT" + uuid));
        return request;
    }
}
