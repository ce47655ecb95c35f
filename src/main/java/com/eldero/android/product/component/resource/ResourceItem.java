/*
 * Holds one resource or category entry as it is stored in the local resource table and shown by
 * the view, and lets it travel between Android components as a Parcel. The parser fills it from
 * JSON through the setters, the repository reads and writes it through the DAO, and the presenter
 * passes lists of it to the view. Parcel writing and reading walk the same fields in the same
 * order, with the two lists last. Any field added to one side must be added at the same position
 * on the other.
 */
package com.eldero.android.product.component.resource;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldero.android.product.component.info.InfoEntry;
import com.eldero.android.product.component.lightapp.LightAppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 资源组件数据实体
 *
 */
public class ResourceItem implements Parcelable {

    /**
     * A boxed Long, so it may be null; writeValue and readValue carry that null across a Parcel,
     * which writeLong could not.
     */
    private Long recordId;
    /**
     * String fields start as empty strings, so an item built with the no-argument constructor has
     * no null text. The full constructor and the Parcel constructor may still store null.
     */
    private String resourceId = "";
    private String resourceName = "";
    private String resourceType = "";
    private String commonType = "";
    private String hudongType = "";
    private String inventType = "";
    private String hudongUrl = "";
    private String lightAppType = "";
    private String lightAppUrl = "";
    private String showType = "";
    private String cateImgUrl = "";
    private String isLogin = "";
    private String bannerId = "";
    private String parId = "";
    /**
     * The parser sets only one of channelId and cateId: channelId for channel replies, cateId for
     * module replies. The other keeps its default.
     */
    private String channelId = "";
    private String cateId = "";
    /**
     * Sort key for both local queries; saveResources rewrites it to the item's list position.
     */
    private int orderId;
    private String weiboType = "";
    /**
     * Parsed with a default of 1 when the reply omits it.
     */
    private int isComment;          //是否评论
    private int isSearch;           //是否搜索
    /**
     * Compared as a string with the flag in queryCategories. The parser sets "1" for the first
     * AppConfig.tabCount channel entries and "0" for the rest.
     */
    private String isTop = "1";     //是否置顶
    private String isShowTopView = "0";     //是否显示顶部视图
    private String time;
    private String extraInfo;
    private String extraData;

    /**
     * Neither list is set by the parser or by the full constructor, so both may be null on items
     * built those ways.
     */
    private List<LightAppInfo> lightApps;
    private List<InfoEntry> children;
    public String getTime() {
        return time;
    }

    public String getWeiboType() {
        return weiboType;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setLightApps(List<LightAppInfo> lightApps) {
        this.lightApps = lightApps;
    }

    public List<LightAppInfo> getLightApps() {
        return lightApps;
    }

    public void setChildren(List<InfoEntry> children) {
        this.children = children;
    }

    public void setIsSearch(int isSearch) {
        this.isSearch = isSearch;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public String getBannerId() {
        return bannerId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public String getCateId() {
        return cateId;
    }

    public void setCateImgUrl(String cateImgUrl) {
        this.cateImgUrl = cateImgUrl;
    }

    public String getCateImgUrl() {
        return cateImgUrl;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setCommonType(String commonType) {
        this.commonType = commonType;
    }

    public String getCommonType() {
        return commonType;
    }

    public void setHudongType(String hudongType) {
        this.hudongType = hudongType;
    }

    public String getHudongType() {
        return hudongType;
    }

    public void setHudongUrl(String hudongUrl) {
        this.hudongUrl = hudongUrl;
    }

    public String getHudongUrl() {
        return hudongUrl;
    }

    public void setInventType(String inventType) {
        this.inventType = inventType;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public List<InfoEntry> getChildren() {
        return children;
    }

    public void setIsLogin(String isLogin) {
        this.isLogin = isLogin;
    }

    public String getInventType() {
        return inventType;
    }

    public void setIsShowTopView(String isShowTopView) {
        this.isShowTopView = isShowTopView;
    }

    /**
     * Returns the raw string, such as "1" or "0" as set by the parser, not a boolean.
     */
    public String getIsTop() {
        return isTop;
    }

    public void setLightAppType(String lightAppType) {
        this.lightAppType = lightAppType;
    }

    /**
     * Lower values come first in queryCategories and queryResources.
     */
    public int getOrderId() {
        return orderId;
    }

    public void setLightAppUrl(String lightAppUrl) {
        this.lightAppUrl = lightAppUrl;
    }

    public String getIsLogin() {
        return isLogin;
    }

    public void setParId(String parId) {
        this.parId = parId;
    }

    public int getIsSearch() {
        return isSearch;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getIsShowTopView() {
        return isShowTopView;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getLightAppType() {
        return lightAppType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getLightAppUrl() {
        return lightAppUrl;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public String getParId() {
        return parId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setWeiboType(String weiboType) {
        this.weiboType = weiboType;
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getShowType() {
        return showType;
    }

    public String getExtraData() {
        return extraData;
    }

    /**
     * Used by the parser, which then fills the fields through setters.
     */
    public ResourceItem(){}

    protected ResourceItem(Parcel in) {
        // Read order here must match writeToParcel exactly, since a Parcel has no field names. For
        // example, orderId is the int between isLogin and bannerId on both sides.
        recordId = (Long) in.readValue(Long.class.getClassLoader());
        resourceId = in.readString();
        resourceName = in.readString();
        resourceType = in.readString();
        commonType = in.readString();
        hudongType = in.readString();
        inventType = in.readString();
        hudongUrl = in.readString();
        lightAppType = in.readString();
        lightAppUrl = in.readString();
        showType = in.readString();
        cateImgUrl = in.readString();
        isLogin = in.readString();
        orderId = in.readInt();
        bannerId = in.readString();
        parId = in.readString();
        channelId = in.readString();
        cateId = in.readString();
        weiboType = in.readString();
        isComment = in.readInt();
        isSearch = in.readInt();
        isTop = in.readString();
        isShowTopView = in.readString();
        time = in.readString();
        extraInfo = in.readString();
        extraData = in.readString();
        // readList fills a list it is given, so a new one is made first.
        lightApps = new ArrayList<>();
        in.readList(lightApps, LightAppInfo.class.getClassLoader());

        // Uses InfoEntry.CREATOR to match the writeTypedList call in writeToParcel.
        children = in.createTypedArrayList(InfoEntry.CREATOR);
    }

    /**
     * Takes every stored scalar field in the same order as the Parcel layout and leaves lightApps
     * and children unset. Callers must keep the argument order, since many neighbouring parameters
     * are Strings.
     */
    public ResourceItem(Long recordId, String resourceId, String resourceName,
            String resourceType, String commonType, String hudongType,
            String inventType, String hudongUrl, String lightAppType,
            String lightAppUrl, String showType, String cateImgUrl,
            String isLogin, int orderId, String bannerId, String parId,
            String channelId, String cateId, String weiboType, int isComment,
            int isSearch, String isTop, String isShowTopView, String time,
            String extraInfo, String extraData) {
        this.recordId = recordId;
        this.resourceId = resourceId;
        this.resourceName = resourceName;
        this.resourceType = resourceType;
        this.commonType = commonType;
        this.hudongType = hudongType;
        this.inventType = inventType;
        this.hudongUrl = hudongUrl;
        this.lightAppType = lightAppType;
        this.lightAppUrl = lightAppUrl;
        this.showType = showType;
        this.cateImgUrl = cateImgUrl;
        this.isLogin = isLogin;
        this.orderId = orderId;
        this.bannerId = bannerId;
        this.parId = parId;
        this.channelId = channelId;
        this.cateId = cateId;
        this.weiboType = weiboType;
        this.isComment = isComment;
        this.isSearch = isSearch;
        this.isTop = isTop;
        this.isShowTopView = isShowTopView;
        this.time = time;
        this.extraInfo = extraInfo;
        this.extraData = extraData;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so a null recordId survives the round trip.
        dest.writeValue(recordId);
        dest.writeString(resourceId);
        dest.writeString(resourceName);
        dest.writeString(resourceType);
        dest.writeString(commonType);
        dest.writeString(hudongType);
        dest.writeString(inventType);
        dest.writeString(hudongUrl);
        dest.writeString(lightAppType);
        dest.writeString(lightAppUrl);
        dest.writeString(showType);
        dest.writeString(cateImgUrl);
        dest.writeString(isLogin);
        dest.writeInt(orderId);
        dest.writeString(bannerId);
        dest.writeString(parId);
        dest.writeString(channelId);
        dest.writeString(cateId);
        dest.writeString(weiboType);
        dest.writeInt(isComment);
        dest.writeInt(isSearch);
        dest.writeString(isTop);
        dest.writeString(isShowTopView);
        dest.writeString(time);
        dest.writeString(extraInfo);
        dest.writeString(extraData);
        // The two lists use different encodings. writeList records each element's type, while
        // writeTypedList relies on the reader passing InfoEntry.CREATOR.
        dest.writeList(lightApps);
        dest.writeTypedList(children);
    }

    /**
     * Required by the Parcelable contract; ResourceCreator calls the Parcel constructor.
     */
    public static final Parcelable.Creator<ResourceItem> CREATOR = new ResourceCreator();
}
