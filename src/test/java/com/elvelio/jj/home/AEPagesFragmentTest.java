package com.elvelio.jj.home;

import static com.elvelio.jj.TemplateTestSupport.waitFor;
import static com.elvelio.jj.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.lite.demo.ae.AEDetailActivity;
import com.elvelio.jj.MainActivity;
import com.elvelio.jj.R;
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

import java.time.Duration;

import standin.backend.BackendServer;
import standin.backend.TemplateEndpoints;

@RunWith(RobolectricTestRunner.class)
public class AEPagesFragmentTest {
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
        TemplateEndpoints.register(TestSupport.backend());
    }

    /** The app started and its categories come: the grid of tab i, selected. */
    private AEPagesFragment grid(int tab) {
        c = Robolectric.buildActivity(MainActivity.class).setup();
        home = (HomeFragment) c.get().getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> home.tabLayout.getTabCount() == 4);
        home.tabLayout.getTabAt(tab).select();
        ShadowLooper.idleMainLooper();
        return (AEPagesFragment) ((FragmentPagerAdapter) home.viewPager.getAdapter()).getItem(tab);
    }

    private static View item(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger drags across the view from y to toY. */
    private static void drag(View view, float y, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y + (toY - y) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, toY, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aCategorysTemplatesComeSixAPageMoreAtTheEndAndAPullRefreshes() {
        AEPagesFragment grid = grid(3);
        waitFor(() -> grid.adapter.getItemCount() == 6);
        assertEquals("Morning Coffee", ((TextView) item(grid.recyclerView, 0).findViewById(R.id.ae_name)).getText().toString());

        grid.recyclerView.scrollBy(0, 10_000);
        waitFor(() -> grid.adapter.getItemCount() == 7);
        // pulled up at the end: the next page is empty, the grid stays
        grid.recyclerView.scrollBy(0, 10_000);
        drag(grid.refreshLayout, 300, 0);
        waitFor(() -> grid.pageNo == 3 && !grid.refreshLayout.getChildAt(1).isShown());
        assertEquals(7, grid.adapter.getItemCount());
        assertEquals(View.GONE, grid.emptyView.getVisibility());

        grid.recyclerView.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        drag(grid.refreshLayout, 0, 300);
        waitFor(() -> grid.adapter.getItemCount() == 6 && grid.pageNo == 2);
    }

    @Test
    public void aPageThatFailsShowsTheEmptyViewAndRetryLoadsIt() {
        TestSupport.backend().register("/appManage/app/ae/u/aelistPage",
                request -> BackendServer.Response.json("{\"statusCode\":0,\"success\":false}"));
        AEPagesFragment grid = grid(0);
        waitFor(() -> grid.emptyView.getVisibility() == View.VISIBLE);

        TemplateEndpoints.register(TestSupport.backend());
        click(grid.getView().findViewById(R.id.ll_video_refresh));
        assertEquals(View.GONE, grid.emptyView.getVisibility());
        waitFor(() -> grid.adapter.getItemCount() == 3);
    }

    @Test
    public void backToTopScrollsTheGridUpAndOpensTheHeader() {
        AEPagesFragment grid = grid(3);
        waitFor(() -> grid.adapter.getItemCount() == 6);
        grid.recyclerView.scrollBy(0, 400);
        home.appBarLayout.setExpanded(false, false);
        ShadowLooper.idleMainLooper();
        assertTrue(grid.recyclerView.canScrollVertically(-1));
        assertTrue(home.appBarLayout.getTop() < 0);

        click(grid.topButton);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(grid.recyclerView.canScrollVertically(-1));
        assertEquals(0, home.appBarLayout.getTop());
    }

    @Test
    public void aTapOpensTheCategorysTemplateDetail() {
        AEPagesFragment grid = grid(1);
        waitFor(() -> grid.adapter.getItemCount() == 2);
        click(item(grid.recyclerView, 1));
        ShadowActivity.IntentForResult detail = shadowOf(c.get()).getNextStartedActivityForResult();
        assertEquals(AEDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        assertEquals(700, detail.requestCode);
        assertEquals("2", detail.intent.getStringExtra("param_ae_id"));
        assertEquals(1, detail.intent.getIntExtra("param_ae_position", -1));
        assertEquals("https://api.app-server.example/appManage/app/ae/u/aelist", detail.intent.getStringExtra("param_url"));
    }
}
