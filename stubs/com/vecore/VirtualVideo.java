package com.vecore;

import com.vecore.exception.InvalidArgumentException;
import com.vecore.models.MediaObject;
import com.vecore.models.Scene;
import com.vecore.models.VideoConfig;

/**
 * Stand-in for the video engine's (com.vecore, a vendor SDK no registry serves) renderer entry:
 * scenes, media information and the export result codes.
 */
public class VirtualVideo {
    public static final int RESULT_SUCCESS = 0;
    /** The export was stopped by its listener. */
    public static final int WHAT_EXPORT_CANCEL = -1;
    /** The export could not read its source or write its output. */
    public static final int RESULT_EXPORT_FAILED = -2;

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
}
