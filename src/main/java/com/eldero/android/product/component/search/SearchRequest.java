/*
 * Builds the form POST for the search endpoint. It carries the same fixed site, version, client,
 * device and signed token fields as the praise requests, plus the keyword, type, resource, page
 * size and page.
 */
package com.eldero.android.product.component.search;

import com.eldero.android.complat.http.HttpUtils;
import com.eldero.android.complat.request.FormRequest;
import com.eldero.android.complat.utils.SignUtils;
import com.eldero.android.product.config.AppConfig;

import java.util.Date;

public class SearchRequest {
    /**
     * 构建请求
     *
     * @return 请求
     */
    public FormRequest buildSearchRequest(String keyword,String resourceId,String page) {
        //时间
        Date date = new Date();
        //唯一识别码
        String deviceId = AppConfig.getDeviceId();
        //默认参数
        FormRequest request = HttpUtils.post("jmportal/interfaces/searchinfolist.do");
        request.addParam("siteid", "1");
        request.addParam("version", "1.0.7");
        request.addParam("clienttype", "3");
        request.addParam("uuid",deviceId);
        request.addParam("uniquecode",date.getTime() + "");
        // The token signs the same millisecond value sent as uniquecode, so both must come from
        // the one Date.
        request.addParam("tokenuuid", SignUtils.sign(date.getTime() + "APP_KEY_PLACEHOLDER" + deviceId));
        //参数
        request.addParam("keyword", keyword);
        request.addParam("type", AppConfig.searchType);
        request.addParam("resourceid", resourceId);
        // The page size comes from AppConfig.pageSize and the type from AppConfig.searchType, so
        // every search shares them.
        request.addParam("num", String.valueOf(AppConfig.pageSize));
        request.addParam("page", page);
        return request;
    }
}
