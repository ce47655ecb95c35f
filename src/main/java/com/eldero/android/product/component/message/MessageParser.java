/*
 * Turns a message-list JSON response into ResourceGroup objects, each holding the InfoEntry items
 * built from its resourcetitle array. A response with a non-null modecode yields a single group
 * that carries only the message text. Any parse error is printed and swallowed, so callers never
 * see an exception. Instead they receive the groups completed before the error, possibly none.
 */
package com.eldero.android.product.component.message;

import com.eldero.android.product.component.info.InfoEntry;
import com.eldero.android.product.component.info.ResourceGroup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageParser {

    /**
     * The result is never null. An empty list means there were no resources, the body was
     * unreadable, or the first group failed.
     */
    public List<ResourceGroup> parseMessages(String jsonStr) {
        List<ResourceGroup> resourceGroupList = new ArrayList<>();
        try {
            JSONObject root = new JSONObject(jsonStr);
            // 带有modecode时只返回提示信息
            if (!root.isNull("modecode")) {
                ResourceGroup resourceGroup = new ResourceGroup();
                resourceGroup.setMessage(root.optString("message", ""));
                resourceGroupList.add(resourceGroup);
            } else {
                // optJSONArray returns null when resource is absent; length() then throws, and the
                // catch returns an empty list.
                JSONArray resource = root.optJSONArray("resource");
                for (int a = 0; a < resource.length(); a++) {
                    ResourceGroup resourceGroup = new ResourceGroup();
                    List<InfoEntry> infoEntryList = new ArrayList<>();
                    // Each element is re-parsed from its string form, so an element that is not an
                    // object throws and ends the parse.
                    JSONObject jsonObject = new JSONObject(resource.get(a).toString());
                    String resourceId = jsonObject.optString("resourceid", "");
                    String resName = jsonObject.optString("resname", "");
                    String createTime = jsonObject.optString("createtime", "");
                    // The flag is read from the root rather than the group, so every group gets
                    // the same value.
                    String flag = root.optString("flag", "");
                    String infoNum = jsonObject.optString("infonum", "");
                    resourceGroup.setFlag(flag);
                    resourceGroup.setInfoNum(infoNum);

                    JSONArray resourcetitle = jsonObject.optJSONArray("resourcetitle");
                    // A group without resourcetitle makes length() throw on null, which ends the
                    // whole parse at this group.
                    for (int i = 0; i < resourcetitle.length(); i++) {
                        JSONObject resourcetitleObject = new JSONObject(resourcetitle.get(i).toString());
                        InfoEntry infoEntry = new InfoEntry();
                        // Category m marks message entries; both the local cache query and the
                        // refresh delete select rows by it.
                        infoEntry.setCategory("m");
                        infoEntry.setResourceId(resourceId);
                        infoEntry.setResName(resName);
                        infoEntry.setTitleId(resourcetitleObject.optString("titleid", ""));
                        infoEntry.setTitleText(resourcetitleObject.optString("titletext", ""));
                        // All spaces are removed, so for example "a b c" becomes "abc".
                        infoEntry.setSubTitle(resourcetitleObject.optString("titlesubtext", "").replaceAll(" ", ""));
                        infoEntry.setTime(resourcetitleObject.optString("time", ""));
                        // The sendtime lands in remark, where MessageActivity reads it from the
                        // last item as the load-more cursor.
                        infoEntry.setRemark(resourcetitleObject.optString("sendtime", ""));
                        infoEntry.setSource(resourcetitleObject.optString("source", ""));
                        infoEntry.setOrderId(resourcetitleObject.optInt("orderid", 0));
                        infoEntry.setImageUrl(resourcetitleObject.optString("imageurl", ""));
                        infoEntry.setUrl(resourcetitleObject.optString("url", ""));
                        infoEntry.setTopId(resourcetitleObject.optInt("topid", 0));
                        infoEntry.setPoiLocation(resourcetitleObject.optString("poilocation", ""));
                        infoEntry.setPoiType(resourcetitleObject.optString("poitype", ""));
                        infoEntry.setAddress(resourcetitleObject.optString("address", ""));
                        infoEntry.setInfoType(resourcetitleObject.optString("infotype", ""));
                        infoEntry.setListType(resourcetitleObject.optString("listtype", ""));
                        infoEntry.setZTid(resourcetitleObject.optString("ztid", ""));
                        infoEntry.setZName(resourcetitleObject.optString("zname", ""));
                        infoEntry.setCommentCount(resourcetitleObject.optInt("commentcount", 0));
                        // Defaults to 1 when absent, unlike the other integer fields here, which
                        // default to 0.
                        infoEntry.setIsComment(resourcetitleObject.optInt("iscomment", 1));
                        infoEntry.setAudioTime(resourcetitleObject.optString("audiotime", ""));
                        infoEntry.setAudioUrl(resourcetitleObject.optString("audiourl", ""));
                        infoEntry.setTagName(resourcetitleObject.optString("tagname", ""));
                        infoEntry.setTagColor(resourcetitleObject.optString("tagcolor", ""));
                        infoEntryList.add(infoEntry);
                    }
                    resourceGroup.setItems(infoEntryList);
                    resourceGroupList.add(resourceGroup);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resourceGroupList;
    }
}
