/*
 * Holds the link, title and body text of one share item; the constructor sets all three, each has
 * a plain getter and setter, and nothing checks the values, so nulls pass through unchanged.
 */
package com.elvelio.mycommon.model;

public class ShareModel {
    private String linkUrl;
    private String title;
    private String content;

    public ShareModel(String linkUrl, String title, String content) {
        this.linkUrl = linkUrl;
        this.title = title;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
