/*
 * Immutable value: the constructor takes all thirteen settings at once and every field is final
 * with only a getter, so a changed setting means a new object. toString prints them all on one
 * line.
 */
package com.welnelin.api;

import android.graphics.RectF;

/**
 * What one capture records: output path and video size, audio source (0 none, 1 microphone,
 * 2 playback, 3 playback and microphone), the clip in 0..1 screen fractions (empty for the whole
 * screen), the split size in MB, the watermark and the voice settings.
 */
public class CaptureInfo {
    private final String videoPath;
    /**
     * Several ints sit next to each other in the constructor, so swapping width and height, or
     * frame rate and bit rate, still compiles; the argument order must match.
     */
    private final int videoWidth, videoHeight, frameRate, bitRate;
    private final int audioSource;
    /**
     * final fixes the reference only: the RectF is kept as passed and can still be changed by
     * whoever holds it, as can waterRectF.
     */
    private final RectF clipRectF;
    private final int splitFileSize;
    private final String watermarkPath;
    private final RectF waterRectF;
    private final boolean muted;
    private final MusicFilterType filterType;
    private final int nsLevel;

    /**
     * Stores each argument without checks; nulls and out-of-range numbers pass straight through to
     * the getters.
     */
    public CaptureInfo(String videoPath, int videoWidth, int videoHeight, int frameRate, int bitRate,
                       int audioSource, RectF clipRectF, int splitFileSize, String watermarkPath,
                       RectF waterRectF, boolean muted, MusicFilterType filterType, int nsLevel) {
        this.videoPath = videoPath;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.frameRate = frameRate;
        this.bitRate = bitRate;
        this.audioSource = audioSource;
        this.clipRectF = clipRectF;
        this.splitFileSize = splitFileSize;
        this.watermarkPath = watermarkPath;
        this.waterRectF = waterRectF;
        this.muted = muted;
        this.filterType = filterType;
        this.nsLevel = nsLevel;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getBitRate() {
        return bitRate;
    }

    public int getAudioSource() {
        return audioSource;
    }

    public RectF getClipRectF() {
        return clipRectF;
    }

    public int getSplitFileSize() {
        return splitFileSize;
    }

    public String getWatermarkPath() {
        return watermarkPath;
    }

    public RectF getWaterRectF() {
        return waterRectF;
    }

    public boolean isMuted() {
        return muted;
    }

    public MusicFilterType getFilterType() {
        return filterType;
    }

    public int getNsLevel() {
        return nsLevel;
    }

    @Override
    public String toString() {
        // Sizes and rates appear as given, with the split size labelled in MB to match its unit.
        return "CaptureInfo{" + videoPath + ", " + videoWidth + "x" + videoHeight + "@" + frameRate
                + ", " + bitRate + "bps, audio " + audioSource + ", clip " + clipRectF + ", split "
                + splitFileSize + "MB, watermark " + watermarkPath + " " + waterRectF + ", muted "
                + muted + ", " + filterType + ", ns " + nsLevel + "}";
    }
}
