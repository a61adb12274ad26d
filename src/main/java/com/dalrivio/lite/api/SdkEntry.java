package com.dalrivio.lite.api;

import android.content.Context;

import com.dalrivio.api.BaseSdkEntry;
import com.dalrivio.api.SdkService;
import com.dalrivio.api.manager.CameraConfiguration;
import com.dalrivio.lite.SdkScreenActivity;
import com.vecore.VirtualVideo;
import com.vecore.exception.InvalidArgumentException;
import com.vecore.listener.ExportListener;
import com.vecore.models.Scene;
import com.vecore.models.Trailer;
import com.vecore.models.VideoConfig;
import com.vecore.models.Watermark;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The SDK's entry points. Each passes the app-key licence check first, then opens the SDK's
 * screen for its feature (album, camera, an editor, the trimmer), which answers requestCode of
 * the Activity in context. Album formats: 0 all media, 1 videos, 2 pictures.
 */
public class SdkEntry extends BaseSdkEntry {
    private static VirtualVideo exporting;

    /**
     * Drops the camera configuration set for an earlier screen before a picker of the format
     * opens.
     */
    public static void reInitCameraConfig(int format) {
        SdkService service = getSdkService();
        if (service != null) {
            service.cameraConfig = new CameraConfiguration.Builder().get();
        }
    }

    public static void openAlbum(Context context, int format, int requestCode) {
        open(context, "album", SdkScreenActivity.MODE_ALBUM, null, format, requestCode);
    }

    /**
     * The album for at most mediaCountLimit media (-1: no limit).
     */
    public static void openAlbum(Context context, int mediaCountLimit, int format, int requestCode) {
        openAlbum(context, format, requestCode);
    }

    /**
     * The album on its own: what is picked goes on in the SDK, nothing answers the app.
     */
    public static void selectMedia(Context context) {
        open(context, "album", SdkScreenActivity.MODE_ALBUM, null, 0, -1);
    }

    public static void record(Context context, int requestCode) {
        open(context, "record", SdkScreenActivity.MODE_CAMERA, null, 0, requestCode);
    }

    /**
     * The camera for recording to a template.
     */
    public static void recordTemp(Context context, int requestCode) {
        open(context, "recordTemp", SdkScreenActivity.MODE_CAMERA, null, 0, requestCode);
    }

    /**
     * The GIF maker: it picks its medium itself.
     */
    public static void gifOpen(Context context, int requestCode) {
        open(context, "gif", SdkScreenActivity.MODE_EDIT, null, 0, requestCode);
    }

    public static void splice(Context context, ArrayList<String> media, int requestCode) throws InvalidArgumentException {
        open(context, "splice", SdkScreenActivity.MODE_EDIT, checkMedia(media), 0, requestCode);
    }

    public static void quik(Context context, ArrayList<String> media, int requestCode) throws InvalidArgumentException {
        open(context, "quik", SdkScreenActivity.MODE_EDIT, checkMedia(media), 0, requestCode);
    }

    public static void musicFilter(Context context, ArrayList<String> media, int requestCode) throws InvalidArgumentException {
        open(context, "musicFilter", SdkScreenActivity.MODE_EDIT, checkMedia(media), 0, requestCode);
    }

    public static void virtualAudioFilter(Context context, ArrayList<String> media, int requestCode) throws InvalidArgumentException {
        open(context, "virtualAudioFilter", SdkScreenActivity.MODE_EDIT, checkMedia(media), 0, requestCode);
    }

    public static void alien(Context context, ArrayList<String> media, int requestCode) throws InvalidArgumentException {
        open(context, "alien", SdkScreenActivity.MODE_EDIT, checkMedia(media), 0, requestCode);
    }

    public static void silhouette(Context context, String path, int requestCode) throws InvalidArgumentException {
        open(context, "silhouette", SdkScreenActivity.MODE_EDIT, checkMedia(Collections.singletonList(path)), 0, requestCode);
    }

    /**
     * The animation editor, with or without its crop step.
     */
    public static void onAnimation(Context context, ArrayList<String> media, boolean crop, int requestCode) {
        open(context, crop ? "animation" : "animationNoCrop", SdkScreenActivity.MODE_EDIT, media, 0, requestCode);
    }

    public static void trimVideo(Context context, String path, int requestCode) throws InvalidArgumentException {
        open(context, "trim", SdkScreenActivity.MODE_TRIM, checkMedia(Collections.singletonList(path)), 0, requestCode);
    }

    /**
     * Exports the media one after another, with the watermark and the trailer, to outputPath; the
     * listener hears the start, the progress and the end (VirtualVideo's result codes).
     */
    public static void exportVideo(Context context, VideoConfig config, ArrayList<String> media, String outputPath,
                                   Watermark watermark, Trailer trailer, ExportListener listener) throws InvalidArgumentException {
        ArrayList<String> list = checkMedia(media);
        if (appKeyIsInvalid(context)) {
            return;
        }
        export(context, config, list, outputPath, watermark, trailer, listener);
    }

    /** The export behind the licence check. */
    static void export(Context context, VideoConfig config, ArrayList<String> list, String outputPath,
                       Watermark watermark, Trailer trailer, ExportListener listener) throws InvalidArgumentException {
        VirtualVideo video = new VirtualVideo();
        for (String path : list) {
            Scene scene = VirtualVideo.createScene();
            scene.addMedia(path);
            video.addScene(scene);
        }
        video.setWatermark(watermark);
        video.setTrailer(trailer);
        exporting = video;
        video.export(context, outputPath, config, listener);
    }

    /** Stops the running export: it ends with VirtualVideo.WHAT_EXPORT_CANCEL. */
    public static void cancelExport() {
        if (exporting != null) {
            exporting.cancelExport();
        }
    }

    private static void open(Context context, String feature, String mode, ArrayList<String> media, int format,
                             int requestCode) {
        if (appKeyIsInvalid(context)) {
            return;
        }
        SdkScreenActivity.start(context, feature, mode, media, format, requestCode);
    }
}
