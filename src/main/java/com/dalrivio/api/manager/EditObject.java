package com.dalrivio.api.manager;

import android.graphics.RectF;

/**
 * One medium for the editor, with the part of it to use: a crop rectangle and a time range (s).
 */
public class EditObject {
    private final String mediaPath;
    private RectF cropRect;
    private float startTime;
    private float endTime;

    public EditObject(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public void setCropRect(RectF cropRect) {
        this.cropRect = cropRect;
    }

    public void setStartTime(float startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(float endTime) {
        this.endTime = endTime;
    }
}
