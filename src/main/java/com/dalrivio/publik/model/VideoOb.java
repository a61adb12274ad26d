package com.dalrivio.publik.model;

/**
 * What the editor keeps on a clip (its media object's tag): where the clip starts on the
 * timeline, in seconds, and the media it was made from.
 */
public class VideoOb {
    public float rStart;
    public VideoObjectPack videoObjectPack;

    public VideoOb() {
    }

    public VideoOb(VideoOb ob) {
        rStart = ob.rStart;
        videoObjectPack = ob.videoObjectPack;
    }

    public void setVideoObjectPack(VideoObjectPack videoObjectPack) {
        this.videoObjectPack = videoObjectPack;
    }
}
