/*
 * A mutable holder for one app version record, with a plain getter and setter per private field
 * and no checks or conversion, so whatever a caller sets is returned unchanged. The String and
 * Integer fields start null until set, while the two boolean fields start false.
 */
package com.elvelio.mycommon.model;

public class NewVersionBean {

    private String apkFileUrl;
    private String appId;
    private String appType;
    private boolean constraints;
    private String id;
    /**
     * Boxed Integer rather than int, so it stays null until set; unboxing a null getSort() result
     * into an int throws NullPointerException.
     */
    private Integer sort;
    private boolean state;
    /**
     * Held as text, so it must be parsed before any size arithmetic.
     */
    private String targetSize;
    private String updateLog;
    private String version;

    public String getApkFileUrl() {
        return apkFileUrl;
    }

    public void setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    /**
     * Boolean accessors use the is prefix, so these are isConstraints and isState, not get
     * methods.
     */
    public boolean isConstraints() {
        return constraints;
    }

    public void setConstraints(boolean constraints) {
        this.constraints = constraints;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getTargetSize() {
        return targetSize;
    }

    public void setTargetSize(String targetSize) {
        this.targetSize = targetSize;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
