package com.welnelin.utils;

import android.graphics.Rect;

public class GeometryUtil {
    /**
     * Sets out to the largest rect of the given aspect (width / height) centred in width x height.
     */
    public static void fit(float aspect, int width, int height, Rect out) {
        int w = width;
        int h = Math.round(width / aspect);
        if (h > height) {
            h = height;
            w = Math.round(height * aspect);
        }
        int left = (width - w) / 2;
        int top = (height - h) / 2;
        out.set(left, top, left + w, top + h);
    }
}
