package com.dalrivio.publik.utils;

import com.elvelio.jj.AppImpl;

import java.io.File;

/**
 * Where the SDK screens keep their files.
 */
public class PathUtils {

    /** A new file's path (the file is not made) in the app's temp directory: prefix_time.ext. */
    public static String getTempFileNameForSdcard(String prefix, String ext) {
        File dir = new File(AppImpl.getInstance().getStorageDir(), "temp");
        dir.mkdirs();
        return new File(dir, prefix + "_" + System.currentTimeMillis() + "." + ext).getAbsolutePath();
    }
}
