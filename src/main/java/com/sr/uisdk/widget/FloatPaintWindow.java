/*
 * Adds itself to the WindowManager as a full-size view, records each finger gesture as a Path in
 * strokes and redraws them all in red after every touch event. show and dismiss pair up: dismiss
 * clears the strokes, removes the view and then calls the listener.
 */
package com.sr.uisdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.sr.uisdk.R;

import java.util.ArrayList;
import java.util.List;

import app.recorder.WindowParamsFactory;

/**
 * A full-screen overlay to draw on with a finger, over whatever is being recorded; its close button
 * removes it and the strokes with it.
 */
public class FloatPaintWindow extends FrameLayout {
    public final List<Path> strokes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final WindowManager windowManager;
    private final FloatPaintListener listener;
    private boolean showing = false;

    public FloatPaintWindow(Context context, FloatPaintListener listener) {
        super(context);
        this.listener = listener;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(getResources().getDimension(R.dimen.sr_paint_stroke));
        // FrameLayout is a ViewGroup, which skips onDraw by default; without this the strokes
        // would never be painted.
        setWillNotDraw(false);
        View contentView = LayoutInflater.from(context).inflate(R.layout.float_paint_layout, this, false);
        contentView.findViewById(R.id.ivPaintClose).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        addView(contentView);
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        WindowManager.LayoutParams params = WindowParamsFactory.createDefaultParams();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        windowManager.addView(this, params);
        showing = true;
    }

    public void dismiss() {
        showing = false;
        strokes.clear();
        windowManager.removeView(this);
        if (listener != null) {
            listener.close();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction keeps pointer bits, so a second finger's events match no case and only trigger
        // a redraw.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each touch-down starts a new stroke; the moves and the lift that follow extend
                // it with straight segments to each reported point.
                Path stroke = new Path();
                stroke.moveTo(event.getX(), event.getY());
                strokes.add(stroke);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Guards a move or lift that arrives with no stroke in the list, which would
                // otherwise fail on index -1.
                if (!strokes.isEmpty()) {
                    strokes.get(strokes.size() - 1).lineTo(event.getX(), event.getY());
                }
                break;
        }
        invalidate();
        // Returning true claims the gesture, so this view keeps getting its MOVE and UP events
        // after DOWN.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Paths draw in list order, so later strokes lie over earlier ones.
        for (Path stroke : strokes) {
            canvas.drawPath(stroke, paint);
        }
    }

    public interface FloatPaintListener {
        void close();
    }
}
