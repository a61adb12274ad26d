/*
 * Full-size overlay view filled with the transparent_black color resource that forwards each click
 * to the ShadowClickListener, or ignores clicks when the listener is null.
 */
package com.sr.uisdk.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sr.uisdk.R;

public class ShadowSRFloatWindow extends LinearLayout {
    public ShadowClickListener listener;
    public View shadowView;

    public ShadowSRFloatWindow(Context context, ShadowClickListener listener) {
        super(context);
        this.listener = listener;
        initView();
    }

    public final void initView() {
        shadowView = new View(getContext());
        shadowView.setBackgroundColor(getResources().getColor(R.color.transparent_black));
        // setOnClickListener also makes the view clickable, so it consumes taps anywhere within
        // the layout.
        shadowView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
        addView(shadowView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public interface ShadowClickListener {
        void onClick();
    }
}
