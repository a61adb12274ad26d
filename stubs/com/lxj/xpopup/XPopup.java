package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Small working replacement for the popup library XPopup (com.lxj:xpopup, not served by any
 * registry): the builder hands its options to a custom popup, which the caller then shows.
 */
public class XPopup {

    public static class Builder {
        private PopupAnimation popupAnimation = PopupAnimation.ScaleAlphaFromCenter;
        private boolean hasShadowBg = true;

        public Builder(Context context) {
        }

        public Builder popupAnimation(PopupAnimation popupAnimation) {
            this.popupAnimation = popupAnimation;
            return this;
        }

        public Builder hasShadowBg(Boolean hasShadowBg) {
            this.hasShadowBg = hasShadowBg;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupAnimation = popupAnimation;
            popupView.hasShadowBg = hasShadowBg;
            return popupView;
        }
    }
}
