package com.dalrivio.publik.listener;

/**
 * Hears a full-page list (LinearManager) settle on a page and let go of one.
 */
public interface OnViewPagerListener {
    /** The page at position scrolled out; isNext when the list moved forward. */
    void onPageRelease(boolean isNext, int position);

    /** The list came to rest on the page at position; isBottom when it is the last one. */
    void onPageSelected(int position, boolean isBottom);
}
