package com.vecore.base.lib.utils;

import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;

/**
 * Stand-in for the video engine's (com.vecore, a vendor SDK no registry serves) file utilities:
 * the members the app calls, doing their real work.
 */
public class FileUtils {

    /** True when path names an existing file or directory; false for null or empty. */
    public static boolean isExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** Free space in whole MB on the volume of path (which may be a file or directory). */
    public static long getAvailableMB(String path) {
        StatFs stat = new StatFs(path);
        return stat.getAvailableBytes() / (1024 * 1024);
    }
}
