package com.dalrivio.publik.model;

import com.vecore.models.MediaObject;

/**
 * The media a clip was made from, whether the clip plays it reversed, and the clip's range on
 * the timeline in seconds.
 */
public class VideoObjectPack {
    public final MediaObject mediaObject;
    public final boolean isReverse;
    public final float start;
    public final float end;

    public VideoObjectPack(MediaObject mediaObject, boolean isReverse, float start, float end) {
        this.mediaObject = mediaObject;
        this.isReverse = isReverse;
        this.start = start;
        this.end = end;
    }
}
