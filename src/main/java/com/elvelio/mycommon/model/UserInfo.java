/*
 * A mutable account record in which most fields are private with plain getters and setters that
 * store and return values unchanged, plus one method that turns the integer VIP level into a yes
 * or no answer. Many fields are typed Object, so callers must check the runtime type before
 * casting them. getExplain returns the held ExplainBean reference as set, or null if never set.
 */
package com.elvelio.mycommon.model;

public class UserInfo {

    private String account;
    private String appexpId;
    private String avatar;
    private String createDate;
    private ExplainBean explain;
    private String facilityId;
    private Object facilityNum;
    private String id;
    private boolean isNewRecord;
    /**
     * Public, so code can write it directly without setIsVip; the field and the isVip() method
     * share a name, which Java allows because fields and methods are looked up separately. It
     * starts at 0.
     */
    public  int isVip;
    private Object list;
    /**
     * loginType and status are plain ints that start at 0, and nothing limits their range.
     */
    private int loginType;
    private String nickname;
    private Object openId;
    /**
     * Typed Object, so getPassword returns whatever was set, with no conversion to text.
     */
    private Object password;
    private Object pmentType;
    private Object registrationId;
    private Object remarks;
    private Object sex;
    private int status;
    /**
     * updateDate and createDate are Strings while vipEndTime is Object, so these dates need
     * converting before any comparison.
     */
    private String updateDate;
    private Object vipEndTime;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAppexpId() {
        return appexpId;
    }

    public void setAppexpId(String appexpId) {
        this.appexpId = appexpId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public ExplainBean getExplain() {
        return explain;
    }

    public void setExplain(ExplainBean explain) {
        this.explain = explain;
    }

    public String getFacilityId() {
        return facilityId;
    }

    public void setFacilityId(String facilityId) {
        this.facilityId = facilityId;
    }

    public Object getFacilityNum() {
        return facilityNum;
    }

    public void setFacilityNum(Object facilityNum) {
        this.facilityNum = facilityNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Named isIsNewRecord because the boolean getter prefix is added to a field name that already
     * begins with is.
     */
    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    // 1 and 2 count as VIP
    public boolean isVip(){
        // Any other level, including the default 0, negatives or 3, gives false; for example
        // setIsVip(2) makes this true and setIsVip(3) makes it false, while getIsVip still returns
        // the raw number.
        if(isVip == 1||isVip==2){
           return true;
        }
       return false;
    }

    public Object getList() {
        return list;
    }

    public void setList(Object list) {
        this.list = list;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Object getOpenId() {
        return openId;
    }

    public void setOpenId(Object openId) {
        this.openId = openId;
    }

    public Object getPassword() {
        return password;
    }

    public void setPassword(Object password) {
        this.password = password;
    }

    public Object getPmentType() {
        return pmentType;
    }

    public void setPmentType(Object pmentType) {
        this.pmentType = pmentType;
    }

    public Object getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(Object registrationId) {
        this.registrationId = registrationId;
    }

    public Object getRemarks() {
        return remarks;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public Object getSex() {
        return sex;
    }

    public void setSex(Object sex) {
        this.sex = sex;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public Object getVipEndTime() {
        return vipEndTime;
    }

    public void setVipEndTime(Object vipEndTime) {
        this.vipEndTime = vipEndTime;
    }
}
