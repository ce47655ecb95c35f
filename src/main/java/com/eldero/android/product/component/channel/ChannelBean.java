/*
 * Holds one channel's server-side settings as twenty String fields that travel between components
 * as a Parcelable. Instances come from the channel DAO in ChannelPresenter or from a parsed
 * FirstEntity in ChannelResponseCallback, and HomeCenterFragment reads the picture and name of
 * each to build its tabs. Parceling writes every field in one fixed order in writeToParcel and
 * reads them back in the same order in the Parcel constructor. ChannelBeanCreator links the two.
 * The @Keep annotation asks code shrinking to keep the class.
 */
package com.eldero.android.product.component.channel;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

/**
 * 栏目信息
 */
@Keep
public class ChannelBean implements Parcelable {
    private String id;// 栏目id
    private String havenew;// 是否有新消息
    private String channeltype;// 栏目分类
    private String firstpic;// 栏目图标
    private String name;// 栏目名称
    private String orderid;// 栏目排序
    private String coltype;// 跳转类型
    private String type;// 栏目类型
    private String islogin;// 是否需要登录
    private String hudongtype;// 互动类型
    private String hudongurl;// 互动链接
    private String inventtype;
    private String hudongname;// 互动名称
    private String remark;// 备注
    private String cateimgurl;// 栏目图片地址
    private String lightappurl;// 轻应用地址
    private String issearch;// 是否可搜索
    private String bannerid;// Banner编号
    private String weibotype;// 微博类型
    private String commontype;

    /**
     * Leaves every field null until setters or reflection fill it in.
     */
    public ChannelBean() {
    }

    /**
     * Arguments are assigned one-to-one in declaration order, so callers must pass all twenty
     * Strings positionally in that same order.
     */
    public ChannelBean(String id, String havenew, String channeltype, String firstpic, String name, String orderid, String coltype, String type, String islogin, String hudongtype, String hudongurl, String inventtype, String hudongname, String remark, String cateimgurl, String lightappurl, String issearch, String bannerid, String weibotype, String commontype) {
        this.id = id;
        this.havenew = havenew;
        this.channeltype = channeltype;
        this.firstpic = firstpic;
        this.name = name;
        this.orderid = orderid;
        this.coltype = coltype;
        this.type = type;
        this.islogin = islogin;
        this.hudongtype = hudongtype;
        this.hudongurl = hudongurl;
        this.inventtype = inventtype;
        this.hudongname = hudongname;
        this.remark = remark;
        this.cateimgurl = cateimgurl;
        this.lightappurl = lightappurl;
        this.issearch = issearch;
        this.bannerid = bannerid;
        this.weibotype = weibotype;
        this.commontype = commontype;
    }

    public String getIssearch() {
        return issearch;
    }

    public void setIssearch(String issearch) {
        this.issearch = issearch;
    }

    public String getLightappurl() {
        return lightappurl;
    }

    public void setLightappurl(String lightappurl) {
        this.lightappurl = lightappurl;
    }

    public String getCateimgurl() {
        return cateimgurl;
    }

    public void setCateimgurl(String cateimgurl) {
        this.cateimgurl = cateimgurl;
    }

    public String getInventtype() {
        return inventtype;
    }

    public void setInventtype(String inventtype) {
        this.inventtype = inventtype;
    }

    public String getHudongname() {
        return hudongname;
    }

    public void setHudongname(String hudongname) {
        this.hudongname = hudongname;
    }

    public String getHudongurl() {
        return hudongurl;
    }

    public void setHudongurl(String hudongurl) {
        this.hudongurl = hudongurl;
    }

    public String getHudongtype() {
        return hudongtype;
    }

    public void setHudongtype(String hudongtype) {
        this.hudongtype = hudongtype;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChanneltype() {
        return channeltype;
    }

    public void setChanneltype(String channeltype) {
        this.channeltype = channeltype;
    }

    public String getFirstpic() {
        return firstpic;
    }

    public void setFirstpic(String firstpic) {
        this.firstpic = firstpic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getColtype() {
        return coltype;
    }

    public void setColtype(String coltype) {
        this.coltype = coltype;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWeibotype() {
        return weibotype;
    }

    public void setWeibotype(String weibotype) {
        this.weibotype = weibotype;
    }

    public String getHavenew() {
        return havenew;
    }

    public void setHavenew(String havenew) {
        this.havenew = havenew;
    }

    public String getIslogin() {
        return islogin;
    }

    public void setIslogin(String islogin) {
        this.islogin = islogin;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBannerid() {
        return bannerid;
    }

    public void setBannerid(String bannerid) {
        this.bannerid = bannerid;
    }

    public String getCommontype() {
        return commontype;
    }

    public void setCommontype(String commontype) {
        this.commontype = commontype;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Moving, adding or dropping a
     * field on only one side shifts every later value, for example putting the name into orderid,
     * without any error. A field written as null reads back as null.
     */
    protected ChannelBean(Parcel in) {
        id = in.readString();
        havenew = in.readString();
        channeltype = in.readString();
        firstpic = in.readString();
        name = in.readString();
        orderid = in.readString();
        coltype = in.readString();
        type = in.readString();
        islogin = in.readString();
        hudongtype = in.readString();
        hudongurl = in.readString();
        inventtype = in.readString();
        hudongname = in.readString();
        remark = in.readString();
        cateimgurl = in.readString();
        lightappurl = in.readString();
        issearch = in.readString();
        bannerid = in.readString();
        weibotype = in.readString();
        commontype = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to unparcel the class, so it must stay
     * public, static and final.
     */
    public static final Parcelable.Creator<ChannelBean> CREATOR = new ChannelBeanCreator();

    @Override
    public int describeContents() {
        // Zero marks that the parcel holds no file descriptors, which is true because only Strings
        // are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format shared with the Parcel constructor. Any new field must be
        // appended here and read at the same position there.
        dest.writeString(id);
        dest.writeString(havenew);
        dest.writeString(channeltype);
        dest.writeString(firstpic);
        dest.writeString(name);
        dest.writeString(orderid);
        dest.writeString(coltype);
        dest.writeString(type);
        dest.writeString(islogin);
        dest.writeString(hudongtype);
        dest.writeString(hudongurl);
        dest.writeString(inventtype);
        dest.writeString(hudongname);
        dest.writeString(remark);
        dest.writeString(cateimgurl);
        dest.writeString(lightappurl);
        dest.writeString(issearch);
        dest.writeString(bannerid);
        dest.writeString(weibotype);
        dest.writeString(commontype);
    }
}
