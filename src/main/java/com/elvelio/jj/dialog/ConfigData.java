/*
 * Plain settings holder with no methods: code that stores and restores it reads and writes the
 * public fields directly, and three constants give the backend list addresses.
 */
package com.elvelio.jj.dialog;

/**
 * The demo's settings for the SDK (camera, album, editor modules, export, trim), stored as JSON in
 * the preferences "demo" under "CONFIG_DATA" (read by SdkService.restoreObject).
 */
public class ConfigData {
    /** The backend's category list, template list and effect (template) list. */
    public static final String TYPE_URL = "http://api.videoapp.example/appManage/app/ae/u/catlist";
    /**
     * DATA_URL and EFFECT_URL hold the same address but are separate constants, so changing one
     * leaves the other as it is.
     */
    public static final String DATA_URL = "http://api.videoapp.example/appManage/app/ae/u/aelist";
    public static final String EFFECT_URL = "http://api.videoapp.example/appManage/app/ae/u/aelist";

    /** The one URL of the cloud resources (MV, titling, fonts, effects, filters, music). */
    public String resourceUrl;
    /**
     * A new object keeps Java's defaults: every flag false, every number 0, resourceUrl and
     * trailerPath null, so each option starts off until stored settings are restored over it.
     */
    public boolean enableCloudResource;
    public boolean enableNewMV;
    public String trailerPath;

    // camera
    public boolean enableMultiMerge;
    public boolean multiRecordSaveToAlbum;
    public boolean useMultiShoot;
    public boolean singleCameraSaveToAlbum;
    public boolean enableFaceu;
    public boolean defaultRearCamera;
    public boolean enableAlbum;
    public boolean hideMV;
    public boolean hidePhoto;
    public boolean hideRec;
    public boolean enableFrontMirror;
    public boolean enablePlayMusic;
    public boolean enableBeauty;
    /**
     * Nothing here checks ranges, so a minimum above its maximum, or a 0 from an unset value,
     * reaches whoever reads these just as stored.
     */
    public int videoMinTime;
    public int videoMaxTime;
    public int cameraMVMinTime;
    public int cameraMVMaxTime;
    public int orientation;

    // album and editor
    public int albumSupportFormat;
    public int videoProportion;
    public int mediaCountLimit;
    public int voiceLayoutType;
    public boolean enableAlbumCamera;
    public boolean enableLocalMusic;
    public boolean enableCollage;
    public boolean enableCover;
    public boolean enableGraffiti;
    public boolean enableSoundEffect;
    public boolean enableDewatermark;
    public boolean enableDraft;
    public boolean enableWizard;
    public boolean enableAutoRepeat;
    public boolean enableTitlingAndSpecialEffectOuter;
    public boolean enableSoundtrack;
    public boolean enableDubbing;
    public boolean enableSound;
    public boolean enableMusicMany;
    public boolean enableFilter;
    public boolean enableTitling;
    public boolean enableSpecialEffects;
    public boolean enableEffects;
    public boolean enableClipEditing;
    public boolean enableImageDurationControl;
    public boolean enableEdit;
    public boolean enableTrim;
    public boolean enableVideoSpeedControl;
    public boolean enableSplit;
    public boolean enableCopy;
    public boolean enableProportion;
    public boolean enableSort;
    public boolean enableText;
    public boolean enableReverse;
    public boolean enableVolume;
    public boolean enableRotate;
    public boolean enableFlipVertical;
    public boolean enableFlipHorizontal;

    // export
    public float videoDuration;
    public boolean enableWatermark;
    public boolean enableTextWatermark;
    public int watermarkGravity;

    // trim
    public boolean default1x1CropMode;
    public boolean enable1x1;
    public int trimReturnMode;
    public int trimType;
    /**
     * The three trim durations are floats like videoDuration, while the camera times above are
     * ints.
     */
    public float trimDuration;
    public float trimMinDuration;
    public float trimMaxDuration;
}
