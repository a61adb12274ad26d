/*
 * Gathers the trim options for the SDK's trimmer in one mutable object, filled by a Builder whose
 * setters write public fields and return the builder. get() returns the builder's one instance. No
 * value is checked, and unset fields keep their Java defaults.
 */
package com.dalrivio.api.manager;

/**
 * How the SDK's trimmer cuts: output size and bit rate (Mbps), square crop, what it returns,
 * and the trim length (s). Made by {@link Builder}.
 */
public class TrimConfiguration {
    public int videoMinSide;
    public double videoBitRate;
    public boolean default1x1CropMode;
    public boolean enable1x1;
    public int trimReturnMode;
    public int trimType;
    public float trimDuration;
    public float trimMinDuration;
    public float trimMaxDuration;

    public static class Builder {
        private final TrimConfiguration config = new TrimConfiguration();

        public Builder setVideoMinSide(int side) {
            config.videoMinSide = side;
            return this;
        }

        public Builder setVideoBitRate(double mbps) {
            config.videoBitRate = mbps;
            return this;
        }

        public Builder setDefault1x1CropMode(boolean square) {
            config.default1x1CropMode = square;
            return this;
        }

        public Builder enable1x1(boolean enable) {
            config.enable1x1 = enable;
            return this;
        }

        public Builder setTrimReturnMode(int mode) {
            config.trimReturnMode = mode;
            return this;
        }

        public Builder setTrimType(int type) {
            config.trimType = type;
            return this;
        }

        /**
         * Writes only trimDuration. The two-argument form writes other fields, so calling one
         * keeps what the other set.
         */
        public Builder setTrimDuration(float seconds) {
            config.trimDuration = seconds;
            return this;
        }

        /**
         * Stored as given; a minimum above the maximum is not refused.
         */
        public Builder setTrimDuration(float minSeconds, float maxSeconds) {
            config.trimMinDuration = minSeconds;
            config.trimMaxDuration = maxSeconds;
            return this;
        }

        /**
         * Same object on every call.
         */
        public TrimConfiguration get() {
            return config;
        }
    }
}
