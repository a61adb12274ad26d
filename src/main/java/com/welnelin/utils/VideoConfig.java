package com.welnelin.utils;

/**
 * Video parameters of a capture, as the native encoder takes them (initialize code 3).
 */
public class VideoConfig {
    private int width;
    private int height;
    private final int bitRate;
    private final int frameRate;

    public VideoConfig(int width, int height, int bitRate, int frameRate) {
        this.width = width;
        this.height = height;
        this.bitRate = bitRate;
        this.frameRate = frameRate;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setEncodeSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** width, height, bit rate, frame rate. */
    public int[] toNativeParams() {
        return new int[]{width, height, bitRate, frameRate};
    }
}
