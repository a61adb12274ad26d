/*
 * Converts dp to pixels and reads the screen width and status bar height from the resources of
 * AppContext's Context, which must already be set. Each result is logged.
 */
package app.session.util;

import android.content.res.Resources;

import app.session.AppContext;

public class DisplayUtil {
    public final static String TAG = "DisplayUtil";

    public static int dp2px(float dp) {
        final float scale = AppContext.getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5, truncated to 28.
        int px = (int) (dp * scale + 0.5f);
        Logger.debug(TAG, "dp2px()-> " + dp + "dp = " + px + "px");
        return px;
    }

    public static int getScreenWidth() {
        int screenWidth = AppContext.getContext().getResources().getDisplayMetrics().widthPixels;
        Logger.debug(TAG, "getScreenWidth()-> " + screenWidth);
        return screenWidth;
    }

    /**
     *     动态获取statusbar高度
     */
    public static int getStatusBarHeight() {
        Resources resources = AppContext.getContext().getResources();
        // If no such dimen exists, getIdentifier returns 0 and getDimensionPixelSize then throws
        // Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = resources.getDimensionPixelSize(resourceId);
        Logger.debug(TAG, "getStatusBarHeight()-> " + statusBarHeight);
        return statusBarHeight;
    }

}
