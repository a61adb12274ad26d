/*
 * Gathers the export options for the SDK's editor in one mutable object. The Builder owns a single
 * ExportConfiguration, each setter writes one or two public fields and returns the builder, and
 * get() returns that same object. No value is validated, so unset fields stay false, 0 or null,
 * and setters called after get() still change the returned object.
 */
package com.dalrivio.api.manager;

/**
 * How the SDK's editor exports: where, size, bit rate (Mbps) and frame rate, length limits (s),
 * trailer, and picture and text watermarks. Made by {@link Builder}.
 */
public class ExportConfiguration {
    public String savePath;
    public int videoMinSide;
    public double videoBitRate;
    public int videoFrameRate;
    public String trailerPath;
    public float trailerDuration;
    public float videoDuration;
    public float importVideoDuration;
    public String watermarkPath;
    public int watermarkGravity;
    /**
     * Written only together with adjY, by setAdj.
     */
    public int adjX;
    public int adjY;
    public int watermarkShowMode;
    public boolean enableTextWatermark;
    public String textWatermarkContent;
    public int textWatermarkSize;
    public int textWatermarkColor;
    public int textWatermarkShadowColor;
    public boolean useCustomExportGuide;

    public static class Builder {
        /**
         * Shared by every setter and returned by get(); one builder yields one object.
         */
        private final ExportConfiguration config = new ExportConfiguration();

        public Builder setSavePath(String path) {
            config.savePath = path;
            return this;
        }

        public Builder setVideoMinSide(int side) {
            config.videoMinSide = side;
            return this;
        }

        /**
         * A double, so fractional values such as 2.5 are kept exactly, with no rounding or range
         * check.
         */
        public Builder setVideoBitRate(double mbps) {
            config.videoBitRate = mbps;
            return this;
        }

        public Builder setVideoFrameRate(int fps) {
            config.videoFrameRate = fps;
            return this;
        }

        public Builder setTrailerPath(String path) {
            config.trailerPath = path;
            return this;
        }

        /**
         * Independent of setTrailerPath; a duration without a path, or a path without a duration,
         * is kept as given.
         */
        public Builder setTrailerDuration(float seconds) {
            config.trailerDuration = seconds;
            return this;
        }

        public Builder setVideoDuration(float seconds) {
            config.videoDuration = seconds;
            return this;
        }

        public Builder setImportVideoDuration(float seconds) {
            config.importVideoDuration = seconds;
            return this;
        }

        public Builder setWatermarkPath(String path) {
            config.watermarkPath = path;
            return this;
        }

        public Builder setWatermarkGravity(int gravity) {
            config.watermarkGravity = gravity;
            return this;
        }

        /**
         * Both offsets always change together; to move only x, pass the current y again.
         */
        public Builder setAdj(int x, int y) {
            config.adjX = x;
            config.adjY = y;
            return this;
        }

        public Builder setWatermarkShowMode(int mode) {
            config.watermarkShowMode = mode;
            return this;
        }

        /**
         * Sets only the flag; the text, size and colours have their own setters and stay null or 0
         * if skipped.
         */
        public Builder enableTextWatermark(boolean enable) {
            config.enableTextWatermark = enable;
            return this;
        }

        public Builder setTextWatermarkContent(String text) {
            config.textWatermarkContent = text;
            return this;
        }

        public Builder setTextWatermarkSize(int size) {
            config.textWatermarkSize = size;
            return this;
        }

        public Builder setTextWatermarkColor(int color) {
            config.textWatermarkColor = color;
            return this;
        }

        public Builder setTextWatermarkShadowColor(int color) {
            config.textWatermarkShadowColor = color;
            return this;
        }

        public Builder useCustomExportGuide(boolean custom) {
            config.useCustomExportGuide = custom;
            return this;
        }

        /**
         * The builder's own instance, not a copy.
         */
        public ExportConfiguration get() {
            return config;
        }
    }
}
