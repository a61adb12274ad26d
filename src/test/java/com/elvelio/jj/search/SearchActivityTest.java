/*
 * Tests the template search screen: typing in the box sends a search to the backend, the results
 * fill listRy and replace the hot-keyword panel, and a tapped result opens the template detail for
 * a result. Tests wait on the recycler's child count because the answer arrives asynchronously.
 * One test wraps the search endpoint to record which names it answered and checks that a late
 * answer for a cleared box is dropped; its finally block re-registers the template endpoints on
 * the shared backend.
 */
package com.elvelio.jj.search;

import static com.elvelio.jj.TemplateTestSupport.waitFor;
import static com.elvelio.jj.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.VideoView;

import com.dalrivio.lite.ui.exoplayer.ExtExoPlayerView;
import com.dalrivio.publik.VideoPreviewActivity;
import com.elvelio.jj.R;
import com.elvelio.jj.TestSupport;
import com.elvelio.jj.home.AEDetailActivity2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.backend.BackendServer;
import standin.backend.TemplateEndpoints;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private static final String SEARCH = "/appManage/app/ae/u/serchList";

    @Before
    public void setUp() {
        TestSupport.freshStores();
        TestSupport.backend();
    }

    /**
     * Reads the template name shown in a result row.
     */
    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.ae_name)).getText().toString();
    }

    @Test
    public void typingANameShowsTheMatchingTemplatesAndATapOpensTheirDetail() {
        try (ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class).setup()) {
            SearchActivity a = c.get();
            a.edtSearch.setText("trip");
            // The name trip matches three templates; the first row is Road Trip and the third
            // shows the VIP badge.
            waitFor(() -> a.listRy.getChildCount() == 3);
            assertEquals(View.VISIBLE, a.flData.getVisibility());
            assertEquals(View.GONE, a.llHot.getVisibility());
            assertEquals("Road Trip", name(a.listRy.getChildAt(0)));
            assertEquals(View.VISIBLE, a.listRy.getChildAt(2).findViewById(R.id.ae_vip).getVisibility());

            // Tapping the second row opens AEDetailActivity2 for result with request code 700,
            // passing the template id and the row position 1.
            click(a.listRy.getChildAt(1));
            ShadowActivity.IntentForResult detail = shadowOf(a).getNextStartedActivityForResult();
            assertEquals(AEDetailActivity2.class.getName(), detail.intent.getComponent().getClassName());
            assertEquals("trip", detail.intent.getStringExtra("param_ae_id"));
            assertEquals(1, detail.intent.getIntExtra("param_ae_position", -1));
            assertEquals(700, detail.requestCode);
        }
    }

    @Test
    public void clearingBringsBackTheHotKeywordsAndATappedOneIsSearched() {
        try (ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class).setup()) {
            SearchActivity a = c.get();
            // A hot keyword is added straight to the list, so once the box is cleared it is the
            // first hot row.
            a.hotKeys.add("Birthday");
            a.edtSearch.setText("nothing like this");
            waitFor(() -> a.ivEmpty.getVisibility() == View.VISIBLE);

            click(a.ivClear);
            assertEquals("", a.edtSearch.getText().toString());
            assertEquals(View.VISIBLE, a.llHot.getVisibility());
            assertEquals(View.GONE, a.flData.getVisibility());
            // Idling after the clear lets the hot list lay out its rows before one is tapped.
            ShadowLooper.idleMainLooper();

            click(a.hotRy.getChildAt(0));
            // The tapped keyword fills the box and is searched, giving two results with Birthday
            // Party first.
            assertEquals("Birthday", a.edtSearch.getText().toString());
            waitFor(() -> a.listRy.getChildCount() == 2);
            assertEquals("Birthday Party", name(a.listRy.getChildAt(0)));
        }
    }

    @Test
    public void anAnswerThatComesAfterTheBoxWasClearedIsNotShown() throws Exception {
        BackendServer server = TestSupport.backend();
        BackendServer.Endpoint search = server.endpoint(SEARCH);
        List<String> answered = new CopyOnWriteArrayList<>();
        // Forwards each request to the original handler and records its name field once the answer
        // is built, so the test knows when the trip answer has been produced.
        server.register(SEARCH, request -> {
            BackendServer.Response response = search.handle(request);
            answered.add(request.field("name"));
            return response;
        });
        try (ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class).setup()) {
            SearchActivity a = c.get();
            a.edtSearch.setText("trip");
            // Cleared right after typing, before the trip answer can arrive.
            a.edtSearch.setText("");
            waitFor(() -> answered.contains("trip"));
            // After the answer is seen, the looper keeps being idled for about half a second, 25
            // rounds of 20 ms, so any posted callback has run; the adapter must still be empty.
            for (int i = 0; i < 25; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(0, a.templateAdapter.getItemCount());
        } finally {
            // Restores the normal search handler on the shared backend even if the test fails.
            TemplateEndpoints.register(server);
        }
    }

    @Test
    public void theSearchKeyOnAnEmptyBoxAsksForANameAndBackCloses() {
        try (ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class).setup()) {
            SearchActivity a = c.get();
            // The search key on an empty box asks for a name instead of searching.
            a.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertEquals(a.getString(R.string.input_search), ShadowToast.getTextOfLatestToast());
            click(a.findViewById(R.id.backrl));
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void anEditedTemplateComesBackAndIsShown() {
        try (ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class).setup()) {
            SearchActivity a = c.get();
            a.edtSearch.setText("trip");
            // Called directly with no view and position 0; the detail request is then answered as
            // if editing had finished.
            a.openTemplateDetail(null, 0);
            Intent detail = shadowOf(a).getNextStartedActivityForResult().intent;
            // An OK result with an edit_result path opens the preview screen for that path.
            shadowOf(a).receiveResult(detail, Activity.RESULT_OK, new Intent().putExtra("edit_result", "/sdcard/edited.mp4"));

            Intent preview = shadowOf(a).getNextStartedActivity();
            assertEquals(VideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
            try (ActivityController<VideoPreviewActivity> p = Robolectric.buildActivity(VideoPreviewActivity.class, preview).setup()) {
                ExtExoPlayerView player = p.get().findViewById(R.id.preview_player);
                // The preview player's first child is the video view, which must be given exactly
                // the edited path.
                assertEquals("/sdcard/edited.mp4", shadowOf((VideoView) player.getChildAt(0)).getVideoPath());
            }
        }
    }
}
