/*
 * Builds, but does not send, a POST JSON request for the first page of the policy list. The paging
 * values go in the jsonData parameter as one Gson-serialized string, such as
 * {"pageNum":"1","sort":"1"}, with key order left to HashMap.
 */
package com.eldero.android.product.appproject.policy;

import com.google.gson.Gson;
import com.eldero.android.complat.http.HttpUtils;
import com.eldero.android.complat.request.JsonRequest;

import java.util.HashMap;
import java.util.Map;

public class PolicyRepository {

    public JsonRequest buildRequest() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", "1");
        params.put("sort", "1");
        Gson gson = new Gson();
        JsonRequest request = HttpUtils.postJson("xzqyfw/zccx/policyList/policy_list.do");
        request.addParam("jsonData", gson.toJson(params));
        return request;
    }
}
