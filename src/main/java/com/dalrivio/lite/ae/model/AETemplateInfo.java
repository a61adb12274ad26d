package com.dalrivio.lite.ae.model;

import java.io.Serializable;

/**
 * One template: where its zip is (url) and, once downloaded and unpacked, where its files are
 * (zipFile, dataPath); its cover and preview video; the pictures, texts and videos it needs; its
 * VIP flag (1 for VIP templates); and whether one medium may fill several of its places.
 */
public class AETemplateInfo implements Serializable {
    private String url;
    private String iconPath;
    private String name;
    private String updatetime;
    private float coverAsp;
    private String videoUrl;
    private int picNum;
    private int textNum;
    private int videoNum;
    private int isVip;
    private String zipFile;
    private String dataPath;
    private boolean enableRepeat;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    /** Width over height of the cover; its size in pixels (0 when unknown) is not kept. */
    public void setCoverAsp(float coverAsp, int width, int height) {
        this.coverAsp = coverAsp;
    }

    public float getCoverAsp() {
        return coverAsp;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /** The counts only; the VIP flag stays as it is. */
    public void setMediaNum(int picNum, int textNum, int videoNum) {
        this.picNum = picNum;
        this.textNum = textNum;
        this.videoNum = videoNum;
    }

    public void setMediaNum(int picNum, int textNum, int videoNum, int isVip) {
        setMediaNum(picNum, textNum, videoNum);
        this.isVip = isVip;
    }

    public int getPicNum() {
        return picNum;
    }

    public int getTextNum() {
        return textNum;
    }

    public int getVideoNum() {
        return videoNum;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getZipFile() {
        return zipFile;
    }

    public void setZipFile(String zipFile) {
        this.zipFile = zipFile;
    }

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public boolean isEnableRepeat() {
        return enableRepeat;
    }

    public void setEnableRepeat(boolean enableRepeat) {
        this.enableRepeat = enableRepeat;
    }
}
