package com.elvelio.mycommon.model;

/**
 * The backend's answer to a parsed share link: the address of the video it names.
 */
public class ExtractVideoBean {
    private String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }
}
