/*
 * Holds one demand record: an id plus ten text fields such as title, answer, state and dates, read
 * through getters and settable one by one after the no-argument constructor. It is Parcelable so
 * it can travel in an Intent extra. writeToParcel writes the id, then the strings in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * @Keep stops the code shrinker from removing or renaming the class.
 */
package com.eldero.android.product.appproject.demand;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

@Keep
public class DemandBean implements Parcelable {
    private int id;
    private String transactno;//编号
    private String querycode;//查询码
    private String title;//标题
    private String opinion;//回答
    private String updatetime;//回答时间
    private String statenum;//状态码
    private String state;//状态
    private String submitdate;//提交时间
    private String groupname;//单位
    private String satisfy;//评价
    /**
     * Reads in exactly the order writeToParcel writes: the int id first, then transactno through
     * satisfy; swapping any two reads would put one field's text into another.
     */
    protected DemandBean(Parcel in) {
        id = in.readInt();
        transactno = in.readString();
        querycode = in.readString();
        title = in.readString();
        opinion = in.readString();
        updatetime = in.readString();
        statenum = in.readString();
        state = in.readString();
        submitdate = in.readString();
        groupname = in.readString();
        satisfy = in.readString();
    }

    /**
     * Android looks up this public static field to rebuild instances from a Parcel;
     * DemandBeanCreator does the actual work.
     */
    public static final Creator<DemandBean> CREATOR = new DemandBeanCreator();

    public int getId() {
        return id;
    }

    public String getOpinion() {
        return opinion;
    }

    public String getQuerycode() {
        return querycode;
    }

    public String getSatisfy() {
        return satisfy;
    }

    public String getState() {
        return state;
    }

    public String getStatenum() {
        return statenum;
    }

    public String getSubmitdate() {
        return submitdate;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public String getTransactno() {
        return transactno;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setTransactno(String transactno) {
        this.transactno = transactno;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public void setQuerycode(String querycode) {
        this.querycode = querycode;
    }

    public void setSatisfy(String satisfy) {
        this.satisfy = satisfy;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatenum(String statenum) {
        this.statenum = statenum;
    }

    public void setSubmitdate(String submitdate) {
        this.submitdate = submitdate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }
    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors or other special objects.
        return 0;
    }
    public DemandBean() {
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay in step with the Parcel constructor, so a new field has to be added
        // at the same place in both.
        dest.writeInt(id);
        dest.writeString(transactno);
        dest.writeString(querycode);
        dest.writeString(title);
        dest.writeString(opinion);
        dest.writeString(updatetime);
        dest.writeString(statenum);
        dest.writeString(state);
        dest.writeString(submitdate);
        dest.writeString(groupname);
        dest.writeString(satisfy);
    }
}
