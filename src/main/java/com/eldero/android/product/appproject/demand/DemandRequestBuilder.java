/*
 * Builds the POST form request for one page of the transaction list, passing the page number and
 * page size through unchanged with a fixed sysid.
 */
package com.eldero.android.product.appproject.demand;

import com.eldero.android.complat.http.HttpUtils;
import com.eldero.android.complat.request.FormRequest;

public class DemandRequestBuilder {
    public FormRequest buildTransactListRequest(String index, String pagesize) {
        FormRequest newsRequest = HttpUtils.post("jact/interface/transactinfo/getTransactList.do");
        newsRequest.addParam("sysid", "3");
        newsRequest.addParam("pagenum", index);
        newsRequest.addParam("num", pagesize);
        return newsRequest;
    }
}
