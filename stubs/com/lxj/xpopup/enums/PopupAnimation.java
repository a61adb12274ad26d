package com.lxj.xpopup.enums;

/**
 * Replacement for XPopup's (com.lxj:xpopup, not served) popup animations: the content grows and
 * fades in from the centre, or appears at once.
 */
public enum PopupAnimation {
    ScaleAlphaFromCenter,
    NoAnimation
}
