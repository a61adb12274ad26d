/*
 * Makes a NestedScrollView whose touch scrolling can be switched off. While scrollingEnabled is
 * false, both touch hooks return false before reaching the parent class, so drags are neither
 * intercepted from children nor used to scroll.
 */
package com.elvelio.jj.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class LockableNestedScrollView extends NestedScrollView {

    public boolean scrollingEnabled = true;

    public LockableNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public LockableNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so super is not called at all while locked and child views keep
        // receiving the touches.
        return scrollingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollingEnabled && super.onTouchEvent(ev);
    }


    public void setScrollingEnabled(boolean enabled) {
        scrollingEnabled = enabled;
    }

}
