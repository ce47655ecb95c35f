/*
 * Holds one policy entry's code, id, title, publish time and read flag through plain getters and
 * setters. @Keep stops code shrinking from removing or renaming the class and its members.
 */
package com.eldero.android.product.appproject.policy;

import android.support.annotation.Keep;

@Keep
public class PolicyBean {

    private String policyCode;
    private String policyId;
    private String policyTitle;
    private String publishTime;
    /**
     * The accessors for this flag are isRead() and setRead().
     */
    private boolean isRead;


    public String getPolicyCode() {
        return policyCode;
    }

    public String getPolicyId() {
        return policyId;
    }

    public String getPolicyTitle() {
        return policyTitle;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setPolicyCode(String policyCode) {
        this.policyCode = policyCode;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

    public void setPolicyTitle(String policyTitle) {
        this.policyTitle = policyTitle;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setRead(boolean read) {
        isRead = read;
    }
}
