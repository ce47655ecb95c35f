/*
 * Plain mutable holder for one light-app record. Each of its twelve private fields is filled
 * either all at once through the twelve-argument constructor or one at a time through its setter,
 * and read back through its getter. Nothing here checks or converts a value, so any field may be
 * null, including the boxed appId.
 */
package com.eldero.android.product.component.lightapp;

public class LightAppInfo {
    private String title;
    private String subtitle;
    private String coverUrl;
    private String iconUrl;
    private String linkUrl;
    private String appKey;
    private String remark;
    private String version;
    /**
     * Boxed Long, so an absent id stays null instead of defaulting to 0, and getAppId can return
     * null.
     */
    private Long appId;
    private String type;
    /**
     * Kept as text; nothing here parses or checks its format.
     */
    private String createTime;
    private String author;

    /**
     * Leaves every field null so the record can be filled through setters.
     */
    public LightAppInfo() {
    }

    /**
     * The parameter order differs from the field declaration order, with appId first and appKey
     * last. Eleven of the parameters are Strings, so arguments swapped by position still compile,
     * and callers must be checked by name.
     */
    public LightAppInfo(Long appId, String title, String coverUrl, String subtitle, String type, String linkUrl,
                        String version, String remark, String author, String createTime, String iconUrl,
                        String appKey) {
        this.appId = appId;
        this.title = title;
        this.coverUrl = coverUrl;
        this.subtitle = subtitle;
        this.type = type;
        this.linkUrl = linkUrl;
        this.version = version;
        this.remark = remark;
        this.author = author;
        this.createTime = createTime;
        this.iconUrl = iconUrl;
        this.appKey = appKey;
    }

    public void setAppId(Long id) {
        this.appId = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setIconUrl(String url) {
        this.iconUrl = url;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public Long getAppId() {
        return appId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return this.version;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return this.appKey;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
