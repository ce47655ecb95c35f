/*
 * Holds the form data that EnterpriseRequests.buildSaveRequest sends: an outer bean holds a
 * ParamsBean, which holds one ResultsBean with every form field. Each level starts with a fresh
 * child object, so getParams().getResults() works on a new bean without setup, and every String
 * field starts as "" rather than null. All three classes are Serializable and marked @Keep, so the
 * whole tree can go through Java serialization and field names survive shrinking. The save request
 * sends only the ResultsBean; the two outer levels are not part of its JSON.
 */
package com.eldero.android.product.component.user.model;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class FrPerfectBean implements Serializable {

    /**
     * Starts non-null so callers can fill fields straight away; after setParams(null),
     * buildSaveRequest would throw a NullPointerException when it calls getResults().
     */
    private ParamsBean params = new ParamsBean();

    public ParamsBean getParams() {
        return params;
    }

    /**
     * Replaces the whole nested tree; the caller's object is stored by reference, so later changes
     * to it show up in this bean.
     */
    public void setParams(ParamsBean params) {
        this.params = params;
    }


    /**
     * Middle layer that only wraps the ResultsBean; it must also be Serializable, since Java
     * serialization of FrPerfectBean fails with NotSerializableException if any referenced object
     * is not.
     */
    @Keep
    public static class ParamsBean implements Serializable {
        /**
         * Created eagerly for the same reason as params: the getter chain used by the save request
         * meets null only if a caller sets it.
         */
        private ResultsBean results = new ResultsBean();

        /**
         * Returns the live object, not a copy, so writing to it changes what the next save sends.
         */
        public ResultsBean getResults() {
            return results;
        }

        /**
         * The object passed here is what buildSaveRequest later writes under the "params" key.
         */
        public void setResults(ResultsBean results) {
            this.results = results;
        }


        /**
         * Flat set of form fields. Gson writes each field under its own name, so renaming a field
         * changes the key the server receives, while getter and setter names have no effect on the
         * JSON.
         */
        @Keep
        public static class ResultsBean implements Serializable {
            /**
             * String fields default to "" because the plain new Gson() used by EnterpriseRequests
             * skips null fields; with "" every key is written even when left blank. The save
             * request carries this uuid inside "params", whereas buildQueryRequest sends its uuid
             * as a top-level key.
             */
            private String uuid = "";
            private String corname = "";
            private String cornumber = "";
            private String apprdate = "";
            private String regcap = "";
            private String opscope = "";
            private String corusername = "";
            /**
             * iid is an int, so it is written as a JSON number, not a quoted string, and it is 0
             * until set, with 0 also sent when nothing was set.
             */
            private  int iid;
            private String corusercardid = "";
            private String corusermobile = "";
            /**
             * sex is an int like iid: serialized as a number and 0 until setSex is called, so a
             * sent 0 cannot be told apart from a value never set.
             */
            private  int sex;
            private String name = "";
            private String cardid = "";
            private String mobile = "";
            private String qyaddress = "";
            private String area = "";
            private String hytype = "";
            private String mainservice = "";
            private String qytype = "";
            /**
             * isvolunteer and the later cwisvolunteer are ints, while the similar-looking
             * isindependent and ismaking are Strings; the type decides whether the JSON value is
             * quoted, so keep each type when editing.
             */
            private  int isvolunteer;
            private String  street = "";
            private String  peoplecount = "";
            private String  qq = "";
            private String  weixin = "";
            private String email = "";
            private String linkaddress = "";
            private String cwname = "";
            private String cwlink = "";
            private String cwpost = "";
            private String cwemail = "";
            /**
             * The three link, mobile and qq groups are nine separate fields rather than a list, so
             * each is its own key, e.g. link2 and mobile2, and a fourth set would need new fields
             * and accessors.
             */
            private String link1 = "";
            private String mobile1 = "";
            private String qq1 = "";
            private String link2 = "";
            private String mobile2 = "";
            private String qq2 = "";
            private String link3 = "";
            private String mobile3 = "";
            private String qq3 = "";
            private String businesstype = "";
            private String scale = "";
            private String ssyq = "";
            private String isindependent = "";
            private String certificate = "";
            private String aptitude = "";
            private String finishsum = "";
            private String ismaking = "";
            private String makingsum = "";
            private String maketype = "";
            private String smallcount = "";
            private String profitandloss = "";
            private String property = "";
            private String debt = "";
            /**
             * theyearbeforelast and the lastyear fields are Strings, so any figure is sent exactly
             * as entered, with no numeric parsing or validation in this class.
             */
            private String theyearbeforelast = "";
            private String lastyearincome = "";
            private String lastyearexport = "";
            private String lastyearprofit = "";
            private String lastyearrevenue = "";
            /**
             * Declared last but handled like the other ints: a number defaulting to 0.
             */
            private  int cwisvolunteer;

            /**
             * Accessors are arranged alphabetically rather than in field order; Gson reads fields
             * directly, so the order and presence of accessors has no bearing on what is sent.
             */
            public String getApprdate() {
                return apprdate;
            }

            /**
             * Setters store the value as given; passing null replaces the "" default, and that key
             * is then dropped from JSON written by a plain Gson.
             */
            public void setApprdate(String apprdate) {
                this.apprdate = apprdate;
            }

            public String getAptitude() {
                return aptitude;
            }

            public void setAptitude(String aptitude) {
                this.aptitude = aptitude;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getBusinesstype() {
                return businesstype;
            }

            public void setBusinesstype(String businesstype) {
                this.businesstype = businesstype;
            }

            public String getCardid() {
                return cardid;
            }

            public void setCardid(String cardid) {
                this.cardid = cardid;
            }

            public String getCertificate() {
                return certificate;
            }

            public void setCertificate(String certificate) {
                this.certificate = certificate;
            }

            public String getCorname() {
                return corname;
            }

            public void setCorname(String corname) {
                this.corname = corname;
            }

            public String getCornumber() {
                return cornumber;
            }

            public void setCornumber(String cornumber) {
                this.cornumber = cornumber;
            }

            public String getCorusercardid() {
                return corusercardid;
            }

            public void setCorusercardid(String corusercardid) {
                this.corusercardid = corusercardid;
            }

            public String getCorusermobile() {
                return corusermobile;
            }

            public void setCorusermobile(String corusermobile) {
                this.corusermobile = corusermobile;
            }

            public String getCorusername() {
                return corusername;
            }

            public void setCorusername(String corusername) {
                this.corusername = corusername;
            }

            public String getCwemail() {
                return cwemail;
            }

            public void setCwemail(String cwemail) {
                this.cwemail = cwemail;
            }

            /**
             * Returns the int value, so unlike the String getters it can never yield null.
             */
            public int getCwisvolunteer() {
                return cwisvolunteer;
            }

            public void setCwisvolunteer(int cwisvolunteer) {
                this.cwisvolunteer = cwisvolunteer;
            }

            public String getCwlink() {
                return cwlink;
            }

            public void setCwlink(String cwlink) {
                this.cwlink = cwlink;
            }

            public String getCwname() {
                return cwname;
            }

            public void setCwname(String cwname) {
                this.cwname = cwname;
            }

            public String getCwpost() {
                return cwpost;
            }

            public void setCwpost(String cwpost) {
                this.cwpost = cwpost;
            }

            public String getDebt() {
                return debt;
            }

            public void setDebt(String debt) {
                this.debt = debt;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getFinishsum() {
                return finishsum;
            }

            public void setFinishsum(String finishsum) {
                this.finishsum = finishsum;
            }

            public String getHytype() {
                return hytype;
            }

            public void setHytype(String hytype) {
                this.hytype = hytype;
            }

            /**
             * 0 here means either a value of 0 was set or nothing was set.
             */
            public int getIid() {
                return iid;
            }

            public void setIid(int iid) {
                this.iid = iid;
            }

            public String getIsindependent() {
                return isindependent;
            }

            public void setIsindependent(String isindependent) {
                this.isindependent = isindependent;
            }

            public String getIsmaking() {
                return ismaking;
            }

            public void setIsmaking(String ismaking) {
                this.ismaking = ismaking;
            }

            /**
             * Same int handling as getIid: the default 0 is returned and sent when never set.
             */
            public int getIsvolunteer() {
                return isvolunteer;
            }

            public void setIsvolunteer(int isvolunteer) {
                this.isvolunteer = isvolunteer;
            }

            public String getLastyearexport() {
                return lastyearexport;
            }

            public void setLastyearexport(String lastyearexport) {
                this.lastyearexport = lastyearexport;
            }

            public String getLastyearincome() {
                return lastyearincome;
            }

            public void setLastyearincome(String lastyearincome) {
                this.lastyearincome = lastyearincome;
            }

            public String getLastyearprofit() {
                return lastyearprofit;
            }

            public void setLastyearprofit(String lastyearprofit) {
                this.lastyearprofit = lastyearprofit;
            }

            public String getLastyearrevenue() {
                return lastyearrevenue;
            }

            public void setLastyearrevenue(String lastyearrevenue) {
                this.lastyearrevenue = lastyearrevenue;
            }

            public String getLink1() {
                return link1;
            }

            public void setLink1(String link1) {
                this.link1 = link1;
            }

            public String getLink2() {
                return link2;
            }

            public void setLink2(String link2) {
                this.link2 = link2;
            }

            public String getLink3() {
                return link3;
            }

            public void setLink3(String link3) {
                this.link3 = link3;
            }

            public String getLinkaddress() {
                return linkaddress;
            }

            public void setLinkaddress(String linkaddress) {
                this.linkaddress = linkaddress;
            }

            public String getMainservice() {
                return mainservice;
            }

            public void setMainservice(String mainservice) {
                this.mainservice = mainservice;
            }

            public String getMaketype() {
                return maketype;
            }

            public void setMaketype(String maketype) {
                this.maketype = maketype;
            }

            public String getMakingsum() {
                return makingsum;
            }

            public void setMakingsum(String makingsum) {
                this.makingsum = makingsum;
            }

            /**
             * mobile, corusermobile and mobile1 to mobile3 are distinct fields; each needs its own
             * setter call.
             */
            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getMobile1() {
                return mobile1;
            }

            public void setMobile1(String mobile1) {
                this.mobile1 = mobile1;
            }

            public String getMobile2() {
                return mobile2;
            }

            public void setMobile2(String mobile2) {
                this.mobile2 = mobile2;
            }

            public String getMobile3() {
                return mobile3;
            }

            public void setMobile3(String mobile3) {
                this.mobile3 = mobile3;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getOpscope() {
                return opscope;
            }

            public void setOpscope(String opscope) {
                this.opscope = opscope;
            }

            public String getPeoplecount() {
                return peoplecount;
            }

            public void setPeoplecount(String peoplecount) {
                this.peoplecount = peoplecount;
            }

            public String getProfitandloss() {
                return profitandloss;
            }

            public void setProfitandloss(String profitandloss) {
                this.profitandloss = profitandloss;
            }

            public String getProperty() {
                return property;
            }

            public void setProperty(String property) {
                this.property = property;
            }

            public String getQq() {
                return qq;
            }

            public void setQq(String qq) {
                this.qq = qq;
            }

            public String getQq1() {
                return qq1;
            }

            public void setQq1(String qq1) {
                this.qq1 = qq1;
            }

            public String getQq2() {
                return qq2;
            }

            public void setQq2(String qq2) {
                this.qq2 = qq2;
            }

            public String getQq3() {
                return qq3;
            }

            public void setQq3(String qq3) {
                this.qq3 = qq3;
            }

            public String getQyaddress() {
                return qyaddress;
            }

            public void setQyaddress(String qyaddress) {
                this.qyaddress = qyaddress;
            }

            public String getQytype() {
                return qytype;
            }

            public void setQytype(String qytype) {
                this.qytype = qytype;
            }

            public String getRegcap() {
                return regcap;
            }

            public void setRegcap(String regcap) {
                this.regcap = regcap;
            }

            public String getScale() {
                return scale;
            }

            public void setScale(String scale) {
                this.scale = scale;
            }

            public int getSex() {
                return sex;
            }

            /**
             * Any int is accepted; no range check is done here.
             */
            public void setSex(int sex) {
                this.sex = sex;
            }

            public String getSmallcount() {
                return smallcount;
            }

            public void setSmallcount(String smallcount) {
                this.smallcount = smallcount;
            }

            public String getSsyq() {
                return ssyq;
            }

            public void setSsyq(String ssyq) {
                this.ssyq = ssyq;
            }

            public String getStreet() {
                return street;
            }

            public void setStreet(String street) {
                this.street = street;
            }

            public String getTheyearbeforelast() {
                return theyearbeforelast;
            }

            public void setTheyearbeforelast(String theyearbeforelast) {
                this.theyearbeforelast = theyearbeforelast;
            }

            /**
             * Returns "" rather than null for a new bean, so a caller can test isEmpty() without a
             * null check unless setUuid(null) was called.
             */
            public String getUuid() {
                return uuid;
            }

            /**
             * Sets the uuid sent inside the save payload; it is not linked to the uuid argument of
             * buildQueryRequest, which callers pass separately.
             */
            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public String getWeixin() {
                return weixin;
            }

            /**
             * Last of the accessors; a new form field needs a declared field for the JSON and, if
             * code reads or writes it, a getter and setter here too.
             */
            public void setWeixin(String weixin) {
                this.weixin = weixin;
            }
        }

    }

}
