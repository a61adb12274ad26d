/*
 * Plays one video from a path passed in the launching Intent, using an ExtExoPlayerView under a
 * title bar with a back button. launch puts the path and title into the extras that onCreate reads
 * back. If the path is empty, the screen closes before any view lookup, so player stays null. The
 * lifecycle overrides pass pause and resume on to the player and release it on destroy, each
 * behind a null check that also covers that early exit.
 */
package com.elvelio.jj.teach;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalrivio.lite.ui.exoplayer.ExtExoPlayerView;
import com.dalrivio.publik.base.BaseActivity;
import com.elvelio.jj.R;

/**
 * 教程-播放视频
 * 1.外部链接url
 */

@SuppressLint("HandlerLeak")
public class VideoPlayActivity extends BaseActivity {

    public ExtExoPlayerView player;

    public String videoPath;    //视频地址

    /**
     * The extra keys written here must match the ones onCreate reads; the title ends up in
     * mStrActivityPageName and is shown in tv_title.
     */
    public static void launch(Context context, String title, String path) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("action_path", path);
        intent.putExtra("action_title", title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_video;
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        videoPath = intent.getStringExtra("action_path");
        mStrActivityPageName = intent.getStringExtra("action_title");
        // A missing extra (null) and an empty string both count as no video; returning here skips
        // every findViewById call.
        if (TextUtils.isEmpty(videoPath)) {
            onBackPressed();
            return;
        }
        player = findViewById(R.id.exo_view);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ((TextView)findViewById(R.id.tv_title)).setText(mStrActivityPageName);
        // The URL is set before startPlayer is called, so playback has a source when it starts.
        player.setUrl(videoPath);
        player.startPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.releasePlayers();
            // Nulling the field after release makes the guarded calls in onPause and onResume skip
            // the released player.
            player = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.onResume();
        }
    }

}
