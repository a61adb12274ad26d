/*
 * Draggable floating button that shows either a cover image or a recording duration text,
 * depending on the recording flag. onTouchEvent stores the finger's offset inside the view on
 * ACTION_DOWN and moves the window with each ACTION_MOVE. On release or cancel it pins the window
 * to the right screen edge at the last dragged height. A release that moved less than 10 pixels on
 * both axes is reported to the listener as a click. The caller supplies the window layout
 * parameters, and every move changes that same object.
 */
package com.sr.uisdk.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sr.uisdk.R;

import engine.lib.base.TimeFormatUtils;

public class FloatWindow extends LinearLayout {
    public TextView durationText;
    public ImageView coverView;
    public Context context;
    public FloatWindowClickListener listener;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    /**
     * Pointer offset inside this view at ACTION_DOWN, kept so the touched point stays under the
     * finger while dragging.
     */
    public float touchX = 0.0f;
    public float touchY = 0.0f;
    /**
     * Latest pointer position on screen, with Y measured from the top of the visible display
     * frame.
     */
    public float rawX = 0.0f;
    public float rawY = 0.0f;
    public float downRawX = 0.0f;
    public float downRawY = 0.0f;
    public boolean recording = false;

    public FloatWindow(Context context, FloatWindowClickListener listener,
                       WindowManager.LayoutParams params) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = params;
        this.context = context;
        this.listener = listener;
        initView();
    }

    public final void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.float_main_button_layout, null);
        durationText = contentView.findViewById(R.id.tvFloatDuration);
        coverView = contentView.findViewById(R.id.flCover);
        addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The listener is called without a null check, so a tap needs a non-null listener.
     */
    public final void notifyClick() {
        listener.onClick();
    }

    public void resetPosition() {
        if (windowManager != null) {
            DisplayMetrics dm = new DisplayMetrics();
            windowManager.getDefaultDisplay().getRealMetrics(dm);
            // Places the window at the right edge with its bottom at mid-screen: a 2340 px tall
            // display and a 150 px tall window give y = 1170 - 150 = 1020. It uses
            // layoutParams.width and height, not the measured size.
            layoutParams.x = dm.widthPixels - layoutParams.width;
            layoutParams.y = dm.heightPixels / 2 - layoutParams.height;
            // Failures from updateViewLayout, such as the view not being attached, are printed and
            // ignored.
            try {
                windowManager.updateViewLayout(this, layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void snapToEdge() {
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(dm);
        // Uses the measured width so the window ends exactly at the right edge of the real
        // display.
        layoutParams.x = dm.widthPixels - getWidth();
        layoutParams.y = (int) (rawY - touchY);
        windowManager.updateViewLayout(this, layoutParams);
    }

    public final void updateVisibility() {
        if (recording) {
            durationText.setVisibility(VISIBLE);
            coverView.setVisibility(GONE);
        } else {
            durationText.setVisibility(GONE);
            coverView.setVisibility(VISIBLE);
        }
    }

    public final void moveWindow() {
        // Example: pressing at x 30 inside the view at raw 500 and dragging to raw 600 gives x =
        // 570.
        layoutParams.x = (int) (rawX - touchX);
        layoutParams.y = (int) (rawY - touchY);
        windowManager.updateViewLayout(this, layoutParams);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Rect outRect = new Rect();
        getWindowVisibleDisplayFrame(outRect);
        // Subtracting the visible frame's top removes the area above it, such as a status bar,
        // from the screen Y.
        rawY = ev.getRawY() - outRect.top;
        rawX = ev.getRawX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = ev.getX();
                touchY = ev.getY();
                downRawX = rawX;
                downRawY = rawY;
                break;
            case MotionEvent.ACTION_MOVE:
                moveWindow();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                snapToEdge();
                // A lift after a movement of less than 10px counts as a tap; a cancel never does
                if (ev.getAction() == MotionEvent.ACTION_UP
                        && Math.abs(rawX - downRawX) < 10 && Math.abs(rawY - downRawY) < 10) {
                    notifyClick();
                }
                break;
        }
        return true;
    }

    public void setPaused(boolean pause) {
        updateVisibility();
    }

    public void setProgress(int progress) {
        if (durationText != null) {
            if (recording) {
                if (durationText.getVisibility() != VISIBLE) {
                    durationText.setVisibility(VISIBLE);
                    coverView.setVisibility(GONE);
                }
            }
            durationText.setText(TimeFormatUtils.formatDuration(progress, false, true, false, true));
        }
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
        updateVisibility();
    }

    public interface FloatWindowClickListener {
        void onClick();
    }
}
