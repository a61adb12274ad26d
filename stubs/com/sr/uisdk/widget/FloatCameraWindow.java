package com.sr.uisdk.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.sr.uisdk.R;

import app.recorder.WindowParamsFactory;

/**
 * Stand-in for the recorder's camera overlay (the device camera's live preview in a floating
 * window, not rebuilt): the same floating window at the top-left, showing a placeholder where the
 * preview goes. A second call closes it, and so does dismiss.
 */
public class FloatCameraWindow {
    private static View window;

    public static void toggle(Context context) {
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (window != null) {
            windowManager.removeView(window);
            window = null;
            return;
        }
        window = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.float_camera_layout, null);
        WindowManager.LayoutParams params = WindowParamsFactory.createDefaultParams();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        params.width = dm.widthPixels / 3;
        params.height = params.width * 4 / 3;
        windowManager.addView(window, params);
    }

    /** Closes the overlay when it is open. */
    public static void dismiss(Context context) {
        if (window != null) {
            toggle(context);
        }
    }
}
