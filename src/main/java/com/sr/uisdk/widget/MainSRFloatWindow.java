/*
 * Draggable floating control window with buttons for tools, record, camera and back-home, plus a
 * cover image and a duration text whose visibility and icons follow the recording and paused
 * flags. Button clicks go through one shared clickListener, which either calls the
 * MainFloatWindowListener or drives RecordController directly. Touches elsewhere on the window
 * drag it and snap it to the right edge on release or cancel. Such a touch counts as a home tap if
 * the pointer moved less than 10 pixels. setRecording, setPaused and setProgress update the flags
 * and refresh the shown state through updateUi.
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
import engine.lib.core.control.ContextWrapperUtils;
import engine.lib.core.control.RecordController;

public class MainSRFloatWindow extends LinearLayout {
    public Context viewContext;
    /**
     * Dispatches by view id. When idle, the record button starts recording through the listener.
     * While recording, it pauses or resumes through RecordController, and the paused flag itself
     * changes only in setPaused or setRecording.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.float_tools) {
                listener.onToolsClick();
            } else if (id == R.id.float_sr_record) {
                if (recording) {
                    if (paused) {
                        RecordController.resumeRecording(viewContext);
                    } else {
                        RecordController.pauseRecording(viewContext);
                    }
                } else {
                    listener.onRecordClick();
                }
            } else if (id == R.id.float_centerMenu) {
                notifyHome();
            } else if (id == R.id.float_camera) {
                RecordController.openCamera(viewContext);
            } else if (id == R.id.float_back_home) {
                // Unlike the record button, this asks RecordController rather than the local flag.
                // While recording, the same button stops recording and resets the UI; otherwise it
                // notifies the listener and opens home.
                if (RecordController.isRecording()) {
                    RecordController.stopRecording(viewContext);
                    setRecording(false);
                } else {
                    notifyHome();
                    RecordController.openHome(viewContext);
                }
            }
        }
    };

    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public TextView durationText;
    public ImageView coverView;
    public ImageView homeIcon;
    public ImageView recordIcon;
    public MainFloatWindowListener listener;
    /**
     * Pointer offset inside the window at ACTION_DOWN, plus the latest and initial screen
     * positions, used for dragging and tap detection.
     */
    public float touchX = 0.0f;
    public float touchY = 0.0f;
    public float rawX = 0.0f;
    public float rawY = 0.0f;
    public float downRawX = 0.0f;
    public float downRawY = 0.0f;

    /**
     * Both flags select the icons in updateUi; paused only matters while recording is true.
     */
    public boolean recording = false;
    public boolean paused = false;

    public MainSRFloatWindow(Context context, MainFloatWindowListener listener,
                             WindowManager.LayoutParams params) {
        super(context);
        Context wrappedContext = ContextWrapperUtils.wrap(context, ContextWrapperUtils.getConfig(context));
        // The window manager comes from the original context, the views are inflated with the wrapped one
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = params;
        viewContext = wrappedContext;
        this.listener = listener;
        initView();
    }

    public final void initView() {
        View contentView = LayoutInflater.from(viewContext).inflate(R.layout.float_main_screen_capture_window_layout, null);
        contentView.findViewById(R.id.float_tools).setOnClickListener(clickListener);
        contentView.findViewById(R.id.float_sr_record).setOnClickListener(clickListener);
        contentView.findViewById(R.id.float_camera).setOnClickListener(clickListener);
        contentView.findViewById(R.id.float_back_home).setOnClickListener(clickListener);
        coverView = contentView.findViewById(R.id.flCover);
        recordIcon = contentView.findViewById(R.id.ivSRRecord);
        homeIcon = contentView.findViewById(R.id.ivHome);
        durationText = contentView.findViewById(R.id.tvFloatDuration);
        addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Called without a null check, so home taps need a non-null listener.
     */
    public final void notifyHome() {
        listener.onHomeClick();
    }

    public final void snapToEdge() {
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(dm);
        // Snaps to the right edge using the measured width, keeping the Y reached during the drag.
        layoutParams.x = dm.widthPixels - getWidth();
        layoutParams.y = (int) (rawY - touchY);
        windowManager.updateViewLayout(this, layoutParams);
    }

    public final void updateUi() {
        if (recording) {
            durationText.setVisibility(VISIBLE);
            coverView.setVisibility(GONE);
            // While recording, the home slot shows a stop icon and the record slot shows resume
            // when paused or pause when running.
            homeIcon.setImageResource(R.drawable.sr_float_stop);
            if (paused) {
                recordIcon.setImageResource(R.drawable.sr_float_resume);
            } else {
                recordIcon.setImageResource(R.drawable.sr_float_pause);
            }
        } else {
            homeIcon.setImageResource(R.drawable.sr_float_home);
            recordIcon.setImageResource(R.drawable.float_ver_rec);
            durationText.setVisibility(GONE);
            coverView.setVisibility(VISIBLE);
        }
    }

    public final void moveWindow() {
        layoutParams.x = (int) (rawX - touchX);
        layoutParams.y = (int) (rawY - touchY);
        windowManager.updateViewLayout(this, layoutParams);
    }

    /**
     * Clickable child buttons consume their own touches, so this handler receives presses on the
     * rest of the window.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Rect outRect = new Rect();
        getWindowVisibleDisplayFrame(outRect);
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
                // Both ACTION_UP and ACTION_CANCEL reach the tap check, so a cancelled gesture
                // with little movement also notifies home.
                snapToEdge();
                // A movement of less than 10px counts as a tap
                if (Math.abs(rawX - downRawX) < 10 && Math.abs(rawY - downRawY) < 10) {
                    notifyHome();
                }
                break;
        }
        return true;
    }

    public void setPaused(boolean pause) {
        paused = pause;
        updateUi();
    }

    /**
     * Forces the duration text visible while recording, in case updateUi has not run yet; the text
     * is set even while hidden.
     */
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
        // Any start or stop clears the paused state, so the record icon shows pause or the idle
        // record image.
        paused = false;
        updateUi();
    }

    public interface MainFloatWindowListener {
        void onToolsClick();

        void onRecordClick();

        void onHomeClick();
    }
}
