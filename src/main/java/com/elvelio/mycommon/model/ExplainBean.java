/*
 * Plain holder with one getter and one setter per field and no logic. Every field except id, name
 * and isNewRecord is typed Object. Those fields hold whatever value was set, unconverted, so
 * callers must check or cast the type themselves.
 */
package com.elvelio.mycommon.model;

public class ExplainBean {

    /**
     * The Object fields default to null and accept any type, such as boxed numbers or strings;
     * nothing narrows them.
     */
    private Object apiKey;
    private Object appId;
    private Object appSecrect;
    private Object certPath;
    private Object createDate;
    private String id;
    /**
     * A primitive boolean, so it reads false until set and can never be null, unlike the Object
     * fields.
     */
    private boolean isNewRecord;
    private Object mchId;
    private String name;
    private Object notifyUrl;
    private Object packageName;
    private Object remarks;
    private Object sign;
    private Object signType;
    private Object token;
    private Object updateDate;
    /**
     * Unlike AppInfoBean.useable, this value gets no "1" check; getUseable returns it exactly as
     * stored.
     */
    private Object useable;

    public Object getApiKey() {
        return apiKey;
    }

    public Object getAppId() {
        return appId;
    }

    public Object getAppSecrect() {
        return appSecrect;
    }

    public Object getCertPath() {
        return certPath;
    }

    public Object getCreateDate() {
        return createDate;
    }

    public String getId() {
        return id;
    }

    public Object getMchId() {
        return mchId;
    }

    public String getName() {
        return name;
    }

    public Object getNotifyUrl() {
        return notifyUrl;
    }

    public Object getPackageName() {
        return packageName;
    }

    public Object getRemarks() {
        return remarks;
    }

    public Object getSign() {
        return sign;
    }

    public Object getSignType() {
        return signType;
    }

    public Object getToken() {
        return token;
    }

    public Object getUpdateDate() {
        return updateDate;
    }

    /**
     * A caller comparing this with a string must allow for null or a value of another type.
     */
    public Object getUseable() {
        return useable;
    }

    /**
     * The doubled is prefix follows JavaBeans naming: stripping "is" from isIsNewRecord yields the
     * property isNewRecord, which matches the field and setIsNewRecord.
     */
    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    /**
     * Each setter stores the given reference as is, with no validation.
     */
    public void setApiKey(Object apiKey) {
        this.apiKey = apiKey;
    }

    public void setAppId(Object appId) {
        this.appId = appId;
    }

    public void setAppSecrect(Object appSecrect) {
        this.appSecrect = appSecrect;
    }

    public void setCertPath(Object certPath) {
        this.certPath = certPath;
    }

    public void setCreateDate(Object createDate) {
        this.createDate = createDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public void setMchId(Object mchId) {
        this.mchId = mchId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotifyUrl(Object notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setPackageName(Object packageName) {
        this.packageName = packageName;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public void setSign(Object sign) {
        this.sign = sign;
    }

    public void setSignType(Object signType) {
        this.signType = signType;
    }

    public void setToken(Object token) {
        this.token = token;
    }

    public void setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
    }

    public void setUseable(Object useable) {
        this.useable = useable;
    }
}
