/*
 * Carries one article's details as strings and moves them between Android components as a
 * Parcelable. The setters fill it field by field, and the getters expose part of it, with getTitle
 * and getTitleText both returning the same field. writeToParcel and the Parcel constructor write
 * and read all sixteen fields in one fixed order, and CREATOR is the entry Android uses to rebuild
 * an instance from a Parcel. Because every field is a String, a mismatch in that order produces no
 * error, only values landing in the wrong fields.
 */
package com.eldero.android.product.component.article;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Article body of infocontent.do, filled by ArticleParser. The body travels as "titlecontent" and
 * is read back with getContent(); getTitle() reads the title text.
 */
public class ArticleInfo implements Parcelable {
    private String titleId;
    private String titleText;
    private String subTitle;
    private String time;
    private String source;
    /**
     * Holds the article body; getContent is its only reader and setTitleContent its writer.
     */
    private String titleContent;
    private String titleSubText;
    private String url;
    private String downUrl;
    private String commentNum;
    private String readNum;
    private String poiType;
    private String poiLocation;
    private String address;
    private String imageUrl;
    private String errorMessage;

    /**
     * Android looks up this public static field by the name CREATOR to unparcel the class;
     * renaming it or making it non-static breaks unparceling.
     */
    public static final Creator<ArticleInfo> CREATOR = new ArticleInfoCreator();

    public ArticleInfo() {
    }

    /**
     * Package-private so the creator in this package can call it. Fields must be read in exactly
     * the order writeToParcel writes them; for example, swapping subTitle and time here would
     * silently put each value into the other field. Parcel's writeString and readString keep null
     * values as null.
     */
    ArticleInfo(Parcel in) {
        titleId = in.readString();
        titleText = in.readString();
        subTitle = in.readString();
        time = in.readString();
        source = in.readString();
        titleContent = in.readString();
        titleSubText = in.readString();
        url = in.readString();
        downUrl = in.readString();
        commentNum = in.readString();
        readNum = in.readString();
        poiType = in.readString();
        poiLocation = in.readString();
        address = in.readString();
        imageUrl = in.readString();
        errorMessage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any new field must be written here and read in the constructor at the same position.
        dest.writeString(titleId);
        dest.writeString(titleText);
        dest.writeString(subTitle);
        dest.writeString(time);
        dest.writeString(source);
        dest.writeString(titleContent);
        dest.writeString(titleSubText);
        dest.writeString(url);
        dest.writeString(downUrl);
        dest.writeString(commentNum);
        dest.writeString(readNum);
        dest.writeString(poiType);
        dest.writeString(poiLocation);
        dest.writeString(address);
        dest.writeString(imageUrl);
        dest.writeString(errorMessage);
    }

    @Override
    public int describeContents() {
        // 0 because the Parcel carries only strings and no file descriptors.
        return 0;
    }

    public String getContent() {
        return titleContent;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Returns the same titleText as getTitleText.
     */
    public String getTitle() {
        return titleText;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitleContent(String titleContent) {
        this.titleContent = titleContent;
    }

    public void setTitleSubText(String titleSubText) {
        this.titleSubText = titleSubText;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public void setReadNum(String readNum) {
        this.readNum = readNum;
    }

    public void setPoiType(String poiType) {
        this.poiType = poiType;
    }

    public void setPoiLocation(String poiLocation) {
        this.poiLocation = poiLocation;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
