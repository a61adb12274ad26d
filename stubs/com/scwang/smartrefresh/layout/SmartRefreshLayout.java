package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elvelio.jj.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh v1, an outside library). Its served
 * successor, the kernel io.github.scwang90:refresh-layout-kernel (2.0.5 to 2.1.0), is built against
 * the old support library (android.support.*), which a Maven build does not rewrite to AndroidX, so
 * this is a small working replacement with the members the app calls.
 * <p>
 * It holds one content view. Pulled down at the content's top it refreshes; pulled up at its end,
 * or scrolled to its end with auto load more on, it loads more; a line above and below the content
 * tells the state. Over-scroll bounce, over-scroll drag and pure scroll mode change nothing here.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int NONE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private final int touchSlop;
    /** How far a pull must go to refresh or load, and the height of the lines. */
    private final int trigger;
    private final TextView header;
    private final TextView footer;
    private View content;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true;
    /**
     * Off until setEnableLoadMore(true) is called. In this stub, setting a load-more listener does
     * not turn load more on. The library turns it on when a listener is set, unless load more was
     * set by hand.
     */
    private boolean loadMoreEnabled;
    /**
     * Off by default in this stub, so nothing loads when the content is scrolled to its end until
     * setEnableAutoLoadMore(true) is called. In the library, auto load more starts on.
     */
    private boolean autoLoadMore;
    private boolean noMoreData;
    private int state = NONE;
    private float downY;
    private float offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (56 * getResources().getDisplayMetrics().density);
        header = line(Gravity.TOP);
        footer = line(Gravity.BOTTOM);
        moveTo(0);
    }

    private TextView line(int gravity) {
        TextView line = new TextView(getContext());
        line.setGravity(Gravity.CENTER);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, trigger, gravity));
        return line;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(getChildCount() - 1);
        content.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            if (autoLoadMore && !content.canScrollVertically(1)) {
                startLoading();
            }
        });
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        refreshEnabled = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
        return this;
    }

    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        autoLoadMore = enabled;
        return this;
    }

    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        return this;
    }

    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        return this;
    }

    public RefreshLayout setEnablePureScrollMode(boolean enabled) {
        return this;
    }

    public RefreshLayout finishRefresh(int delayed) {
        return finish(REFRESHING, delayed);
    }

    public RefreshLayout finishLoadMore(int delayed) {
        return finish(LOADING, delayed);
    }

    public RefreshLayout finishLoadMore() {
        return finish(LOADING, 0);
    }

    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        moveTo(offset);
        return this;
    }

    public RefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    private RefreshLayout finish(int which, int delayed) {
        postDelayed(() -> {
            if (state == which) {
                state = NONE;
                moveTo(0);
            }
        }, delayed);
        return this;
    }

    /** The part of a drag by dy that pulls: down at the content's top, up at its end. */
    private float pull(float dy) {
        if (dy > 0 && refreshEnabled && refreshListener != null && !content.canScrollVertically(-1)) {
            return dy;
        }
        if (dy < 0 && loadMoreEnabled && loadMoreListener != null && !content.canScrollVertically(1)) {
            return dy;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            return false;
        }
        return state == NONE && event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(pull(event.getY() - downY)) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == NONE) {
                    moveTo(pull(event.getY() - downY) / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == NONE && offset >= trigger) {
                    state = REFRESHING;
                    moveTo(trigger);
                    refreshListener.onRefresh(this);
                } else if (state == NONE && offset <= -trigger) {
                    moveTo(0);
                    startLoading();
                } else if (state == NONE) {
                    moveTo(0);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startLoading() {
        if (state == NONE && loadMoreEnabled && loadMoreListener != null && !noMoreData) {
            state = LOADING;
            moveTo(-trigger);
            loadMoreListener.onLoadMore(this);
        }
    }

    private void moveTo(float y) {
        offset = y;
        if (content != null) {
            content.setTranslationY(y);
        }
        header.setTranslationY(y - trigger);
        footer.setTranslationY(y + trigger);
        header.setVisibility(y > 0 ? VISIBLE : INVISIBLE);
        footer.setVisibility(y < 0 ? VISIBLE : INVISIBLE);
        header.setText(state == REFRESHING ? R.string.srl_header_refreshing
                : y >= trigger ? R.string.srl_header_release : R.string.srl_header_pulling);
        footer.setText(noMoreData ? R.string.srl_footer_nothing : state == LOADING ? R.string.srl_footer_loading
                : y <= -trigger ? R.string.srl_footer_release : R.string.srl_footer_pulling);
    }
}
