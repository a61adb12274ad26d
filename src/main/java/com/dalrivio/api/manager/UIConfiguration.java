/*
 * Gathers how the SDK's album and editor look in one mutable object, filled through a Builder
 * whose setters write public fields and return the builder. get() returns the builder's single
 * instance, so later setters still change it. Module visibility is kept as two sets of hidden
 * modules that start empty, so every module shows unless a setter hides it. SdkService starts from
 * a builder with nothing set, giving false, 0, null and no hidden modules, until initConfiguration
 * receives a non-null configuration.
 */
package com.dalrivio.api.manager;

import java.util.EnumSet;
import java.util.Set;

/**
 * How the SDK's album and editor look: media limits, the editor's modules and the URLs of its
 * cloud resources. Made by {@link Builder}; the SDK reads the fields.
 */
public class UIConfiguration {

    /** The editor's modules. */
    public enum EditAndExportModules {
        /**
         * The order of the constants is the order an EnumSet of them iterates in.
         */
        SOUNDTRACK, DUBBING, TITLING, CLIP_EDITING, SPECIAL_EFFECTS, EFFECTS, SOUND, MUSIC_MANY, FILTER
    }

    /** The modules of the editor's clip editing. */
    public enum ClipEditingModules {
        /**
         * An EnumSet of these iterates in declaration order, beginning with
         * IMAGE_DURATION_CONTROL.
         */
        IMAGE_DURATION_CONTROL, EDIT, TRIM, VIDEO_SPEED_CONTROL, SPLIT, COPY, PROPORTION, SORT, TEXT,
        REVERSE, VOLUME, ROTATE, FLIPVERTICAL, FLIPHORIZONTAL, TRANSITION
    }

    /** URL of the resource types (category tabs) and of the template list. */
    public String mResTypeUrl;
    public String mAEUrl;
    /** The album offers editing a picture. */
    public boolean openEditbyPicture;

    /**
     * Zero until set; the builder checks no range.
     */
    public int mediaCountLimit;
    public int albumSupportFormat;
    public int videoProportion;
    public int voiceLayoutType;
    public boolean useCustomAlbum;
    public boolean enableAlbumCamera;
    public boolean enableLocalMusic;
    public boolean enableSoundEffect;
    public boolean enableDewatermark;
    public boolean enableCollage;
    public boolean enableGraffiti;
    public boolean enableAutoRepeat;
    public boolean enableCover;
    public boolean enableDraft;
    public boolean enableWizard;
    public boolean enableTitlingAndSpecialEffectOuter;
    public boolean enableNewMV;
    /**
     * Final, so the set object never changes, only its contents; as an EnumSet it holds each
     * module at most once.
     */
    public final Set<EditAndExportModules> hiddenModules = EnumSet.noneOf(EditAndExportModules.class);
    /**
     * Empty at start, like hiddenModules, so every clip editing module shows until hidden.
     */
    public final Set<ClipEditingModules> hiddenClipEditingModules = EnumSet.noneOf(ClipEditingModules.class);

    public String effectUrl;
    public String soundTypeUrl;
    public String soundDataUrl;
    public String newMVUrl;
    public String titlingUrl;
    public String fontUrl;
    public String specialEffectsUrl;
    public String filterUrl;
    public String transitionUrl;
    public String newMusicUrl;
    /** Type URL, data URL, artist, site name, site URL, signature and licence image URL. */
    public String[] newCloudMusic;

    public static class Builder {
        /**
         * The one object that every setter writes and get() returns.
         */
        private final UIConfiguration config = new UIConfiguration();

        public Builder setMediaCountLimit(int limit) {
            config.mediaCountLimit = limit;
            return this;
        }

        public Builder setAlbumSupportFormat(int format) {
            config.albumSupportFormat = format;
            return this;
        }

        public Builder setVideoProportion(int proportion) {
            config.videoProportion = proportion;
            return this;
        }

        public Builder setVoiceLayoutType(int type) {
            config.voiceLayoutType = type;
            return this;
        }

        public Builder useCustomAlbum(boolean custom) {
            config.useCustomAlbum = custom;
            return this;
        }

        public Builder enableAlbumCamera(boolean enable) {
            config.enableAlbumCamera = enable;
            return this;
        }

        public Builder enableLocalMusic(boolean enable) {
            config.enableLocalMusic = enable;
            return this;
        }

        public Builder enableSoundEffect(boolean enable) {
            config.enableSoundEffect = enable;
            return this;
        }

        public Builder enableDewatermark(boolean enable) {
            config.enableDewatermark = enable;
            return this;
        }

        public Builder enableCollage(boolean enable) {
            config.enableCollage = enable;
            return this;
        }

        public Builder enableGraffiti(boolean enable) {
            config.enableGraffiti = enable;
            return this;
        }

        public Builder enableAutoRepeat(boolean enable) {
            config.enableAutoRepeat = enable;
            return this;
        }

        public Builder enableCover(boolean enable) {
            config.enableCover = enable;
            return this;
        }

        public Builder enableDraft(boolean enable) {
            config.enableDraft = enable;
            return this;
        }

        public Builder enableWizard(boolean enable) {
            config.enableWizard = enable;
            return this;
        }

        public Builder enableTitlingAndSpecialEffectOuter(boolean enable) {
            config.enableTitlingAndSpecialEffectOuter = enable;
            return this;
        }

        /**
         * Adding or removing in a set makes repeated calls harmless, and the last call for a
         * module wins: hide FILTER, hide FILTER, then show FILTER leaves FILTER shown.
         */
        public Builder setEditAndExportModuleVisibility(EditAndExportModules module, boolean visible) {
            if (visible) {
                config.hiddenModules.remove(module);
            } else {
                config.hiddenModules.add(module);
            }
            return this;
        }

        /**
         * Same rule as for editor modules: the last call for a module decides, and repeats change
         * nothing.
         */
        public Builder setClipEditingModuleVisibility(ClipEditingModules module, boolean visible) {
            if (visible) {
                config.hiddenClipEditingModules.remove(module);
            } else {
                config.hiddenClipEditingModules.add(module);
            }
            return this;
        }

        public Builder setResouceTypeUrl(String url) {
            config.mResTypeUrl = url;
            return this;
        }

        public Builder setAEUrl(String url) {
            config.mAEUrl = url;
            return this;
        }

        public Builder setEffectUrl(String url) {
            config.effectUrl = url;
            return this;
        }

        /**
         * Both URLs are set in one call; there is no setter for just one of them.
         */
        public Builder setSoundUrl(String typeUrl, String dataUrl) {
            config.soundTypeUrl = typeUrl;
            config.soundDataUrl = dataUrl;
            return this;
        }

        /**
         * The flag and its URL are set together, so enableNewMV(false, url) still stores the URL.
         */
        public Builder enableNewMV(boolean enable, String url) {
            config.enableNewMV = enable;
            config.newMVUrl = url;
            return this;
        }

        public Builder setTitlingUrl(String url) {
            config.titlingUrl = url;
            return this;
        }

        public Builder setFontUrl(String url) {
            config.fontUrl = url;
            return this;
        }

        public Builder setSpecialEffectsUrl(String url) {
            config.specialEffectsUrl = url;
            return this;
        }

        public Builder setFilterUrl(String url) {
            config.filterUrl = url;
            return this;
        }

        public Builder setTransitionUrl(String url) {
            config.transitionUrl = url;
            return this;
        }

        public Builder setNewMusicUrl(String url) {
            config.newMusicUrl = url;
            return this;
        }

        public Builder setNewCloudMusicUrl(String typeUrl, String dataUrl, String artist, String homeName,
                                           String homeUrl, String sign, String licenceImageUrl) {
            // Always seven entries, in parameter order and in the same layout as the camera's
            // seven-argument cloud music; null arguments stay null.
            config.newCloudMusic = new String[]{typeUrl, dataUrl, artist, homeName, homeUrl, sign, licenceImageUrl};
            return this;
        }

        /**
         * Returns the builder's instance itself, not a copy.
         */
        public UIConfiguration get() {
            return config;
        }
    }
}
