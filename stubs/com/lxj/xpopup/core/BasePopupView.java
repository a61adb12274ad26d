package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Replacement for XPopup's (com.lxj:xpopup, not served) popup base: show() lays the popup over
 * its activity's window (on a shadow that dismisses it when tapped), dismiss() takes it away.
 * The content is made on the first show, then onCreate() runs once.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupAnimation popupAnimation = PopupAnimation.ScaleAlphaFromCenter;
    public boolean hasShadowBg = true;
    private View content;

    public BasePopupView(Context context) {
        super(context);
        setOnClickListener(v -> dismiss());
    }

    /** Makes the popup's own view and adds it to this one. */
    protected abstract View createContent();

    protected void onCreate() {
    }

    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        if (content == null) {
            content = createContent();
            content.setClickable(true);
            onCreate();
        }
        setBackgroundColor(hasShadowBg ? 0x80000000 : 0);
        Context context = getContext();
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        ((ViewGroup) ((Activity) context).getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (popupAnimation == PopupAnimation.ScaleAlphaFromCenter) {
            content.setScaleX(0.8f);
            content.setScaleY(0.8f);
            content.setAlpha(0f);
            content.animate().scaleX(1f).scaleY(1f).alpha(1f).start();
        }
        return this;
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
