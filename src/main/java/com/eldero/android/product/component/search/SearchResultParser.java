/*
 * Turns the search endpoint's JSON text into a flat list of InfoEntry. The top object is either an
 * error with modecode and message, whose message is shown as a toast, or a resource array. Each
 * resource holds an id, a name and a resourcetitle array, and every title becomes one entry tagged
 * with its resource. The method never returns null: missing arrays give an empty list, and a parse
 * exception is printed and ends parsing with the entries built so far.
 */
package com.eldero.android.product.component.search;

import com.eldero.android.complat.utils.ToastUtils;
import com.eldero.android.product.component.info.InfoEntry;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchResultParser {
    public ArrayList<InfoEntry> parseSearchResults(String searchInfolistJsonStr){
        ArrayList<InfoEntry> infoList = new ArrayList<InfoEntry>();
        try {
            JSONObject json = new JSONObject(searchInfolistJsonStr);
            // Both keys must be present and non-null; with only one of them, the resource array is
            // still read.
            if (!json.isNull("modecode") && !json.isNull("message")) {
                String message = json.getString("message");
                ToastUtils.showShort(message);
                return infoList;
            }
            if (!json.isNull("resource")) {
                JSONArray resourceJa = json.optJSONArray("resource");
                if (resourceJa != null && resourceJa.length() > 0) {
                    for (int j = 0; j < resourceJa.length(); j++) {
                        // Each element is parsed again from its string form, so an element that is
                        // not an object throws and ends the loop.
                        JSONObject resourceJo = new JSONObject(resourceJa.get(j).toString());
                        String resId = resourceJo.optString("resourceid", "");
                        String resName = resourceJo.optString("resname", "");
                        JSONArray titleJa =  resourceJo.optJSONArray("resourcetitle");
                        if (titleJa != null && titleJa.length() > 0) {
                            for (int i = 0; i < titleJa.length(); i++) {
                                InfoEntry infoEntry = new InfoEntry();
                                JSONObject object = new JSONObject(titleJa.get(i).toString());
                                // Every search entry gets category "c", and its resource id and
                                // name come from the enclosing resource.
                                infoEntry.setCategory("c");
                                infoEntry.setResourceId(resId);
                                infoEntry.setResName(resName);
                                infoEntry.setTitleId(object.optString("titleid", ""));
                                infoEntry.setTitleText(object.optString("titletext", ""));
                                infoEntry.setSubTitle(object.optString("titlesubtext", "")
                                        .replaceAll(" ", ""));
                                infoEntry.setTime(object.optString("time", ""));
                                infoEntry.setSource(object.optString("source", ""));
                                // Missing or non-numeric int fields fall back to the given
                                // default.
                                infoEntry.setOrderId(object.optInt("orderid", 0));
                                infoEntry.setImageUrl(object.optString("imageurl", ""));
                                infoEntry.setUrl(object.optString("url", ""));
                                infoEntry.setTopId(object.optInt("topid", 0));//置顶ID
                                infoEntry.setPoiLocation(object.optString("poilocation", ""));
                                infoEntry.setPoiType(object.optString("poitype", ""));
                                infoEntry.setAddress(object.optString("address", ""));
                                infoEntry.setInfoType(object.optString("infotype", ""));
                                infoEntry.setListType(object.optString("listtype", ""));
                                infoEntry.setZTid(object.optString("ztid", ""));//专题ID
                                infoEntry.setZName(object.optString("zname", ""));//专题名称
                                infoEntry.setCommentCount(object.optInt("commentcount", 0));
                                // iscomment is the one field that defaults to 1 instead of 0 or
                                // empty.
                                infoEntry.setIsComment(object.optInt("iscomment", 1));
                                infoEntry.setAudioTime(object.optString("audiotime", ""));
                                infoEntry.setAudioUrl(object.optString("audiourl", ""));
                                infoEntry.setTagName(object.optString("tagname", ""));
                                infoEntry.setTagColor(object.optString("tagcolor", ""));
                                infoList.add(infoEntry);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // The exception is only printed and the caller still gets the partial list; for
            // example, if the third title fails, two entries come back.
            e.printStackTrace();
        }
        return infoList;
    }

}
