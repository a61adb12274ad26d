/*
 * A mutable record for one item with a title, image, course link and paging values, exposed
 * through plain getters and setters that store and return values unchanged. Primitive fields start
 * at 0 or false and reference fields at null until set. Three fields are typed Object, so a caller
 * reading them must check the runtime type before casting.
 */
package com.elvelio.mycommon.model;

public class TeachBean {

    private String courseUrl;
    private String createDate;
    private int dictType;
    private String h5;
    private String id;
    /**
     * isDraft and isPush are int flags rather than booleans, so any int, not just 0 or 1, can be
     * stored and returned.
     */
    private int isDraft;
    private boolean isNewRecord;
    private int isPush;
    private String labelTag;
    private Object pageApp;
    /**
     * The three paging counts are ints that start at 0, and no setter checks that they are
     * positive.
     */
    private int pageLimit;
    private int pageNo;
    private int pageSize;
    private Object remarks;
    private String showImg;
    private String title;
    /**
     * Typed Object while createDate is a String, so the two dates cannot be compared without first
     * checking and converting this one.
     */
    private Object updateDate;

    public String getCourseUrl() {
        return courseUrl;
    }

    public void setCourseUrl(String courseUrl) {
        this.courseUrl = courseUrl;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getDictType() {
        return dictType;
    }

    public void setDictType(int dictType) {
        this.dictType = dictType;
    }

    public String getH5() {
        return h5;
    }

    public void setH5(String h5) {
        this.h5 = h5;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsDraft() {
        return isDraft;
    }

    public void setIsDraft(int isDraft) {
        this.isDraft = isDraft;
    }

    /**
     * The boolean getter adds the is prefix to a field that already starts with is, giving
     * isIsNewRecord; renaming it changes the public method callers use.
     */
    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public int getIsPush() {
        return isPush;
    }

    public void setIsPush(int isPush) {
        this.isPush = isPush;
    }

    public String getLabelTag() {
        return labelTag;
    }

    public void setLabelTag(String labelTag) {
        this.labelTag = labelTag;
    }

    public Object getPageApp() {
        return pageApp;
    }

    public void setPageApp(Object pageApp) {
        this.pageApp = pageApp;
    }

    public int getPageLimit() {
        return pageLimit;
    }

    public void setPageLimit(int pageLimit) {
        this.pageLimit = pageLimit;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public Object getRemarks() {
        return remarks;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public String getShowImg() {
        return showImg;
    }

    public void setShowImg(String showImg) {
        this.showImg = showImg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
    }
}
