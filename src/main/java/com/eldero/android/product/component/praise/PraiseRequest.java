/*
 * Builds form POST requests for two praise endpoints: one reads a count, the other adds a praise.
 * Each takes a title id, a resource id and a type. Both methods attach the same fixed site,
 * version and client fields, a device id, a millisecond timestamp and a signed token. They share
 * no state, so they can be called in any order.
 */
package com.eldero.android.product.component.praise;

import com.eldero.android.complat.http.HttpUtils;
import com.eldero.android.complat.request.FormRequest;
import com.eldero.android.complat.utils.SignUtils;
import com.eldero.android.product.config.AppConfig;

import java.util.Date;

public class PraiseRequest {

    /**
     * 构建请求
     *
     * @return 请求
     */
    public FormRequest buildPraiseCountRequest(String infoId,String resourceId,String type) {
        //时间
        Date date = new Date();
        //唯一识别码
        String deviceId = AppConfig.getDeviceId();
        //默认参数
        FormRequest request = HttpUtils.post("jmportal/interfaces/infocount.do");
        request.addParam("siteid", "1");
        request.addParam("version", "1.0.7");
        request.addParam("clienttype", "3");
        request.addParam("uuid",deviceId);
        request.addParam("uniquecode",date.getTime() + "");
        // The token signs the same millisecond value sent as uniquecode, followed by a fixed
        // string and the device id, so the two fields stay in step because both come from the one
        // Date.
        request.addParam("tokenuuid", SignUtils.sign(date.getTime() + "APP_KEY_PLACEHOLDER" + deviceId));
        //参数
        request.addParam("titleid", infoId);
        request.addParam("resourceid", resourceId);
        request.addParam("type", type);
        return request;
    }
    /**
     * Builds the same parameters as the count request; only the endpoint path differs.
     */
    public FormRequest buildAddPraiseRequest(String infoId,String resourceId,String type) {
        //时间
        Date date = new Date();
        //唯一识别码
        String deviceId = AppConfig.getDeviceId();
        //默认参数
        FormRequest request = HttpUtils.post("jmportal/interfaces/goodadd.do");
        request.addParam("siteid", "1");
        request.addParam("version", "1.0.7");
        request.addParam("clienttype", "3");
        request.addParam("uuid",deviceId);
        request.addParam("uniquecode",date.getTime() + "");
        request.addParam("tokenuuid", SignUtils.sign(date.getTime() + "APP_KEY_PLACEHOLDER" + deviceId));
        //参数
        request.addParam("titleid", infoId);
        request.addParam("resourceid", resourceId);
        request.addParam("type", type);
        return request;
    }
}
