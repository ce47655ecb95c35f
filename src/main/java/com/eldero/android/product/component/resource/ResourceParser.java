/*
 * Turns a resources reply into a ResourceResponse holding the reply's version flag and a list of
 * ResourceItem objects tied to one channel or one category. Missing fields get fixed defaults, and
 * in channel mode the leading AppConfig.tabCount entries are marked as top entries.
 */
package com.eldero.android.product.component.resource;

import com.eldero.android.product.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 资源组件新版接口解析器
 *
 */
public class ResourceParser {

    /**
     * 解析新版资源接口返回资源数据
     * @param jsonStr JSON字符串
     * @param id 频道ID或分类ID
     * @param isChannel 是否为频道
     * @return ResourceResponse
     */
    public ResourceResponse parseResources(String jsonStr, String id,boolean isChannel) {
        ResourceResponse response = new ResourceResponse();
        // Null, empty or "{}" input returns null rather than an empty response.
        if(jsonStr != null && !"".equals(jsonStr) && !"{}".equals(jsonStr)){
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                // The flag is read before the array, so a reply without resources still reports
                // its version. An absent flag becomes an empty string here.
                response.setFlag(jsonObject.optString("flag", ""));
                JSONArray catesArray = jsonObject.optJSONArray("resource");
                List<ResourceItem> resourceItems = new ArrayList<>();
                // With no "resource" array, the response keeps its flag but its resource list
                // stays null.
                if (catesArray == null) {
                    return response;
                }
                for (int i = 0; i < catesArray.length(); i++) {
                    JSONObject resJsonObj = catesArray.optJSONObject(i);
                    ResourceItem resourceItem = new ResourceItem();
                    resourceItem.setResourceId(resJsonObj.optString("resourceid", ""));
                    resourceItem.setInventType(resJsonObj.optString("inventtype", ""));
                    resourceItem.setResourceName(resJsonObj.optString("resourcename", ""));
                    resourceItem.setCommonType(resJsonObj.optString("commontype", ""));
                    resourceItem.setHudongType(resJsonObj.optString("hudongtype", ""));
                    resourceItem.setParId(resJsonObj.optString("parid", ""));
                    // The same id goes into channelId for a channel reply or into cateId for a
                    // module reply; the repository later filters on whichever was set.
                    if (isChannel) {
                        resourceItem.setChannelId(id);
                    } else {
                        resourceItem.setCateId(id);
                    }

                    resourceItem.setHudongUrl(resJsonObj.optString("hudongurl", ""));
                    resourceItem.setLightAppType(resJsonObj.optString("lightapptype", ""));
                    resourceItem.setLightAppUrl(resJsonObj.optString("lightappurl", ""));
                    resourceItem.setResourceType(resJsonObj.optString("resourcetype", ""));
                    resourceItem.setCateImgUrl(resJsonObj.optString("cateimgurl", ""));
                    resourceItem.setIsLogin(resJsonObj.optString("islogin", ""));
                    resourceItem.setBannerId(resJsonObj.optString("bannerid", ""));
                    resourceItem.setOrderId(resJsonObj.optInt("orderid", 0));
                    resourceItem.setWeiboType(resJsonObj.optString("weibotype", ""));
                    // Defaults differ by field: iscomment falls back to 1, issearch and orderid to
                    // 0, and showtype and isshowtopview to "0".
                    resourceItem.setIsComment(resJsonObj.optInt("iscomment", 1));
                    resourceItem.setIsSearch(resJsonObj.optInt("issearch", 0));
                    resourceItem.setTime(resJsonObj.optString("time", ""));
                    resourceItem.setIsShowTopView(resJsonObj.optString("isshowtopview", "0"));
                    resourceItem.setShowType(resJsonObj.optString("showtype", "0"));
                    // Position decides the top mark. With tabCount at 4, entries 0 to 3 of a
                    // channel reply get "1" and entry 4 onward gets "0"; category replies always
                    // get "0".
                    if (isChannel && i < AppConfig.tabCount) {
                        resourceItem.setIsTop("1");
                    } else {
                        resourceItem.setIsTop("0");
                    }
                    resourceItems.add(resourceItem);
                }
                response.setResources(resourceItems);
            }catch (Exception e){
                // A parse failure is only logged. The response is still returned, with the flag if
                // it was read and with resources left null.
                e.printStackTrace();
            }
        }else {
            return null;
        }

        return response;
    }
}
