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
}
