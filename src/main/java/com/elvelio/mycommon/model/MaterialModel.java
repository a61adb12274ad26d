/*
 * Serializable holder for one material record, with one getter and one setter per field and no
 * logic. Strings and Objects start null, ints start at 0 and isNewRecord starts false. An instance
 * can be written with Java serialization only if every field value it holds at that moment is
 * itself serializable.
 */
package com.elvelio.mycommon.model;

import java.io.Serializable;

/**
 * Java serialization computes this class's version id from its structure, so changing its fields
 * or methods makes instances serialized before the change fail to deserialize with
 * InvalidClassException.
 */
public class MaterialModel implements Serializable {

    /**
     * appexpId, idList, pageApp and remarks are typed Object; a non-serializable value in any of
     * them makes writing the object throw NotSerializableException.
     */
    private Object appexpId;
    private String avatar;
    private String coverImg;
    /**
     * createDate and updateDate are plain strings; nothing here parses or compares them as dates.
     */
    private String createDate;
    private String id;
    private Object idList;
    /**
     * isCheck is an int, not a boolean, so any value may be stored, and nothing here maps it to
     * true or false.
     */
    private int isCheck;
    private boolean isNewRecord;
    private String memberId;
    private String nickname;
    private Object pageApp;
    /**
     * The three paging ints default to 0 and are stored as given; no range or consistency between
     * them is checked.
     */
    private int pageLimit;
    private int pageNo;
    private int pageSize;
    private String pathUrl;
    private Object remarks;
    private String suffix;
    private String tagId;
    private String tagName;
    private String title;
    /**
     * types is a plain int, and no fixed set of allowed values is enforced here.
     */
    private int types;
    private String updateDate;

    public Object getAppexpId() {
        return appexpId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getId() {
        return id;
    }

    public Object getIdList() {
        return idList;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public Object getPageApp() {
        return pageApp;
    }

    public int getPageLimit() {
        return pageLimit;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    public Object getRemarks() {
        return remarks;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public String getTitle() {
        return title;
    }

    public int getTypes() {
        return types;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    /**
     * As in ExplainBean, isIsNewRecord maps to the JavaBeans property isNewRecord.
     */
    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setAppexpId(Object appexpId) {
        this.appexpId = appexpId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdList(Object idList) {
        this.idList = idList;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPageApp(Object pageApp) {
        this.pageApp = pageApp;
    }

    public void setPageLimit(int pageLimit) {
        this.pageLimit = pageLimit;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPathUrl(String pathUrl) {
        this.pathUrl = pathUrl;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypes(int types) {
        this.types = types;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
