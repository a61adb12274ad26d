/*
 * Mutable holder with a getter and setter per setting, filled one setter at a time and then read
 * back field by field; toString prints every value on one line. Only the output directory is
 * fixed, taken when the object is made.
 */
package com.sr.core;

import android.graphics.RectF;

import com.welnelin.api.MusicFilterType;

import app.recorder.RecordFileHelper;

/**
 * The settings of one recording as the recorder front hands them to the capture bridge. The
 * output goes to the record directory; the reserved space is the split size in MB.
 */
public class RecSdkConfig {
    private int frameRate;
    private int bitRate;
    private RectF recordRegion;
    private int videoWidth;
    private int videoHeight;
    private String watermarkPath;
    private RectF watermarkRect;
    private int audioSource;
    private boolean muted;
    /**
     * Unlike the other fields this starts non-empty, at the normal filter, so an untouched config
     * still carries a filter value.
     */
    private MusicFilterType musicFilter = MusicFilterType.MUSIC_FILTER_NORMAL;
    /**
     * Starts at -1 rather than 0, so an unset level can be told apart from a set 0.
     */
    private int nsLevel = -1;
    private int reservedSpace;
    /**
     * Read once in the field initializer; a later change to the record directory doesn't reach
     * configs made before it.
     */
    private final String outputDir = RecordFileHelper.getRecordDirectory();

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    public int getBitRate() {
        return bitRate;
    }

    /** In 0..1 fractions of the screen; null for the whole screen. */
    public void setRecordRegion(RectF recordRegion) {
        // The RectF is kept as passed, not copied, so a later change the caller makes to it shows
        // here too; the same holds for setWatermark.
        this.recordRegion = recordRegion;
    }

    public RectF getRecordRegion() {
        return recordRegion;
    }

    /**
     * Width and height are set together; without this call both stay 0.
     */
    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    /** The image and where it goes, in 0..1 fractions of the video. */
    public void setWatermark(String path, RectF rect) {
        watermarkPath = path;
        watermarkRect = rect;
    }

    public String getWatermarkPath() {
        return watermarkPath;
    }

    public RectF getWatermarkRect() {
        return watermarkRect;
    }

    /** 0 none, 1 microphone, 2 playback, 3 playback and microphone. */
    public void setAudioSource(int audioSource) {
        this.audioSource = audioSource;
    }

    public int getAudioSource() {
        return audioSource;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMusicFilter(MusicFilterType musicFilter) {
        this.musicFilter = musicFilter;
    }

    public MusicFilterType getMusicFilter() {
        return musicFilter;
    }

    public void setNsLevel(int nsLevel) {
        this.nsLevel = nsLevel;
    }

    public int getNsLevel() {
        return nsLevel;
    }

    public void setReservedSpace(int reservedSpace) {
        this.reservedSpace = reservedSpace;
    }

    public int getReservedSpace() {
        return reservedSpace;
    }

    public String getOutputDir() {
        return outputDir;
    }

    @Override
    public String toString() {
        // A null region or watermark prints as the word null, so the line also shows which
        // optional settings were left unset.
        return "RecSdkConfig{" + videoWidth + "x" + videoHeight + "@" + frameRate + ", " + bitRate
                + "bps, region " + recordRegion + ", watermark " + watermarkPath + " " + watermarkRect
                + ", audio " + audioSource + ", muted " + muted + ", " + musicFilter + ", ns " + nsLevel
                + ", reserved " + reservedSpace + ", " + outputDir + "}";
    }
}
