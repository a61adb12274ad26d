/*
 * Gives the action_path extra to an ExtExoPlayerView and starts it in onCreate, then passes the
 * Activity's pause and resume to the player and releases it when the Activity is destroyed.
 */
package com.dalrivio.publik;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dalrivio.lite.ui.exoplayer.ExtExoPlayerView;
import com.dalrivio.publik.base.BaseActivity;

/**
 * Shows a finished video (extra action_path): it plays in a loop until the screen is left.
 */
public class VideoPreviewActivity extends BaseActivity {
    private ExtExoPlayerView player;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_preview;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        $(R.id.preview_back).setOnClickListener(v -> onBackPressed());
        player = $(R.id.preview_player);
        player.setUrl(getIntent().getStringExtra("action_path"));
        player.startPlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume restarts playback, since startPlayer has set the player's started flag.
        player.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        player.onResume();
    }

    @Override
    public void onDestroy() {
        // Playback stops before the base class runs its own teardown.
        player.releasePlayers();
        super.onDestroy();
    }
}
