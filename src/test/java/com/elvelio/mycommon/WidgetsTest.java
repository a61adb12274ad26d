/*
 * Robolectric tests for the step adapter, two RecyclerView item decorations and the lockable
 * scroll view, each laid out in a plain AppCompatActivity. show() fills a list with "row i"
 * strings and sets it as content at 400 by 500 px. It then idles the main looper so that layout
 * has run before any assertion. The events list records binds and taps in order, and Steps is an
 * inner class so that its holders can write to it.
 */
package com.elvelio.mycommon;

import static org.junit.Assert.*;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvelio.jj.TestSupport;
import com.elvelio.jj.weight.GridSpacingItemDecoration;
import com.elvelio.jj.weight.LockableNestedScrollView;
import com.elvelio.mycommon.base.BaseStepAdapter;
import com.elvelio.mycommon.base.BaseStepViewHolder;
import com.elvelio.mycommon.widget.recyclerview.SpaceItemDecoration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The list decorations, the lockable scroll view and the step adapter, in an activity. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private AppCompatActivity activity;
    private final List<String> events = new ArrayList<>();

    /** Rows of simple_list_item_1, 100 px high, through the step adapter. */
    private class Steps extends BaseStepAdapter<String> {
        @Override
        public int getItemLayout(int viewType) {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public BaseStepViewHolder<String> createViewHolder(int viewType, View itemView) {
            // Rows are a fixed 100 px, so the 500 px list's layout is predictable. For example,
            // row 11 at the top spans 0 to 100.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new BaseStepViewHolder<String>(itemView) {
                @Override
                public void reset() {
                    ((TextView) itemView).setText("");
                }

                @Override
                public void bindItem(int position, String item) {
                    // The text is logged before setText, so "over ''" shows that reset cleared the
                    // holder before bindItem ran.
                    events.add("bind " + position + " over '" + ((TextView) itemView).getText() + "'");
                    ((TextView) itemView).setText(item);
                }
            };
        }
    }

    @Before
    public void setUp() {
        TestSupport.freshStores();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private RecyclerView show(int count, RecyclerView.LayoutManager manager) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            items.add("row " + i);
        }
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(manager);
        // With no item animator, notifyItemChanged rebinds the same holder in place, and that
        // holder still shows "row 1" before reset.
        list.setItemAnimator(null);
        list.setAdapter(new Steps().setData(items));
        activity.setContentView(list, new ViewGroup.LayoutParams(400, 500));
        // Runs the pending layout so children exist when the test reads them.
        ShadowLooper.idleMainLooper();
        return list;
    }

    @Test
    public void stepAdapterResetsThenBindsAndTellsTaps() {
        RecyclerView list = show(3, new LinearLayoutManager(activity));
        Steps steps = (Steps) list.getAdapter();
        steps.itemClickListener = (position, item) -> events.add("tap " + position + " " + item);
        assertEquals("row 2", ((TextView) list.getChildAt(2)).getText().toString());
        // Rebinding row 1: finding "bind 1 over ''" and not "over 'row 1'" proves reset runs
        // before every bind.
        steps.notifyItemChanged(1);
        ShadowLooper.idleMainLooper();
        TestSupport.click(list.getChildAt(1));
        assertTrue(events.contains("bind 1 over ''"));
        assertFalse(events.contains("bind 1 over 'row 1'"));
        // The tap comes last, after the rebind, and reports the position and item of the tapped
        // row.
        assertEquals("tap 1 row 1", events.get(events.size() - 1));
    }

    @Test
    public void spaceDecorationDrawsStripsUnderTheAdapterPositionsItCovers() {
        RecyclerView list = show(30, new LinearLayoutManager(activity));
        // The assertions below show what these arguments produce: an 8 px bottom strip under
        // adapter positions 12 to 14 only.
        SpaceItemDecoration space = new SpaceItemDecoration(8, 12, 14, SpaceItemDecoration.Bottom, Color.RED);
        list.addItemDecoration(space);
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(11, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(11, list.getChildAdapterPosition(list.getChildAt(0)));

        List<Rect> strips = new ArrayList<>();
        // The Canvas records each drawRect(Rect, Paint) call as a copy, so the strips can be
        // compared after drawing.
        space.onDraw(new Canvas() {
            @Override
            public void drawRect(@NonNull Rect r, @NonNull Paint paint) {
                strips.add(new Rect(r));
            }
        }, list, new RecyclerView.State());
        List<Integer> expected = new ArrayList<>();
        List<Integer> drawn = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            int position = list.getChildAdapterPosition(child);
            // Only children at positions 12 to 14 get the 8 px bottom offset. Each strip's top
            // must equal that child's bottom, in child order.
            if (position >= 12 && position <= 14) {
                expected.add(child.getBottom());
                assertEquals(8, list.getLayoutManager().getBottomDecorationHeight(child));
            }
        }
        for (Rect strip : strips) {
            drawn.add(strip.top);
            assertEquals(8, strip.height());
        }
        assertEquals(3, expected.size());
        assertEquals(expected, drawn);
    }

    @Test
    public void gridSpacingGapsColumnsAndRows() {
        // Four items in two columns give two rows, so child 3 sits in column 1 of row 1.
        RecyclerView list = show(4, new GridLayoutManager(activity, 2));
        // The expected offsets split the 10 px gap into 5 on each side between the columns and add
        // 10 above the second row. The outer left, right and top edges get 0.
        list.addItemDecoration(new GridSpacingItemDecoration(2, 10, false));
        list.requestLayout();
        ShadowLooper.idleMainLooper();
        RecyclerView.LayoutManager manager = list.getLayoutManager();
        View first = list.getChildAt(0);
        View last = list.getChildAt(3);
        assertEquals(Arrays.asList(0, 5, 0), Arrays.asList(manager.getLeftDecorationWidth(first),
                manager.getRightDecorationWidth(first), manager.getTopDecorationHeight(first)));
        assertEquals(Arrays.asList(5, 0, 10), Arrays.asList(manager.getLeftDecorationWidth(last),
                manager.getRightDecorationWidth(last), manager.getTopDecorationHeight(last)));
    }

    @Test
    public void lockedScrollViewIgnoresTouchesButNotCode() {
        LockableNestedScrollView scroll = new LockableNestedScrollView(activity);
        View tall = new View(activity);
        // A 3000 px child in a 500 px viewport leaves room to scroll.
        tall.setMinimumHeight(3000);
        scroll.addView(tall, new ViewGroup.LayoutParams(400, 3000));
        activity.setContentView(scroll, new ViewGroup.LayoutParams(400, 500));
        ShadowLooper.idleMainLooper();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0);

        scroll.setScrollingEnabled(false);
        // While locked, both intercept and onTouchEvent return false, so the scroll view does not
        // take the touch.
        assertFalse(scroll.onInterceptTouchEvent(down));
        assertFalse(scroll.onTouchEvent(down));
        // scrollTo still moves the view while it is locked; only touch scrolling is blocked.
        scroll.scrollTo(0, 200);
        assertEquals(200, scroll.getScrollY());
        scroll.setScrollingEnabled(true);
        // Once unlocked, the same down event is consumed.
        assertTrue(scroll.onTouchEvent(down));
    }
}
