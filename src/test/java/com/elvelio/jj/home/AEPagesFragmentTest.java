/*
 * Robolectric tests of the home screen's per-category template grids. grid starts MainActivity,
 * waits for the four category tabs, selects one and returns that tab's AEPagesFragment from the
 * pager adapter. Tests swap the list endpoint's handler with register to make pages slow, empty or
 * failing. tearDown closes the activity and registers the template endpoints again, so the next
 * test gets the normal data. The tests cover paging, pull-to-refresh, a single request while a
 * page loads, the empty view and retry, back-to-top, and a template used all the way to the
 * preview.
 */
package com.elvelio.jj.home;

import static com.elvelio.jj.TemplateTestSupport.drag;
import static com.elvelio.jj.TemplateTestSupport.waitFor;
import static com.elvelio.jj.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.lite.SdkScreenActivity;
import com.dalrivio.lite.demo.ae.AEDetailActivity;
import com.dalrivio.publik.SelectMediaActivity;
import com.dalrivio.publik.VideoPreviewActivity;
import com.dalrivio.publik.adapter.MyPagerAdapter;
import com.elvelio.jj.MainActivity;
import com.elvelio.jj.R;
import com.elvelio.jj.TemplateTestSupport;
import com.elvelio.jj.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.backend.BackendServer;
import standin.backend.TemplateEndpoints;

@RunWith(RobolectricTestRunner.class)
public class AEPagesFragmentTest {
    /**
     * Path of the paged template list, whose handler several tests replace.
     */
    private static final String PAGES = "/appManage/app/ae/u/aelistPage";
    private ActivityController<MainActivity> c;
    private HomeFragment home;

    @Before
    public void setUp() {
        TestSupport.freshStores();
        TestSupport.backend();
    }

    @After
    public void tearDown() {
        c.close();
        // Registers the normal template handlers again, undoing any replacement a test made on the
        // list path.
        TemplateEndpoints.register(TestSupport.backend());
    }

    /** The app started and its categories come: the grid of tab i, selected. */
    private AEPagesFragment grid(int tab) {
        c = Robolectric.buildActivity(MainActivity.class).setup();
        // HomeFragment is the first fragment in the activity's manager.
        home = (HomeFragment) c.get().getSupportFragmentManager().getFragments().get(0);
        // Four tabs mean the categories have arrived from the backend.
        waitFor(() -> home.tabLayout.getTabCount() == 4);
        home.tabLayout.getTabAt(tab).select();
        ShadowLooper.idleMainLooper();
        return (AEPagesFragment) ((MyPagerAdapter) home.viewPager.getAdapter()).getItem(tab);
    }

    /** The first tab, then tab again: the pager let tab's page go meanwhile. */
    private void backTo(int tab) {
        // Selecting tab 0 moves away so the pager may release the page. Selecting tab again shows
        // it anew, which lets a test see what a re-shown grid loads.
        home.tabLayout.getTabAt(0).select();
        ShadowLooper.idleMainLooper();
        home.tabLayout.getTabAt(tab).select();
        ShadowLooper.idleMainLooper();
    }

    private static View item(RecyclerView list, int position) {
        // Only laid-out positions have a holder, so the position must be on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aCategorysTemplatesComeSixAPageMoreAtTheEndAndAPullRefreshes() {
        AEPagesFragment grid = grid(3);
        // The first page brings six templates.
        waitFor(() -> grid.adapter.getItemCount() == 6);
        assertEquals("Morning Coffee", ((TextView) item(grid.recyclerView, 0).findViewById(R.id.ae_name)).getText().toString());

        // Scrolling far past the end loads the next page, which adds one template for 7 in total.
        grid.recyclerView.scrollBy(0, 10_000);
        waitFor(() -> grid.adapter.getItemCount() == 7);
        // pulled up at the end: the next page is empty, the grid stays
        grid.recyclerView.scrollBy(0, 10_000);
        drag(grid.refreshLayout, 300, 0);
        // pageNo is the next page to ask for: 2 after page 1 and 3 after page 2. The empty third
        // page leaves it at 3, and the loading footer, the layout's second child, ends up hidden.
        waitFor(() -> grid.pageNo == 3 && !grid.refreshLayout.getChildAt(1).isShown());
        assertEquals(7, grid.adapter.getItemCount());
        assertEquals(View.GONE, grid.emptyView.getVisibility());

        grid.recyclerView.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        // From the top, a downward drag refreshes: the grid returns to page one's six and pageNo
        // 2.
        drag(grid.refreshLayout, 0, 300);
        waitFor(() -> grid.adapter.getItemCount() == 6 && grid.pageNo == 2);
    }

    @Test
    public void aPageIsAskedForOnceWhileItLoadsAndAGridMadeAnewShowsThePagesLoaded() throws Exception {
        BackendServer server = TestSupport.backend();
        BackendServer.Endpoint pages = server.endpoint(PAGES);
        List<String> asked = new CopyOnWriteArrayList<>();
        CountDownLatch slow = new CountDownLatch(1);
        // Wraps the list endpoint. For category 4 it records each pageNo asked and holds the
        // answer until slow is released, then delegates to the original handler.
        server.register(PAGES, request -> {
            if (request.field("category").equals("4")) {
                asked.add(request.field("pageNo"));
                try {
                    slow.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
            return pages.handle(request);
        });
        AEPagesFragment grid = grid(3);
        // pulled down while the first page is on its way: it is asked for once
        drag(grid.refreshLayout, 0, 300);
        Thread.sleep(300);
        slow.countDown();
        waitFor(() -> grid.pageNo == 2);
        // Only one request for page 1 was recorded, so the refresh did not ask a second time.
        assertEquals(Arrays.asList("1"), asked);
        assertEquals(6, grid.adapter.getItemCount());

        FragmentManager manager = grid.getParentFragmentManager();
        // Detaching and attaching rebuilds the grid's view, and the adapter must still hold the
        // six loaded templates.
        manager.beginTransaction().detach(grid).commitNow();
        manager.beginTransaction().attach(grid).commitNow();
        assertEquals(6, grid.adapter.getItemCount());
    }

    @Test
    public void aCategoryShowsItsTemplatesOrItsEmptyViewEachTimeItsTabIsShown() {
        AEPagesFragment travel = grid(2);
        // The tab 2 category has three templates.
        waitFor(() -> travel.adapter.getItemCount() == 3);
        backTo(2);
        // The adapter may be rebuilt while the tab is away, so each poll reads it again and checks
        // it for null. All three rows must also be laid out.
        waitFor(() -> travel.adapter != null && travel.adapter.getItemCount() == 3 && travel.recyclerView.getChildCount() == 3);

        // The list now answers with no templates, so the next time the tab is shown the grid must
        // show its empty view.
        TestSupport.backend().register("/appManage/app/ae/u/aelistPage", request -> BackendServer.Response.json(
                "{\"statusCode\":1,\"success\":true,\"data\":{\"dataList\":[]}}"));
        backTo(2);
        waitFor(() -> travel.emptyView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aPageThatFailsShowsTheEmptyViewAndRetryLoadsIt() {
        // Every list request now fails with success false.
        TestSupport.backend().register("/appManage/app/ae/u/aelistPage",
                request -> BackendServer.Response.json("{\"statusCode\":0,\"success\":false}"));
        AEPagesFragment grid = grid(0);
        waitFor(() -> grid.emptyView.getVisibility() == View.VISIBLE);

        // The normal endpoints are back, so the retry click hides the empty view at once, before
        // the page arrives.
        TemplateEndpoints.register(TestSupport.backend());
        click(grid.getView().findViewById(R.id.ll_video_refresh));
        assertEquals(View.GONE, grid.emptyView.getVisibility());
        waitFor(() -> grid.adapter.getItemCount() == 3);
    }

    @Test
    public void backToTopScrollsTheGridUpAndOpensTheHeader() {
        AEPagesFragment grid = grid(3);
        waitFor(() -> grid.adapter.getItemCount() == 6);
        // Scrolls down 400 px and collapses the header without animation, so both have somewhere
        // to return to.
        grid.recyclerView.scrollBy(0, 400);
        home.appBarLayout.setExpanded(false, false);
        ShadowLooper.idleMainLooper();
        assertTrue(grid.recyclerView.canScrollVertically(-1));
        // A collapsed app bar sits above its parent's top, so its top is negative.
        assertTrue(home.appBarLayout.getTop() < 0);

        click(grid.topButton);
        // One second of looper time lets the smooth scroll and the header expansion finish.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(grid.recyclerView.canScrollVertically(-1));
        assertEquals(0, home.appBarLayout.getTop());
    }

    @Test
    public void aTemplateUsedFromTheGridEndsInThePreviewOfItsRender() throws Exception {
        AEPagesFragment grid = grid(1);
        // The tab 1 category has two templates.
        waitFor(() -> grid.adapter.getItemCount() == 2);
        click(item(grid.recyclerView, 1));
        ShadowActivity.IntentForResult detail = shadowOf(c.get()).getNextStartedActivityForResult();
        assertEquals(AEDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        // Tapping the second item starts the detail screen for a result with request code 700. It
        // passes template id 2, position 1 and the list URL.
        assertEquals(700, detail.requestCode);
        assertEquals("2", detail.intent.getStringExtra("param_ae_id"));
        assertEquals(1, detail.intent.getIntExtra("param_ae_position", -1));
        assertEquals("https://api.app-server.example/appManage/app/ae/u/aelist", detail.intent.getStringExtra("param_url"));

        Intent rendered;
        try (ActivityController<AEDetailActivity> d = Robolectric.buildActivity(AEDetailActivity.class, detail.intent).setup()) {
            AEDetailActivity a = d.get();
            RecyclerView pages = a.findViewById(R.id.rvAEList);
            waitFor(() -> pages.getChildCount() > 0);
            TemplateTestSupport.deviceMedia(a, 1, 0); // Birthday Wishes needs a photo
            click(pages.getChildAt(0).findViewById(R.id.ae_use));
            waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
            Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
            Intent media;
            try (ActivityController<SelectMediaActivity> p = Robolectric.buildActivity(SelectMediaActivity.class, pick).setup()) {
                // The only photo is picked, and done returns it.
                click(((RecyclerView) p.get().findViewById(R.id.media_list)).getChildAt(0));
                click(p.get().findViewById(R.id.media_done));
                media = shadowOf(p.get()).getResultIntent();
            }
            shadowOf(a).receiveResult(pick, Activity.RESULT_OK, media);
            Intent render = shadowOf(a).getNextStartedActivityForResult().intent;
            try (ActivityController<SdkScreenActivity> r = Robolectric.buildActivity(SdkScreenActivity.class, render).setup()) {
                click(r.get().findViewById(R.id.standin_sdk_done));
                // Results go back by hand in the order the app would get them: render to detail,
                // then detail to the main activity.
                shadowOf(a).receiveResult(render, Activity.RESULT_OK, shadowOf(r.get()).getResultIntent());
            }
            assertTrue(a.isFinishing());
            rendered = shadowOf(a).getResultIntent();
        }
        // The main activity answers a successful detail result by starting the video preview with
        // the rendered file's path.
        shadowOf(c.get()).receiveResult(detail.intent, Activity.RESULT_OK, rendered);
        Intent shown = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(rendered.getStringExtra("edit_result"), shown.getStringExtra("action_path"));
        assertTrue(new File(shown.getStringExtra("action_path")).isFile());
    }
}
