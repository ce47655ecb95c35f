/*
 * Builds two requests to different endpoints, one carrying a FrPerfectBean's results and one
 * carrying a uuid. Each method puts its payload and the fixed token field into a map, turns it
 * into a JSON string with a new Gson, and attaches that string as the jsonData parameter.
 */
package com.eldero.android.product.component.user.model;

import com.google.gson.Gson;
import com.eldero.android.complat.http.HttpUtils;
import com.eldero.android.complat.request.JsonRequest;

import java.util.HashMap;
import java.util.Map;

public class EnterpriseRequests {

    private final String token = "YOUR_API_TOKEN";


    public JsonRequest buildSaveRequest(FrPerfectBean frPerfectBean){
        Map<String,Object> map = new HashMap<>();
        // Only the inner results object goes under "params", so getParams() and getResults() must
        // both be non-null here or this line throws a NullPointerException.
        map.put("params",frPerfectBean.getParams().getResults());
        map.put("token", token);
        Gson gson = new Gson();
        JsonRequest request = HttpUtils.createRequest("xzyhgl/yhxx/qyxxws.do");
        request.addParam("jsonData", gson.toJson(map));
        return request;
    }


    public JsonRequest buildQueryRequest(String uuid){
        Map<String,Object> map = new HashMap<>();
        map.put("uuid",uuid);
        map.put("token", token);
        Gson gson = new Gson();
        JsonRequest request = HttpUtils.createRequest("xzyhgl/yhxx/qyxxzs.do");
        request.addParam("jsonData", gson.toJson(map));
        return request;
    }
}
