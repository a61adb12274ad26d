/*
 * Robolectric tests for the tutorial player screen. A throwaway caller activity runs
 * VideoPlayActivity.launch, and the intent that call starts is used to build the player. The tests
 * check the title, the video path, the play and pause state across the lifecycle, and the back
 * button. A last test checks that an empty path finishes the screen without creating a player.
 */
package com.elvelio.jj.teach;

import static com.elvelio.jj.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.VideoView;

import com.elvelio.jj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    /**
     * Builds and sets up a host activity, lets launch start the player from it, and returns the
     * intent Robolectric recorded. The tests therefore use the extras launch really writes rather
     * than hand-built ones. The host is closed when the try block ends.
     */
    private static Intent launched(String title, String path) {
        try (ActivityController<Activity> caller = Robolectric.buildActivity(Activity.class).setup()) {
            VideoPlayActivity.launch(caller.get(), title, path);
            return shadowOf(caller.get()).getNextStartedActivity();
        }
    }

    @Test
    public void playsTheTutorialUnderItsTitlePausesResumesAndGoesBack() {
        Intent intent = launched("Cutting a clip", "/sdcard/teach/cut.mp4");
        try (ActivityController<VideoPlayActivity> c = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup()) {
            VideoPlayActivity activity = c.get();
            assertEquals("Cutting a clip", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
            // The VideoView is taken as the first child of the player container. Its shadow
            // records the path that was set and the last start or pause call.
            ShadowVideoView video = shadowOf((VideoView) activity.player.getChildAt(0));
            assertEquals("/sdcard/teach/cut.mp4", video.getVideoPath());
            assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
            // Pausing the controller must pause playback and resuming must start it again, so the
            // lifecycle, not a tap, drives the player.
            c.pause();
            assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
            c.resume();
            assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
            click(activity.findViewById(R.id.back));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void anEmptyPathClosesTheScreen() {
        try (ActivityController<VideoPlayActivity> c = Robolectric.buildActivity(VideoPlayActivity.class, launched("Empty", "")).setup()) {
            assertTrue(c.get().isFinishing());
            // With an empty path the screen finishes during setup, and the player field is left
            // null because no VideoView was built.
            assertNull(c.get().player);
        }
    }
}
