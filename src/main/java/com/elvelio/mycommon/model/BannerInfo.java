/*
 * Plain holder for one banner entry's string fields and two int fields, with getters and setters
 * only; nothing here validates or sorts.
 */
package com.elvelio.mycommon.model;

public class BannerInfo {

    /**
     * Every String field is null until its setter runs.
     */
    private String appexpId;
    private String h5;
    private String id;
    private String links;
    private String showImg;
    /**
     * sort is only stored; nothing in this class orders by it, and like type it reads 0 when never
     * set.
     */
    private int sort;
    private String title;
    private int type;

    public String getAppexpId() {
        return appexpId;
    }

    public String getH5() {
        return h5;
    }

    public String getId() {
        return id;
    }

    public String getLinks() {
        return links;
    }

    public String getShowImg() {
        return showImg;
    }

    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setAppexpId(String appexpId) {
        this.appexpId = appexpId;
    }

    public void setH5(String h5) {
        this.h5 = h5;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLinks(String links) {
        this.links = links;
    }

    public void setShowImg(String showImg) {
        this.showImg = showImg;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
