/*
 * Builds the two comment requests: a GET form request for a page of the list and a POST JSON
 * request for a new comment. Both first add the same identity and signing parameters, built from
 * one timestamp and the device id, and then their own fields.
 */
package com.eldero.android.product.component.comment;

import com.eldero.android.complat.http.HttpUtils;
import com.eldero.android.complat.request.FormRequest;
import com.eldero.android.complat.request.JsonRequest;
import com.eldero.android.complat.utils.SignUtils;
import com.eldero.android.product.config.AppConfig;

import java.util.Date;

public class CommentRequestFactory {

    /**
     * 获取评论列表
     */
    public FormRequest buildCommentListRequest(String titleid, String resId, String commentid, String ctype, String type) {
        // One Date feeds both uniquecode and the token, so both carry the same millisecond value;
        // reading the clock twice could make them differ.
        Date date = new Date();
        String uuid = AppConfig.getDeviceId();
        FormRequest request = HttpUtils.get("jmportal/interfaces/commentlist.do");
        request.addParam("siteid", "1");
        request.addParam("version", "1.0.7");
        request.addParam("clienttype", "3");
        request.addParam("uuid", uuid);
        request.addParam("uniquecode", date.getTime() + "");
        // The token signs the timestamp, a fixed string and the device id, joined in that order.
        request.addParam("tokenuuid", SignUtils.sign(date.getTime() + "TOKEN_SALT_PLACEHOLDER" + uuid));
        request.addParam("titleid", titleid);
        request.addParam("resourceid", resId);
        request.addParam("commentid", commentid);
        request.addParam("page", AppConfig.pageSize + "");
        request.addParam("ctype", ctype);
        request.addParam("type", type);
        return request;
    }

    /**
     * 添加评论
     */
    public JsonRequest buildAddCommentRequest(String titleid, String resId, String context, String address, String lgname, String ctype) {
        Date date = new Date();
        String uuid = AppConfig.getDeviceId();
        JsonRequest request = HttpUtils.postJson("jmportal/interfaces/commentadd.do");
        request.addParam("siteid", "1");
        request.addParam("version", "1.0.7");
        request.addParam("clienttype", "3");
        request.addParam("uuid", uuid);
        request.addParam("uniquecode", date.getTime() + "");
        // The token is built the same way as in the list request.
        request.addParam("tokenuuid", SignUtils.sign(date.getTime() + "TOKEN_SALT_PLACEHOLDER" + uuid));
        request.addParam("titleid", titleid);
        request.addParam("resourceid", resId);
        request.addParam("context", context);
        request.addParam("address", address);
        request.addParam("lgname", lgname);
        request.addParam("ctype", ctype);
        return request;
    }


}
