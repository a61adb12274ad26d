/*
 * Plain holder for a course entry with id, title, image and creation date strings; no constructor
 * is declared, so all fields start null.
 */
package com.elvelio.mycommon.model;

public class CourseBean {

    /**
     * Kept as a String; nothing here parses or formats it.
     */
    private String createDate;
    private String id;
    private String showImg;
    private String title;

    public String getCreateDate() {
        return createDate;
    }

    public String getId() {
        return id;
    }

    public String getShowImg() {
        return showImg;
    }

    public String getTitle() {
        return title;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShowImg(String showImg) {
        this.showImg = showImg;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
