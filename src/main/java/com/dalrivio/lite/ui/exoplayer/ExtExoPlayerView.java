/*
 * Wraps a full-size VideoView: setUrl stores the source, startPlayer loads and starts it, and the
 * prepared callback turns on looping. The info callback passes the first rendered frame to the
 * listener, if one is set. The started flag lets onResume restart playback only after startPlayer
 * and before releasePlayers.
 */
package com.dalrivio.lite.ui.exoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * Plays one video (a URL or a file path) in a loop, with Android's media player.
 */
public class ExtExoPlayerView extends FrameLayout {

    /** Hears the first frame of the video on screen. */
    public interface IPlayerListener {
        void renderFirstFrame();
    }

    private final VideoView videoView;
    private IPlayerListener listener;
    private String url;
    private boolean started;

    public ExtExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // Looping is set on the MediaPlayer handed to the prepared callback, so it applies to each
        // path loaded by startPlayer.
        videoView.setOnPreparedListener(player -> player.setLooping(true));
        videoView.setOnInfoListener((player, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && listener != null) {
                listener.renderFirstFrame();
            }
            // Returns false, so the info event is not marked as handled.
            return false;
        });
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setListener(IPlayerListener listener) {
        this.listener = listener;
    }

    public void startPlayer() {
        // Uses the URL last given to setUrl, so setUrl must come first.
        videoView.setVideoPath(url);
        videoView.start();
        started = true;
    }

    public void onPause() {
        videoView.pause();
    }

    public void onResume() {
        // Without this guard, a resume before startPlayer or after releasePlayers would start a
        // view with no loaded video.
        if (started) {
            videoView.start();
        }
    }

    public void releasePlayers() {
        videoView.stopPlayback();
        // Cleared so a later onResume leaves the stopped player alone until startPlayer runs
        // again.
        started = false;
    }
}
