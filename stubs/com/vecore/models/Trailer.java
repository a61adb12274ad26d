package com.vecore.models;

import android.graphics.Bitmap;

/**
 * Stand-in for the video engine's (com.vecore, a vendor SDK no registry serves) trailer: a
 * picture shown at the end of an export for a duration (s), with a fade of fadeDuration (s).
 */
public class Trailer {
    private final Bitmap bitmap;
    private final float duration;
    private final float fadeDuration;

    public Trailer(Bitmap bitmap, float duration, float fadeDuration) {
        this.bitmap = bitmap;
        this.duration = duration;
        this.fadeDuration = fadeDuration;
    }
}
