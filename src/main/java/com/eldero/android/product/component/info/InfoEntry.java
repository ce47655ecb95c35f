/*
 * Holds one content item (ids, titles, media urls, location, comment counts and tag styling),
 * stored through AppManager's info DAO and passed between Android components as a Parcelable.
 * writeToParcel and the protected Parcel constructor must keep the same field order, because a
 * Parcel carries no field names; EntryCreator reaches that constructor through CREATOR. The
 * category field splits rows in the shared table: CollectRepository writes and queries "f", and
 * ResourceListCallback deletes "c" rows before inserting. The three boolean flags travel through a
 * Parcel as bytes.
 */
package com.eldero.android.product.component.info;

import android.os.Parcel;
import android.os.Parcelable;

public class InfoEntry implements Parcelable {
    /**
     * Boxed Long so it can be null; writeToParcel uses writeValue for it, which keeps a null,
     * unlike the int fields.
     */
    private Long id;
    private String titleId;
    private String resourceId;
    private String resName;
    private String titleText;
    private String subTitle;
    private String author;
    private String imageUrl;
    private String source;
    private String time;
    private String url;
    private String orgName;
    private String unitName;
    /**
     * The int fields default to 0 and go through writeInt/readInt, so they can never come back
     * null after a parcel round trip.
     */
    private int topId;
    private int orderId;
    private String poiType;
    private String poiLocation;
    private String address;
    private String infoType;
    private String listType;
    private String zTid;
    private String zName;
    private int commentCount;
    /**
     * Kept as an int, not a boolean; it is copied and parcelled as a number.
     */
    private int isComment;
    private String remark;
    /**
     * CollectRepository.saveCollect stores System.currentTimeMillis() here as a decimal string,
     * for example "1234567" for 1234567 ms.
     */
    private String saveTime;
    /**
     * "f" rows are the ones CollectRepository reads, adds and deletes; "c" rows are the ones
     * ResourceListCallback deletes per resource id before inserting a fresh list.
     */
    private String category;
    private String audioTitle;
    private String audioUrl;
    private String audioTime;
    private String tagColor;
    private String tagName;
    /**
     * checked, flagged and playing are not parameters of the full constructor, so entries built
     * through it start with all three false.
     */
    private boolean checked = false;
    /**
     * No initializer and no accessor in this class, so it is false unless the Parcel constructor
     * reads a non-zero byte for it.
     */
    private boolean flagged;
    /**
     * Public and mutable, unlike every other field, so callers can change it without a setter.
     */
    public boolean playing = false;
    /**
     * Android looks up this static field by name when it rebuilds entries from a Parcel.
     */
    public static final Creator<InfoEntry> CREATOR = new EntryCreator();

    public String getTime() {
        return this.time;
    }

    public void setZTid(String zTid) {
        this.zTid = zTid;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public int getTopId() {
        return this.topId;
    }

    public String getUrl() {
        return this.url;
    }

    public String getZName() {
        return this.zName;
    }

    public String getZTid() {
        return this.zTid;
    }

    public String getAddress() {
        return this.address;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAudioTime() {
        return this.audioTime;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public void setAudioTime(String audioTime) {
        this.audioTime = audioTime;
    }

    public String getAudioUrl() {
        return this.audioUrl;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getSaveTime() {
        return this.saveTime;
    }

    public void setTopId(int topId) {
        this.topId = topId;
    }

    /**
     * Leaves every reference field null and every number 0; CollectRepository.copyEntry starts
     * from it.
     */
    public InfoEntry() {
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public int getCommentCount() {
        return this.commentCount;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgName() {
        return this.orgName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getUnitName() {
        return this.unitName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Long getId() {
        return this.id;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    /**
     * The value may hold several urls joined by commas; ResourceListCallback keeps only the text
     * before the first comma.
     */
    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public String getTitleId() {
        return this.titleId;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public String getInfoType() {
        return this.infoType;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    public String getTitleText() {
        return this.titleText;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getIsComment() {
        return this.isComment;
    }

    public void setPoiLocation(String poiLocation) {
        this.poiLocation = poiLocation;
    }

    public String getListType() {
        return this.listType;
    }

    public void setPoiType(String poiType) {
        this.poiType = poiType;
    }

    public String getCategory() {
        return this.category;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public int getOrderId() {
        return this.orderId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getPoiLocation() {
        return this.poiLocation;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPoiType() {
        return this.poiType;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getResName() {
        return this.resName;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getResourceId() {
        return this.resourceId;
    }

    public void setTagColor(String tagColor) {
        this.tagColor = tagColor;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setAudioTitle(String audioTitle) {
        this.audioTitle = audioTitle;
    }

    public String getSource() {
        return this.source;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getAuthor() {
        return this.author;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTagColor() {
        return this.tagColor;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getAudioTitle() {
        return this.audioTitle;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTagName() {
        return this.tagName;
    }

    public void setZName(String zName) {
        this.zName = zName;
    }

    /**
     * Writes fields in exactly the order the Parcel constructor reads them. A new field must be
     * added at the same position in both, or every later read shifts onto the wrong value.
     * writeString accepts null strings.
     */
    public void writeToParcel(Parcel dst, int flags) {
        dst.writeValue(this.id);
        dst.writeString(this.titleId);
        dst.writeString(this.resourceId);
        dst.writeString(this.resName);
        dst.writeString(this.titleText);
        dst.writeString(this.subTitle);
        dst.writeString(this.author);
        dst.writeString(this.imageUrl);
        dst.writeString(this.source);
        dst.writeString(this.time);
        dst.writeString(this.url);
        dst.writeString(this.orgName);
        dst.writeString(this.unitName);
        dst.writeInt(this.topId);
        dst.writeInt(this.orderId);
        dst.writeString(this.poiType);
        dst.writeString(this.poiLocation);
        dst.writeString(this.address);
        dst.writeString(this.infoType);
        dst.writeString(this.listType);
        dst.writeString(this.zTid);
        dst.writeString(this.zName);
        dst.writeInt(this.commentCount);
        dst.writeInt(this.isComment);
        dst.writeString(this.remark);
        dst.writeString(this.saveTime);
        dst.writeString(this.category);
        dst.writeString(this.audioTitle);
        dst.writeString(this.audioUrl);
        dst.writeString(this.audioTime);
        dst.writeString(this.tagColor);
        dst.writeString(this.tagName);
        // Booleans are packed as one byte each, 1 for true and 0 for false.
        dst.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dst.writeByte(this.flagged ? (byte) 1 : (byte) 0);
        dst.writeByte(this.playing ? (byte) 1 : (byte) 0);
    }

    protected InfoEntry(Parcel in) {
        // Both assignments are overwritten by the reads at the end, so the parcel decides all
        // three flags.
        this.checked = false;
        this.playing = false;
        // readValue returns the boxed Long, or null, as written by writeValue; the cast fails if a
        // different type sits at this position.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.titleId = in.readString();
        this.resourceId = in.readString();
        this.resName = in.readString();
        this.titleText = in.readString();
        this.subTitle = in.readString();
        this.author = in.readString();
        this.imageUrl = in.readString();
        this.source = in.readString();
        this.time = in.readString();
        this.url = in.readString();
        this.orgName = in.readString();
        this.unitName = in.readString();
        this.topId = in.readInt();
        this.orderId = in.readInt();
        this.poiType = in.readString();
        this.poiLocation = in.readString();
        this.address = in.readString();
        this.infoType = in.readString();
        this.listType = in.readString();
        this.zTid = in.readString();
        this.zName = in.readString();
        this.commentCount = in.readInt();
        this.isComment = in.readInt();
        this.remark = in.readString();
        this.saveTime = in.readString();
        this.category = in.readString();
        this.audioTitle = in.readString();
        this.audioUrl = in.readString();
        this.audioTime = in.readString();
        this.tagColor = in.readString();
        this.tagName = in.readString();
        // Any non-zero byte counts as true; writeToParcel itself only writes 1 or 0.
        this.checked = in.readByte() != (byte) 0;
        this.flagged = in.readByte() != (byte) 0;
        this.playing = in.readByte() != (byte) 0;
    }

    /**
     * Takes every field except checked, flagged and playing, in field declaration order. Mixing
     * up adjacent String parameters compiles but stores values in the wrong fields.
     */
    public InfoEntry(Long id, String titleId, String resourceId, String resName, String titleText, String subTitle, String author, String imageUrl, String source, String time, String url, String orgName, String unitName, int topId, int orderId, String poiType, String poiLocation, String address, String infoType, String listType, String zTid, String zName, int commentCount, int isComment, String remark, String saveTime, String category, String audioTitle, String audioUrl, String audioTime, String tagColor, String tagName) {
        // checked and playing are set to false here; flagged keeps Java's default of false.
        this.checked = false;
        this.playing = false;
        this.id = id;
        this.titleId = titleId;
        this.resourceId = resourceId;
        this.resName = resName;
        this.titleText = titleText;
        this.subTitle = subTitle;
        this.author = author;
        this.imageUrl = imageUrl;
        this.source = source;
        this.time = time;
        this.url = url;
        this.orgName = orgName;
        this.unitName = unitName;
        this.topId = topId;
        this.orderId = orderId;
        this.poiType = poiType;
        this.poiLocation = poiLocation;
        this.address = address;
        this.infoType = infoType;
        this.listType = listType;
        this.zTid = zTid;
        this.zName = zName;
        this.commentCount = commentCount;
        this.isComment = isComment;
        this.remark = remark;
        this.saveTime = saveTime;
        this.category = category;
        this.audioTitle = audioTitle;
        this.audioUrl = audioUrl;
        this.audioTime = audioTime;
        this.tagColor = tagColor;
        this.tagName = tagName;
    }
}
