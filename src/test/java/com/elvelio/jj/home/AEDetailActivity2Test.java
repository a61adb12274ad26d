/*
 * Robolectric tests of the template detail screen as search opens it. open launches the screen the
 * way a caller would and waits until a page is laid out and the adapter holds the expected count.
 * The tests check the toolbar and the playing preview, a swipe to the next page, and the whole use
 * flow: download, media picking, rendering and the result handed back. They also cover a failed
 * download and a missing network. Robolectric starts no activities itself, so each result is
 * passed back by hand with receiveResult.
 */
package com.elvelio.jj.home;

import static com.elvelio.jj.TemplateTestSupport.waitFor;
import static com.elvelio.jj.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.lite.SdkScreenActivity;
import com.dalrivio.lite.adapter.AEPreviewAdapter;
import com.dalrivio.publik.SelectMediaActivity;
import com.dalrivio.publik.ui.ExtProgressDialog;
import com.elvelio.jj.R;
import com.elvelio.jj.TemplateTestSupport;
import com.elvelio.jj.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AEDetailActivity2Test {

    @Before
    public void setUp() {
        TestSupport.freshStores();
        // Started for its effect only; the server object is not needed in these tests.
        TestSupport.backend();
    }

    /** The detail screen as SearchActivity opens it, with its found templates loaded. */
    private static ActivityController<AEDetailActivity2> open(String keyword, int position, int count) {
        // A bare Activity plays the caller. launch records the start in its shadow, and that
        // intent, with request code 700, builds the screen under test.
        Activity search = Robolectric.buildActivity(Activity.class).setup().get();
        AEDetailActivity2.launch(search, keyword, position, 700);
        ActivityController<AEDetailActivity2> c = Robolectric.buildActivity(AEDetailActivity2.class,
                shadowOf(search).getNextStartedActivityForResult().intent).setup();
        // Waits for both a laid-out page and the full count, since the templates come from the
        // backend on another thread.
        waitFor(() -> pages(c.get()).getChildCount() > 0 && pages(c.get()).getAdapter().getItemCount() == count);
        return c;
    }

    private static RecyclerView pages(Activity a) {
        return a.findViewById(R.id.recycler_view_ae);
    }

    private static void useTemplate(Activity a) {
        // The use button on the page that is currently in view.
        click(pages(a).getChildAt(0).findViewById(R.id.ae_use));
    }

    private static String awaitToast() {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theFoundTemplatesArePagesAndTheSelectedOnesPreviewPlays() {
        // Keyword trip, starting position 1, and three templates expected.
        try (ActivityController<AEDetailActivity2> c = open("trip", 1, 3)) {
            AEDetailActivity2 a = c.get();
            assertEquals("Templates", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
            assertEquals(View.GONE, a.findViewById(R.id.action_button).getVisibility());
            View page = pages(a).getChildAt(0);
            assertEquals("City Trip", ((TextView) page.findViewById(R.id.ae_name)).getText().toString());
            // A ViewHolder is built over the existing page only to reach its player container. The
            // first child there is a VideoView whose path the shadow records.
            AEPreviewAdapter.ViewHolder holder = new AEPreviewAdapter.ViewHolder(page);
            VideoView video = (VideoView) holder.mExoPlayerView.getChildAt(0);
            assertEquals("https://d.files.example/files/templates/city_trip.mp4", shadowOf(video).getVideoPath());
            assertTrue(video.isPlaying());

            click(a.findViewById(R.id.action_back));
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void theTemplateASwipeReachesPlaysItsPreview() {
        try (ActivityController<AEDetailActivity2> c = open("trip", 1, 3)) {
            RecyclerView pages = pages(c.get());
            // After a swipe, the page in view is child 0 again. Its video must be item 2's URL,
            // the page after starting position 1.
            TemplateTestSupport.swipeUp(pages);
            VideoView video = (VideoView) new AEPreviewAdapter.ViewHolder(pages.getChildAt(0)).mExoPlayerView.getChildAt(0);
            assertEquals(((AEPreviewAdapter) pages.getAdapter()).getItem(2).getVideoUrl(), shadowOf(video).getVideoPath());
            assertTrue(video.isPlaying());
        }
    }

    @Test
    public void usingATemplateDownloadsItPicksItsMediaAndAnswersTheRender() throws Exception {
        // Only one template matches road, at position 0.
        try (ActivityController<AEDetailActivity2> c = open("road", 0, 1)) {
            AEDetailActivity2 a = c.get();
            // Three photos and two videos: photo1.jpg to photo3.jpg, video4.mp4 and video5.mp4.
            TemplateTestSupport.deviceMedia(a, 3, 2);
            useTemplate(a);
            // A progress dialog shows while the template downloads.
            assertTrue(ShadowDialog.getLatestDialog() instanceof ExtProgressDialog);
            waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
            // The downloaded template must exist on disk at the path the activity derives from the
            // item.
            assertTrue(new File(AEDetailActivity2.getAEFilePath(((AEPreviewAdapter) pages(a).getAdapter()).getItem(0))).isFile());

            // Road Trip needs 2 photos and 1 video
            ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
            assertEquals(SelectMediaActivity.class.getName(), pick.intent.getComponent().getClassName());
            Intent media;
            try (ActivityController<SelectMediaActivity> p = Robolectric.buildActivity(SelectMediaActivity.class, pick.intent).setup()) {
                RecyclerView grid = p.get().findViewById(R.id.media_list);
                View done = p.get().findViewById(R.id.media_done);
                click(grid.getChildAt(0)); // a video
                click(grid.getChildAt(1)); // the second video: no place left for it
                click(grid.getChildAt(2));
                // Done stays disabled until all three places are filled. The second video's tap
                // was refused, so only the third tap and the fourth fill the remaining places.
                assertTrue(!done.isEnabled());
                click(grid.getChildAt(3));
                assertTrue(done.isEnabled());
                click(done);
                media = shadowOf(p.get()).getResultIntent();
            }
            // Three media come back: one video and two photos.
            ArrayList<?> picked = media.getParcelableArrayListExtra("extra_media_list");
            assertEquals(3, picked.size());
            shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, media);

            // The picked media lead straight to the render screen, started for a result.
            Intent render = shadowOf(a).getNextStartedActivityForResult().intent;
            assertEquals(SdkScreenActivity.class.getName(), render.getComponent().getClassName());
            Intent rendered;
            try (ActivityController<SdkScreenActivity> r = Robolectric.buildActivity(SdkScreenActivity.class, render).setup()) {
                click(r.get().findViewById(R.id.standin_sdk_done));
                rendered = shadowOf(r.get()).getResultIntent();
            }
            shadowOf(a).receiveResult(render, Activity.RESULT_OK, rendered);
            assertTrue(a.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
            // The result file holds the text video4.mp4, which is the content deviceMedia wrote
            // into that video. So the rendered output carries the picked video's bytes.
            File result = new File(shadowOf(a).getResultIntent().getStringExtra("edit_result"));
            assertEquals("video4.mp4", new String(Files.readAllBytes(result.toPath())));
        }
    }

    @Test
    public void aFailedDownloadSaysSo() {
        try (ActivityController<AEDetailActivity2> c = open("road", 0, 1)) {
            AEDetailActivity2 a = c.get();
            ((AEPreviewAdapter) pages(a).getAdapter()).getItem(0).setUrl("https://d.files.example/files/templates/gone.zip");
            useTemplate(a);
            assertEquals(a.getString(R.string.download_failed), awaitToast());
            assertNull(shadowOf(a).getNextStartedActivityForResult());
        }
    }

    @Test
    public void withoutNetworkNothingIsDownloaded() {
        try (ActivityController<AEDetailActivity2> c = open("road", 0, 1)) {
            AEDetailActivity2 a = c.get();
            // With no active network the check fails before any download starts.
            shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            Dialog before = ShadowDialog.getLatestDialog();
            useTemplate(a);
            // The toast appears at once, without waiting, and the latest dialog is unchanged, so
            // no progress dialog opened.
            assertEquals(a.getString(R.string.please_check_network), ShadowToast.getTextOfLatestToast());
            assertEquals(before, ShadowDialog.getLatestDialog());
        }
    }
}
