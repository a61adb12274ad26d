/*
 * Builds a floating tool panel from the float_tools_layout resource, with a close button and two
 * switches, and adds or removes itself through the WindowManager. show() sizes the window from
 * dimension resources, centers it on the real display size and sets showing. dismiss() clears
 * showing, removes the view and calls the listener's close(). Each switch click first dismisses
 * the panel and then reports the switch's checked state, so the listener sees close() before
 * onShotChanged or onPaintChanged. The listener may be null, and the callbacks are then skipped.
 */
package com.sr.uisdk.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.sr.uisdk.R;

import engine.lib.core.control.ContextWrapperUtils;
import app.recorder.WindowParamsFactory;

public class FloatToolsWindow extends LinearLayout {
    /**
     * Wrapped context used for inflating the panel's layout; the superclass receives the unwrapped
     * one.
     */
    public Context viewContext;
    public FloatToolsListener listener;
    public WindowManager windowManager;
    public View contentView;
    public Switch shotSwitch;
    public Switch paintSwitch;
    /**
     * Set true only after addView in show() and false in dismiss(); isShowing() reports it.
     */
    public boolean showing = false;

    public FloatToolsWindow(Context context, FloatToolsListener listener) {
        super(context);
        Context wrappedContext = ContextWrapperUtils.wrap(context, ContextWrapperUtils.getConfig(context));

        // The window manager comes from the original context, the views are inflated with the wrapped one
        windowManager = (WindowManager)
                context.getSystemService(Context.WINDOW_SERVICE);
        viewContext = wrappedContext;

        this.listener = listener;
        initView();
    }

    public void dismiss() {
        showing = false;
        // Expects the panel to have been attached by a prior show(); showing is already cleared
        // before this call.
        windowManager.removeView(this);
        if (listener != null) {
            listener.close();
        }
    }

    public final void initView() {
        contentView = LayoutInflater.from(viewContext).inflate(R.layout.float_tools_layout, null);
        contentView.findViewById(R.id.ivClose).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        shotSwitch = contentView.findViewById(R.id.swShot);
        // A click on the switch has already toggled its checked state, so isChecked() below gives
        // the new value.
        shotSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onShotChanged(shotSwitch.isChecked());
                }
            }
        });
        paintSwitch = contentView.findViewById(R.id.swPaint);
        paintSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onPaintChanged(paintSwitch.isChecked());
                }
            }
        });
        addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        WindowManager.LayoutParams params = WindowParamsFactory.createDefaultParams();
        params.width = getResources().getDimensionPixelSize(R.dimen.float_tools_w);
        params.height = getResources().getDimensionPixelSize(R.dimen.float_tools_h);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        // Center the window on the screen
        params.x = (metrics.widthPixels - params.width) / 2;
        params.y = (metrics.heightPixels - params.height) / 2;
        windowManager.addView(this, params);
        showing = true;
    }


    public interface FloatToolsListener {
        void close();

        void onShotChanged(boolean checked);

        void onPaintChanged(boolean checked);
    }
}
