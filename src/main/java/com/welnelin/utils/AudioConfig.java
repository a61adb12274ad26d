package com.welnelin.utils;

/**
 * Audio parameters of a capture, as the native encoder takes them (initialize code 2).
 */
public class AudioConfig {
    private int sampleRate;
    private int bitWidth;
    private int channels;
    private int bufferSize;
    private int sourceType;

    /** 44100 Hz, 16 bit, mono, no buffer size, no source. */
    public void reset() {
        sampleRate = 44100;
        bitWidth = 16;
        channels = 1;
        bufferSize = 0;
        sourceType = -1;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setBitWidth(int bitWidth) {
        this.bitWidth = bitWidth;
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    /** The bit width set with setBitWidth. */
    public int getBitsPerSample() {
        return bitWidth;
    }

    public int getChannels() {
        return channels;
    }

    /** sample rate, channels, bits per sample, buffer size, source type. */
    public int[] toNativeParams() {
        return new int[]{sampleRate, channels, bitWidth, bufferSize, sourceType};
    }
}
