package com.vecore.models;

import android.graphics.RectF;

/**
 * Stand-in for the video engine's (com.vecore, a vendor SDK no registry serves) watermark: a
 * picture drawn over an export in a rectangle given as fractions of the frame.
 */
public class Watermark {
    /** The watermark stays where its rectangle puts it. */
    public static final int MODE_DEFAULT = 0;

    private final String path;
    private RectF showRect;

    public Watermark(String path) {
        this.path = path;
    }

    public void setShowRect(RectF showRect) {
        this.showRect = showRect;
    }
}
