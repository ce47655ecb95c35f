/*
 * Builds a LightAppInfo from one JSON object with optString, so a missing key becomes an empty
 * string. The keys go into setters with other names: appid to title, appname to subtitle, url to
 * type, iconpath to linkUrl, lightapptype to createTime, hudongtype to author, isshowtopview to
 * remark, and isopen to version.
 */
package com.eldero.android.product.component.lightapp;

import org.json.JSONObject;

public class LightAppParser {

    public static LightAppInfo parseLightApp(JSONObject json) {
        LightAppInfo info = new LightAppInfo();
        info.setTitle(json.optString("appid"));
        info.setSubtitle(json.optString("appname"));
        info.setType(json.optString("url"));
        info.setLinkUrl(json.optString("iconpath"));
        info.setCreateTime(json.optString("lightapptype"));
        info.setAuthor(json.optString("hudongtype"));
        info.setRemark(json.optString("isshowtopview"));
        info.setVersion(json.optString("isopen"));
        return info;
    }
}
