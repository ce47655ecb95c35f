/*
 * Turns an info-list JSON answer into resource groups, each holding the entries of one resource.
 * An answer carrying a non-null "modecode" becomes a single group that holds only the message. Any
 * other answer is read from its "resource" array: one group per element, and one entry per element
 * of that element's "resourcetitle" array. Any parse error is printed, and the groups completed up
 * to that point are returned.
 */
package com.eldero.android.product.component.info;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class InfoParser {
    public List<ResourceGroup> parseResourceGroups(String jsonStr) {
        List<ResourceGroup> list = new ArrayList<>();
        try {
            JSONObject rootObj = new JSONObject(jsonStr);
            // isNull is true both for a missing key and for an explicit JSON null, so only a
            // present, non-null modecode takes this branch.
            if (!rootObj.isNull("modecode")) {
                ResourceGroup group = new ResourceGroup();
                group.setMessage(rootObj.optString("message", ""));
                list.add(group);
                return list;
            } else {
                JSONArray array = rootObj.optJSONArray("resource");
                // optJSONArray gives null when "resource" is missing or is not an array; the
                // length() call then throws into the catch below, and the result is an empty list.
                for (int i = 0; i < array.length(); i++) {
                    ResourceGroup group = new ResourceGroup();
                    List<InfoEntry> items = new ArrayList<>();
                    // Each element is re-parsed from its text form; an element that is not a JSON
                    // object throws and ends parsing here, dropping the group in progress.
                    JSONObject resourceObj = new JSONObject(array.get(i).toString());
                    String resourceId = resourceObj.optString("resourceid", "");
                    String resName = resourceObj.optString("resname", "");
                    resourceObj.optString("createtime", "");
                    // The flag is read from the root object, not the resource, so every group of
                    // one answer carries the same flag.
                    group.setFlag(rootObj.optString("flag", ""));
                    group.setInfoNum(resourceObj.optString("infonum", ""));
                    JSONArray titleArray = resourceObj.optJSONArray("resourcetitle");
                    for (int j = 0; j < titleArray.length(); j++) {
                        InfoEntry item = new InfoEntry();
                        JSONObject titleObj = new JSONObject(titleArray.get(j).toString());
                        // Every entry is marked category "c", the value the repository's queries
                        // filter on.
                        item.setCategory("c");
                        item.setResourceId(resourceId);
                        item.setResName(resName);
                        item.setTitleId(titleObj.optString("titleid", ""));
                        item.setTitleText(titleObj.optString("titletext", ""));
                        // All spaces are removed from the subtitle, not just the outer ones: "a b
                        // c" becomes "abc".
                        item.setSubTitle(titleObj.optString("titlesubtext", "").replaceAll(" ", ""));
                        item.setTime(titleObj.optString("time", ""));
                        item.setSource(titleObj.optString("source", ""));
                        item.setOrderId(titleObj.optInt("orderid", 0));
                        item.setImageUrl(titleObj.optString("imageurl", ""));
                        item.setUrl(titleObj.optString("url", ""));
                        item.setTopId(titleObj.optInt("topid", 0));
                        item.setPoiLocation(titleObj.optString("poilocation", ""));
                        item.setPoiType(titleObj.optString("poitype", ""));
                        item.setAddress(titleObj.optString("address", ""));
                        item.setInfoType(titleObj.optString("infotype", ""));
                        item.setListType(titleObj.optString("listtype", ""));
                        item.setZTid(titleObj.optString("ztid", ""));
                        item.setZName(titleObj.optString("zname", ""));
                        item.setCommentCount(titleObj.optInt("commentcount", 0));
                        // Unlike the other numbers, a missing iscomment defaults to 1, not 0.
                        item.setIsComment(titleObj.optInt("iscomment", 1));
                        item.setAudioTime(titleObj.optString("audiotime", ""));
                        item.setAudioUrl(titleObj.optString("audiourl", ""));
                        item.setTagName(titleObj.optString("tagname", ""));
                        item.setTagColor(titleObj.optString("tagcolor", ""));
                        items.add(item);
                    }
                    group.setItems(items);
                    list.add(group);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
