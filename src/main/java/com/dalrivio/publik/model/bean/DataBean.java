package com.dalrivio.publik.model.bean;

/**
 * One template as the backend lists it: its zip (file), cover, preview video, size, update time,
 * the media it needs and whether it is for VIP users (1) or everyone (0).
 */
public class DataBean {
    private String file;
    private String cover;
    private String name;
    private long updatetime;
    private int width;
    private int height;
    private String video;
    private int picture_need;
    private int text_need;
    private int video_need;
    private int isVip;

    public String getFile() {
        return file;
    }

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getVideo() {
        return video;
    }

    public int getPicture_need() {
        return picture_need;
    }

    public int getText_need() {
        return text_need;
    }

    public int getVideo_need() {
        return video_need;
    }

    public int getIsVip() {
        return isVip;
    }
}
