package com.vecore;

import android.content.Context;

import com.vecore.exception.InvalidArgumentException;
import com.vecore.listener.ExportListener;
import com.vecore.models.MediaObject;
import com.vecore.models.Scene;
import com.vecore.models.Trailer;
import com.vecore.models.VideoConfig;
import com.vecore.models.Watermark;
import com.vecore.utils.ExportUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the video engine's (com.vecore, a vendor SDK no registry serves) renderer entry:
 * scenes, media information, the export of the scenes and its result codes. There is no renderer:
 * an export writes the first scene's first medium into the output file as it is, in the steps of
 * {@link ExportUtils} (start, progress, end); watermark and trailer are kept only.
 */
public class VirtualVideo {
    public static final int RESULT_SUCCESS = 0;
    /** The export was stopped by its listener. */
    public static final int WHAT_EXPORT_CANCEL = -1;
    /** The export could not read its source or write its output. */
    public static final int RESULT_EXPORT_FAILED = -2;

    private final List<Scene> scenes = new ArrayList<>();
    private Watermark watermark;
    private Trailer trailer;
    private boolean cancelled;

    public static Scene createScene() {
        return new Scene();
    }

    /**
     * The length in seconds of the media at path, -1 when there is none; fills config with its
     * size.
     */
    public static float getMediaInfo(String path, VideoConfig config, boolean video) {
        try {
            MediaObject media = new MediaObject(path);
            if (config != null) {
                config.videoWidth = media.getWidth();
                config.videoHeight = media.getHeight();
            }
            return media.getDuration();
        } catch (InvalidArgumentException e) {
            return -1;
        }
    }

    public void addScene(Scene scene) {
        scenes.add(scene);
    }

    public void setWatermark(Watermark watermark) {
        this.watermark = watermark;
    }

    public void setTrailer(Trailer trailer) {
        this.trailer = trailer;
    }

    /**
     * Exports the scenes to outputPath; the listener hears the start, each step and the end
     * (RESULT_SUCCESS, WHAT_EXPORT_CANCEL after {@link #cancelExport} or a false from
     * onExporting, RESULT_EXPORT_FAILED when the file can't be written).
     */
    public void export(Context context, String outputPath, VideoConfig config, final ExportListener listener) {
        cancelled = false;
        String source = scenes.isEmpty() || scenes.get(0).getAllMedia().isEmpty() ? ""
                : scenes.get(0).getAllMedia().get(0).getMediaPath();
        ExportUtils.reverseExport(context, source, outputPath, config, 0, new ExportListener() {
            @Override
            public void onExportStart() {
                listener.onExportStart();
            }

            @Override
            public boolean onExporting(int progress, int max) {
                return !cancelled && listener.onExporting(progress, max);
            }

            @Override
            public void onExportEnd(int result, int extra, String outFile) {
                listener.onExportEnd(result, extra, outFile);
            }
        });
    }

    /** Stops the running export at its next step; it ends with WHAT_EXPORT_CANCEL. */
    public void cancelExport() {
        cancelled = true;
    }
}
