package com.dalrivio.api.manager;

import android.media.MediaMetadataRetriever;

/**
 * Reads a media file's duration and frame size under the SDK's keys: 5 the duration in seconds,
 * 3 the width, 2 the height.
 */
public class VideoMetadataRetriever {
    public static final int KEY_HEIGHT = 2;
    public static final int KEY_WIDTH = 3;
    public static final int KEY_DURATION = 5;

    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public void setDataSource(String path) {
        retriever.setDataSource(path);
    }

    /**
     * The value as text; null when the file does not tell it or the key is none of the three.
     */
    public String extractMetadata(int key) {
        switch (key) {
            case KEY_DURATION:
                String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                return millis == null ? null : String.valueOf(Long.parseLong(millis) / 1000f);
            case KEY_WIDTH:
                return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            case KEY_HEIGHT:
                return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            default:
                return null;
        }
    }
}
