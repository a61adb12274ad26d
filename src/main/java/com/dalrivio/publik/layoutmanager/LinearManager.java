/*
 * Pairs a LinearLayoutManager with a PagerSnapHelper, which is attached to the RecyclerView in
 * onAttachedToWindow so each fling ends on one page. The scroll methods store the latest scroll
 * delta in drift. A child detached while drift is non-zero is reported as released, and as forward
 * when drift is positive. selectPage looks up the snapped view and reports it only when its
 * position differs from the one last selected; it runs at idle after a scroll, and after any
 * layout done at rest.
 */
package com.dalrivio.publik.layoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.publik.listener.OnViewPagerListener;

/**
 * A list that moves one full page at a time. It tells its listener which page it comes to rest
 * on, and which page scrolls out while that page is still a child of the list.
 */
public class LinearManager extends LinearLayoutManager {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    /**
     * NO_POSITION until the first report, so the first page found is always reported.
     */
    private int selected = RecyclerView.NO_POSITION;
    /**
     * Reset to 0 at idle, so children detached by a layout at rest are not reported as released.
     */
    private int drift;
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    public LinearManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View child) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View child) {
                // The sign gives the direction: a dy of 12 reports isNext true, and -12 reports it
                // false.
                if (listener != null && drift != 0) {
                    listener.onPageRelease(drift > 0, getPosition(child));
                }
            }
        });
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // while the list settles, the incoming page is not yet in place: the page is selected at rest
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            selectPage();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        scrollState = state;
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // Cleared before selecting, so later detaches at rest are not taken for scroll
            // releases.
            drift = 0;
            selectPage();
        }
    }

    private void selectPage() {
        View page = snapHelper.findSnapView(this);
        if (page == null || listener == null) {
            return;
        }
        int position = getPosition(page);
        if (position != selected) {
            selected = position;
            // isBottom is true only for the last item, e.g. position 4 of 5 items.
            listener.onPageSelected(position, position == getItemCount() - 1);
        }
    }
}
