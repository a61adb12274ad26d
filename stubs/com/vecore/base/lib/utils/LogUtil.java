package com.vecore.base.lib.utils;

import android.util.Log;

/**
 * Stand-in for the video engine's (com.vecore, a vendor SDK no registry serves) logger.
 */
public class LogUtil {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
