package com.vecore.models;

import android.graphics.RectF;
import android.media.MediaMetadataRetriever;

import com.vecore.exception.InvalidArgumentException;

import java.io.File;

/**
 * Stand-in for the video engine's (com.vecore, a vendor SDK no registry serves) media object: one
 * media file with its size and length (read from the file where the platform can) and the
 * settings an edit gives it (clip and show rectangles, angle, sound, speed, flip, a tag).
 */
public class MediaObject {
    private final String mediaPath;
    private int width;
    private int height;
    private float duration;
    private int angle;
    private RectF clipRectF = new RectF();
    private RectF showRectF = new RectF();
    private boolean audioMute;
    private int mixFactor = 100;
    private float speed = 1f;
    private int flipType;
    private Object tag;

    public MediaObject(String mediaPath) throws InvalidArgumentException {
        if (mediaPath == null || !new File(mediaPath).isFile()) {
            throw new InvalidArgumentException("no media at " + mediaPath);
        }
        this.mediaPath = mediaPath;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mediaPath);
            width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000f;
        } catch (RuntimeException e) {
            // not a media file the platform can read: size and length stay 0
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static int parse(String value) {
        return value == null ? 0 : Integer.parseInt(value);
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Length in seconds. */
    public float getDuration() {
        return duration;
    }

    /** End of the used part in seconds: the whole media. */
    public float getTrimEnd() {
        return duration;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    /** A copy; all zero means no clip. */
    public RectF getClipRectF() {
        return new RectF(clipRectF);
    }

    public void setClipRectF(RectF rect) {
        clipRectF = new RectF(rect);
    }

    public RectF getShowRectF() {
        return new RectF(showRectF);
    }

    public void setShowRectF(RectF rect) {
        showRectF = new RectF(rect);
    }

    public boolean isAudioMute() {
        return audioMute;
    }

    public void setAudioMute(boolean audioMute) {
        this.audioMute = audioMute;
    }

    public int getMixFactor() {
        return mixFactor;
    }

    public void setMixFactor(int mixFactor) {
        this.mixFactor = mixFactor;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public int getFlipType() {
        return flipType;
    }

    public void setFlipType(int flipType) {
        this.flipType = flipType;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
