/*
 * Gathers the recording options for the SDK's camera in one mutable object. A Builder owns a
 * single CameraConfiguration: each setter writes one field (or the cloud music array) and returns
 * the builder for chaining, and get() hands back that same object. Nothing is checked or copied,
 * so every field keeps the Java default (false, 0 or null) until its setter runs. A setter called
 * after get() still changes the object already handed out. SdkService keeps the result it is given
 * through initConfiguration and ignores a null one.
 */
package com.dalrivio.api.manager;

/**
 * How the SDK's camera records: segments, times, which modes it shows, beauty and face effects
 * (with the effect pack), and its cloud music and filters. Made by {@link Builder}.
 */
public class CameraConfiguration {
    public boolean enableMultiMerge;
    public boolean multiRecordSaveToAlbum;
    public boolean useMultiShoot;
    public boolean singleCameraSaveToAlbum;
    public boolean audioMute;
    public boolean enableFaceu;
    /**
     * Null until setPack is called; it then holds the caller's array itself.
     */
    public byte[] pack;
    public boolean defaultRearCamera;
    public boolean enableAlbum;
    public boolean useCustomAlbum;
    public boolean hideMV;
    public boolean hidePhoto;
    public boolean hideRec;
    public boolean enableFrontMirror;
    public boolean enablePlayMusic;
    public boolean enableBeauty;
    public int videoMinTime;
    public int videoMaxTime;
    public int cameraUIType;
    public int cameraMVMinTime;
    public int cameraMVMaxTime;
    public int orientation;
    public String filterUrl;
    /** Its URL; or type URL, data URL, artist, site name, site URL, signature and licence image URL. */
    public String[] cloudMusic;

    public static class Builder {
        /**
         * The one object that every setter writes and get() returns, so a builder makes exactly
         * one configuration, and reusing it after get() changes that configuration instead of
         * starting a new one.
         */
        private final CameraConfiguration config = new CameraConfiguration();

        public Builder enableMultiMerge(boolean enable) {
            config.enableMultiMerge = enable;
            return this;
        }

        public Builder enableMultiRecordSaveToAlbum(boolean enable) {
            config.multiRecordSaveToAlbum = enable;
            return this;
        }

        public Builder useMultiShoot(boolean multi) {
            config.useMultiShoot = multi;
            return this;
        }

        public Builder setSingleCameraSaveToAlbum(boolean save) {
            config.singleCameraSaveToAlbum = save;
            return this;
        }

        public Builder setAudioMute(boolean mute) {
            config.audioMute = mute;
            return this;
        }

        public Builder enableFaceu(boolean enable) {
            config.enableFaceu = enable;
            return this;
        }

        /**
         * Keeps the reference, not a copy, so later writes into the caller's array show through
         * this configuration.
         */
        public Builder setPack(byte[] pack) {
            config.pack = pack;
            return this;
        }

        public Builder setDefaultRearCamera(boolean rear) {
            config.defaultRearCamera = rear;
            return this;
        }

        public Builder enableAlbum(boolean enable) {
            config.enableAlbum = enable;
            return this;
        }

        public Builder useCustomAlbum(boolean custom) {
            config.useCustomAlbum = custom;
            return this;
        }

        public Builder hideMV(boolean hide) {
            config.hideMV = hide;
            return this;
        }

        public Builder hidePhoto(boolean hide) {
            config.hidePhoto = hide;
            return this;
        }

        public Builder hideRec(boolean hide) {
            config.hideRec = hide;
            return this;
        }

        public Builder enableFrontMirror(boolean enable) {
            config.enableFrontMirror = enable;
            return this;
        }

        public Builder enablePlayMusic(boolean enable) {
            config.enablePlayMusic = enable;
            return this;
        }

        public Builder enableBeauty(boolean enable) {
            config.enableBeauty = enable;
            return this;
        }

        /**
         * Stored as given; nothing compares it with videoMaxTime, so a minimum above the maximum,
         * or a negative value, is kept as is.
         */
        public Builder setVideoMinTime(int seconds) {
            config.videoMinTime = seconds;
            return this;
        }

        public Builder setVideoMaxTime(int seconds) {
            config.videoMaxTime = seconds;
            return this;
        }

        public Builder setCameraUIType(int type) {
            config.cameraUIType = type;
            return this;
        }

        /**
         * Like the video limits, unchecked against its maximum.
         */
        public Builder setCameraMVMinTime(int seconds) {
            config.cameraMVMinTime = seconds;
            return this;
        }

        public Builder setCameraMVMaxTime(int seconds) {
            config.cameraMVMaxTime = seconds;
            return this;
        }

        public Builder setOrientation(int orientation) {
            config.orientation = orientation;
            return this;
        }

        public Builder setFilterUrl(String url) {
            config.filterUrl = url;
            return this;
        }

        /**
         * Replaces any earlier array with a one-element one, so it also drops what the
         * seven-argument form set. The array's length (1 or 7) is the only sign of which form ran
         * last.
         */
        public Builder setCloudMusicUrl(String url) {
            config.cloudMusic = new String[]{url};
            return this;
        }

        public Builder setCloudMusicUrl(String typeUrl, String dataUrl, String artist, String homeName,
                                        String homeUrl, String sign, String licenceImageUrl) {
            // Index 0 to 6 follow the parameter order; null arguments stay as null entries, and
            // the array still has seven.
            config.cloudMusic = new String[]{typeUrl, dataUrl, artist, homeName, homeUrl, sign, licenceImageUrl};
            return this;
        }

        /**
         * Returns the builder's own instance; two calls give the same object.
         */
        public CameraConfiguration get() {
            return config;
        }
    }
}
