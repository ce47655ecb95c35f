/*
 * Maps the article-detail JSON object onto a new ArticleInfo, and absent keys become empty strings
 * through optString. The method never returns null. On malformed input the exception is printed
 * and the object is returned with no fields set.
 */
package com.eldero.android.product.component.article;

import org.json.JSONObject;

/**
 * 解析json字符串到实体类
 */
public class ArticleParser{
    public ArticleInfo parseArticle(String json) {
        ArticleInfo articleInfo=new ArticleInfo();
        try {
            JSONObject jsonBean = new JSONObject(json);
            // A non-null modecode marks an error reply, and none of the fields below are copied,
            // so the caller gets an ArticleInfo left at its defaults.
            if (!jsonBean.isNull("modecode")) {
                //接口已返回非正常交互，后面的业务已经可能不需要执行了
                jsonBean.optString("message", "");
            }else {
                articleInfo.setTitleId(jsonBean.optString("titleid", ""));
                articleInfo.setTitleText(jsonBean.optString("titletext", ""));
                articleInfo.setSubTitle(jsonBean.optString("subtitle", ""));
                articleInfo.setTime(jsonBean.optString("time", ""));
                articleInfo.setSource(jsonBean.optString("source", ""));
                articleInfo.setTitleContent(jsonBean.optString("titlecontent", ""));
                articleInfo.setTitleSubText(jsonBean.optString("titlesubtext", ""));
                articleInfo.setUrl(jsonBean.optString("url", ""));
                articleInfo.setDownUrl(jsonBean.optString("downurl", ""));
                articleInfo.setCommentNum(jsonBean.optString("commentnum", ""));
                articleInfo.setReadNum(jsonBean.optString("readnum", ""));
                articleInfo.setPoiType(jsonBean.optString("poitype", ""));
                articleInfo.setPoiLocation(jsonBean.optString("poilocation", ""));
                articleInfo.setAddress(jsonBean.optString("address", ""));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return articleInfo;
    }
}
