package com.dalrivio.publik.utils;

import com.elvelio.jj.AppImpl;

import java.io.File;

/**
 * Where the SDK screens keep their files, under the app's storage directory.
 */
public class PathUtils {

    /** The directory of downloaded template zips and their unpacked folders (made when missing). */
    public static String getAEPath() {
        File dir = new File(AppImpl.getInstance().getStorageDir(), "ae");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** A new file's path (the file is not made) in the app's temp directory: prefix_time.ext. */
    public static String getTempFileNameForSdcard(String prefix, String ext) {
        File dir = new File(AppImpl.getInstance().getStorageDir(), "temp");
        dir.mkdirs();
        return new File(dir, prefix + "_" + System.currentTimeMillis() + "." + ext).getAbsolutePath();
    }
}
