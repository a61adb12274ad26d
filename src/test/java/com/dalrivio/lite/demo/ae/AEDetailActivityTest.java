/*
 * Tests the template detail screen as the home tab opens it: open calls gotoAEDetail from a plain
 * activity and builds AEDetailActivity from the intent that call started for a result. setUp
 * resets the stores and sets up the backend, and the tests rely on its aelist answer: three
 * templates, with the one at position 2 named Beach Trip, marked VIP and having a preview video.
 * Each test waits for pages to be laid out first. The tests then check which preview plays, the
 * toast for a list that fails to load, and that a template whose zip is already on disk skips the
 * download and goes straight to media selection.
 */
package com.dalrivio.lite.demo.ae;

import static com.elvelio.jj.TemplateTestSupport.waitFor;
import static com.elvelio.jj.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.lite.adapter.AEPreviewAdapter;
import com.dalrivio.lite.ae.model.AETemplateInfo;
import com.dalrivio.publik.SelectMediaActivity;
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
import java.nio.file.StandardCopyOption;

@RunWith(RobolectricTestRunner.class)
public class AEDetailActivityTest {
    /**
     * The template-list path; aListThatDoesNotLoadSaysSo swaps its last segment for none to get a
     * list that fails.
     */
    private static final String AELIST = "https://api.app-server.example/appManage/app/ae/u/aelist";

    @Before
    public void setUp() {
        TestSupport.freshStores();
        TestSupport.backend();
    }

    /** The detail screen as the home tab opens it for a category. */
    private static ActivityController<AEDetailActivity> open(String category, String url, int position) {
        // A bare activity is the caller, so its shadow records the detail screen's start; false
        // and 700 are passed to gotoAEDetail unchanged.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AEDetailActivity.gotoAEDetail(home, category, url, position, false, 700);
        return Robolectric.buildActivity(AEDetailActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup();
    }

    private static RecyclerView pages(Activity a) {
        return a.findViewById(R.id.rvAEList);
    }

    @Test
    public void aCategorysTemplatesArePagesAndTheSelectedOnesPreviewPlays() {
        // Opening at position 2 makes the first laid-out child the third template, Beach Trip,
        // with its VIP mark visible.
        try (ActivityController<AEDetailActivity> c = open("3", AELIST, 2)) {
            AEDetailActivity a = c.get();
            waitFor(() -> pages(a).getChildCount() > 0);
            assertEquals(3, pages(a).getAdapter().getItemCount());
            assertEquals("Template", ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
            assertEquals(View.GONE, a.findViewById(R.id.btnRight).getVisibility());
            View page = pages(a).getChildAt(0);
            assertEquals("Beach Trip", ((TextView) page.findViewById(R.id.ae_name)).getText().toString());
            assertEquals(View.VISIBLE, page.findViewById(R.id.ae_vip).getVisibility());
            // Wraps the child in the adapter's ViewHolder to reach its player view, whose first
            // child is the VideoView.
            VideoView video = (VideoView) new AEPreviewAdapter.ViewHolder(page).mExoPlayerView.getChildAt(0);
            assertEquals("https://d.files.example/files/templates/beach_trip.mp4", shadowOf(video).getVideoPath());

            // The left title button closes the screen.
            click(a.findViewById(R.id.btnLeft));
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void theTemplateASwipeReachesPlaysItsPreview() {
        // Opened at position 1, one swipe up reaches position 2, so afterwards the first child is
        // Beach Trip and its preview is playing.
        try (ActivityController<AEDetailActivity> c = open("3", AELIST, 1)) {
            RecyclerView pages = pages(c.get());
            waitFor(() -> pages.getChildCount() > 0);
            TemplateTestSupport.swipeUp(pages);
            VideoView video = (VideoView) new AEPreviewAdapter.ViewHolder(pages.getChildAt(0)).mExoPlayerView.getChildAt(0);
            assertEquals("https://d.files.example/files/templates/beach_trip.mp4", shadowOf(video).getVideoPath());
            assertTrue(video.isPlaying());
        }
    }

    @Test
    public void aListThatDoesNotLoadSaysSo() {
        try (ActivityController<AEDetailActivity> c = open("3", "https://api.app-server.example/appManage/app/ae/u/none", 0)) {
            AEDetailActivity a = c.get();
            // The failure toast arrives asynchronously, so the test waits for any toast before it
            // compares the text.
            waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals(a.getString(R.string.load_http_failed), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aCachedTemplateIsNotDownloadedAgainAndKeepsItsVipMark() throws Exception {
        try (ActivityController<AEDetailActivity> c = open("3", AELIST, 2)) {
            AEDetailActivity a = c.get();
            waitFor(() -> pages(a).getChildCount() > 0);
            AEPreviewAdapter adapter = (AEPreviewAdapter) pages(a).getAdapter();
            // Puts the template's zip where the activity looks for a downloaded copy, overwriting
            // any earlier file, then clears recorded dialogs so a download dialog would show up as
            // the latest.
            File cached = new File(AEDetailActivity.getAEFilePath(adapter.getItem(2)));
            Files.copy(new File("stubs/backend/files/templates/beach_trip.zip").toPath(), cached.toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
            ShadowDialog.reset();

            click(pages(a).getChildAt(0).findViewById(R.id.ae_use));
            // No dialog means no download: the use button goes straight to media selection, the
            // data path is the cached path without .zip, and the VIP flag stays 1.
            assertNull(ShadowDialog.getLatestDialog());
            ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
            assertEquals(SelectMediaActivity.class.getName(), pick.intent.getComponent().getClassName());
            AETemplateInfo used = adapter.getItem(2);
            assertEquals(cached.getPath().replace(".zip", ""), used.getDataPath());
            assertEquals(1, used.getIsVip());
            try (ActivityController<SelectMediaActivity> p = Robolectric.buildActivity(SelectMediaActivity.class, pick.intent).setup()) {
                // The selection screen's title shows the template's media limits, here 1 and 1.
                assertEquals(a.getString(R.string.select_ae_media_limit, 1, 1),
                        ((TextView) p.get().findViewById(R.id.media_title)).getText().toString());
            }
        }
    }
}
