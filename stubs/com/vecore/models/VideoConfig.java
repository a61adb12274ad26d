package com.vecore.models;

/**
 * Stand-in for the video engine's (com.vecore, a vendor SDK no registry serves) output settings:
 * VirtualVideo.getMediaInfo fills the size from a source; an export takes the bit rates and the
 * audio's channels and sample rate (the stand-in's export does not re-encode, so it keeps them only).
 */
public class VideoConfig {
    public int videoWidth;
    public int videoHeight;
    private int videoBitRate = 4000000;
    private int audioChannels = 2;
    private int audioSampleRate = 44100;
    private int audioBitRate = 128000;

    public void setVideoEncodingBitRate(int bitRate) {
        videoBitRate = bitRate;
    }

    public int getAudioNumChannels() {
        return audioChannels;
    }

    public int getAudioSampleRate() {
        return audioSampleRate;
    }

    public int getAudioBitrate() {
        return audioBitRate;
    }

    public void setAudioEncodingParameters(int channels, int sampleRate, int bitRate) {
        audioChannels = channels;
        audioSampleRate = sampleRate;
        audioBitRate = bitRate;
    }
}
