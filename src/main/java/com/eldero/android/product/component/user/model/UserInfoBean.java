/*
 * Holds one user's login and profile record as String fields, built either empty or from all 42
 * values at once and then read or changed through accessors. UserLoginApi saves, loads and deletes
 * this bean through the DAO returned by AppManager, so this is the shape of the stored user
 * record. The first 23 fields start as "" and the last 19 start as null, so getters from the two
 * groups behave differently on a fresh bean.
 */
package com.eldero.android.product.component.user.model;

import android.support.annotation.Keep;

@Keep
public class UserInfoBean {

    /**
     * These 23 fields default to "", so their getters return "" on a new bean; the full
     * constructor overwrites them, and a null passed there replaces the default.
     */
    private String uuid = "";
    private String loginname = "";
    private String realname = "";
    private String mobile = "";
    private String address = "";
    private String phone = "";
    private String cardid = "";
    private String result = "";
    private String token = "";
    private String type = "";
    private String sundata = "";
    private String ticket = "";
    private String isauth = "";
    private String authlevel = "";
    private String sessionid = "";
    private String newname = "";
    private String email = "";
    private String hasset = "";
    private String loginType = "";
    private String extensionNumber = "";
    private String msgtag = "";
    private String devicecode = "";
    private String secondpwd = "";

    /**
     * These 19 fields have no initializer and are null until set, so callers must null-check their
     * getters, and a serializer that skips nulls, such as a default Gson, omits them.
     */
    private String corrole;
    private String apprdate;
    private String dom;
    private String fr_entity;
    private String enttype_cn;
    private String estdate;
    private String themes;
    private String isauthuser;
    private String regorg_cn;
    private String corusername;
    private String name;
    private String cortype;
    private String opscope;
    private String regcap;
    private String loginstate;
    private String cornumber;
    private String opto;
    private String corname;
    private String opfrom;




    /**
     * Needed because declaring the full constructor removes Java's implicit no-arg one; it keeps
     * new UserInfoBean() working and leaves the field defaults in place.
     */
    public UserInfoBean() {
    }

    /**
     * Parameters follow field declaration order. All 42 are Strings, so two swapped arguments
     * still compile and silently land in the wrong fields; check positions, e.g. token is the 9th
     * argument and corrole the 24th.
     */
    public UserInfoBean(String uuid, String loginname, String realname, String mobile, String address, String phone, String cardid, String result, String token, String type, String sundata, String ticket, String isauth, String authlevel, String sessionid, String newname, String email, String hasset, String loginType, String extensionNumber, String msgtag, String devicecode, String secondpwd, String corrole, String apprdate, String dom, String fr_entity, String enttype_cn, String estdate, String themes, String isauthuser, String regorg_cn, String corusername, String name, String cortype, String opscope, String regcap, String loginstate, String cornumber, String opto, String corname, String opfrom) {

        // Every field is assigned, so none of the "" defaults survive this constructor; a null
        // argument leaves that field null.
        this.uuid = uuid;
        this.loginname = loginname;
        this.realname = realname;
        this.mobile = mobile;
        this.address = address;
        this.phone = phone;
        this.cardid = cardid;
        this.result = result;
        this.token = token;
        this.type = type;
        this.sundata = sundata;
        this.ticket = ticket;
        this.isauth = isauth;
        this.authlevel = authlevel;
        this.sessionid = sessionid;
        this.newname = newname;
        this.email = email;
        this.hasset = hasset;
        this.loginType = loginType;
        this.extensionNumber = extensionNumber;
        this.msgtag = msgtag;
        this.devicecode = devicecode;
        this.secondpwd = secondpwd;

        // From here the fields have no defaults, so these assignments give their only non-null
        // values unless a setter is used later.
        this.corrole = corrole;
        this.apprdate = apprdate;
        this.dom = dom;
        this.fr_entity = fr_entity;
        this.enttype_cn = enttype_cn;
        this.estdate = estdate;
        this.themes = themes;
        this.isauthuser = isauthuser;
        this.regorg_cn = regorg_cn;
        this.corusername = corusername;
        this.name = name;
        this.cortype = cortype;
        this.opscope = opscope;
        this.regcap = regcap;
        this.loginstate = loginstate;
        this.cornumber = cornumber;
        this.opto = opto;
        this.corname = corname;
        this.opfrom = opfrom;

    }

    /**
     * Accessors follow field declaration order, first the 23 defaulted fields, then the 19 that
     * start null.
     */
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getLoginname() {
        return loginname;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    /**
     * mobile and phone are two separate fields; setting one does not change the other.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCardid() {
        return cardid;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * This token is whatever was stored in the bean; EnterpriseRequests does not read it and sends
     * its own fixed token instead.
     */
    public String getToken() {
        return token;
    }

    /**
     * Setters replace the value as given, including null, and do no trimming or validation.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSundata() {
        return sundata;
    }

    public void setSundata(String sundata) {
        this.sundata = sundata;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getIsauth() {
        return isauth;
    }

    public void setIsauth(String isauth) {
        this.isauth = isauth;
    }

    public String getAuthlevel() {
        return authlevel;
    }

    public void setAuthlevel(String authlevel) {
        this.authlevel = authlevel;
    }

    /**
     * Returns "" on a new bean, so isEmpty() can be called without a null check, unless null was
     * set or passed to the constructor.
     */
    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getNewname() {
        return newname;
    }

    public void setNewname(String newname) {
        this.newname = newname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHasset() {
        return hasset;
    }

    public void setHasset(String hasset) {
        this.hasset = hasset;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getExtensionNumber() {
        return extensionNumber;
    }

    public void setExtensionNumber(String extensionNumber) {
        this.extensionNumber = extensionNumber;
    }

    public String getMsgtag() {
        return msgtag;
    }

    public void setMsgtag(String msgtag) {
        this.msgtag = msgtag;
    }

    public String getDevicecode() {
        return devicecode;
    }

    public void setDevicecode(String devicecode) {
        this.devicecode = devicecode;
    }

    public String getSecondpwd() {
        return secondpwd;
    }

    public void setSecondpwd(String secondpwd) {
        this.secondpwd = secondpwd;
    }

    /**
     * First of the null-default group; on a bean made with the no-arg constructor this and every
     * later getter return null.
     */
    public String getCorrole() {
        return corrole;
    }

    public void setCorrole(String corrole) {
        this.corrole = corrole;
    }

    public String getApprdate() {
        return apprdate;
    }

    public void setApprdate(String apprdate) {
        this.apprdate = apprdate;
    }

    public String getDom() {
        return dom;
    }

    public void setDom(String dom) {
        this.dom = dom;
    }

    public String getFr_entity() {
        return fr_entity;
    }

    public void setFr_entity(String fr_entity) {
        this.fr_entity = fr_entity;
    }

    public String getEnttype_cn() {
        return enttype_cn;
    }

    public void setEnttype_cn(String enttype_cn) {
        this.enttype_cn = enttype_cn;
    }

    public String getEstdate() {
        return estdate;
    }

    public void setEstdate(String estdate) {
        this.estdate = estdate;
    }

    public String getThemes() {
        return themes;
    }

    public void setThemes(String themes) {
        this.themes = themes;
    }

    public String getIsauthuser() {
        return isauthuser;
    }

    public void setIsauthuser(String isauthuser) {
        this.isauthuser = isauthuser;
    }

    /**
     * Underscored names such as regorg_cn, fr_entity and enttype_cn keep the underscore in both
     * field and accessor names, so mapping by field name sees exactly these spellings.
     */
    public String getRegorg_cn() {
        return regorg_cn;
    }

    public void setRegorg_cn(String regorg_cn) {
        this.regorg_cn = regorg_cn;
    }

    public String getCorusername() {
        return corusername;
    }

    public void setCorusername(String corusername) {
        this.corusername = corusername;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCortype() {
        return cortype;
    }

    public void setCortype(String cortype) {
        this.cortype = cortype;
    }

    public String getOpscope() {
        return opscope;
    }

    public void setOpscope(String opscope) {
        this.opscope = opscope;
    }

    public String getRegcap() {
        return regcap;
    }

    public void setRegcap(String regcap) {
        this.regcap = regcap;
    }

    /**
     * Like the other late fields this is null until set, so calling equals on the returned value
     * needs a null check first, or compare with a constant on the left.
     */
    public String getLoginstate() {
        return loginstate;
    }

    public void setLoginstate(String loginstate) {
        this.loginstate = loginstate;
    }

    public String getCornumber() {
        return cornumber;
    }

    public void setCornumber(String cornumber) {
        this.cornumber = cornumber;
    }

    public String getOpto() {
        return opto;
    }

    public void setOpto(String opto) {
        this.opto = opto;
    }

    public String getCorname() {
        return corname;
    }

    public void setCorname(String corname) {
        this.corname = corname;
    }

    /**
     * Last field of the record; adding one means a field, a getter and setter, and a new parameter
     * in the full constructor, which changes its signature for every caller.
     */
    public String getOpfrom() {
        return opfrom;
    }

    /**
     * Stores the value as given; null is allowed, as for every setter here.
     */
    public void setOpfrom(String opfrom) {
        this.opfrom = opfrom;
    }
}
