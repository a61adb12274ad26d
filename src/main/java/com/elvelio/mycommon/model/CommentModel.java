/*
 * Holds one comment's author name, an int head image value, author description, body text and
 * label. All five are set by the constructor and can be changed through the setters.
 */
package com.elvelio.mycommon.model;

public class CommentModel {

    private String userName;

    private int headImg;

    private String userDesc;

    private String content;

    /**
     * There is no no-arg constructor, so every instance is built with all five values.
     */
    public CommentModel(String userName, int headImg, String userDesc, String content, String label) {
        this.userName = userName;
        this.headImg = headImg;
        this.userDesc = userDesc;
        this.content = content;
        this.label = label;
    }

    /**
     * Declared after the constructor, but it is an ordinary instance field that the constructor
     * assigns.
     */
    private String label;

    public String getContent() {
        return content;
    }

    public int getHeadImg() {
        return headImg;
    }

    public String getLabel() {
        return label;
    }

    public String getUserDesc() {
        return userDesc;
    }

    public String getUserName() {
        return userName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHeadImg(int headImg) {
        this.headImg = headImg;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
