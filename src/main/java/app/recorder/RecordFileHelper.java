/*
 * Builds timestamped paths for recordings and screenshots inside recordDirectory. Before each path
 * it creates the directory and adds or removes a .nomedia marker, which controls whether media
 * scanners index the folder.
 */
package app.recorder;

import android.text.format.DateFormat;

import java.io.File;
import java.io.IOException;
import java.util.Date;

/**
 * 录屏文件帮助类
 */
public class RecordFileHelper {

    /**
     * This must be set before createVideoPath or createImagePath is called, because new File(null)
     * throws NullPointerException.
     */
    public static String recordDirectory;

    public static void prepareDirectory(File dir, boolean visible) {
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File nomedia = new File(dir, ".nomedia");
        // A visible directory has its marker removed so files can be scanned; otherwise an empty
        // .nomedia file hides the folder from media scanning.
        if (visible) {
            if (nomedia.exists()) {
                nomedia.delete();
            }
        } else {
            if (!nomedia.exists()) {
                try {
                    nomedia.createNewFile();
                } catch (IOException ignore) {
                    /* ignore */
                }
            }
        }
    }

    public static String createVideoPath() {
        return createTimestampedPath(recordDirectory, "Video", "mp4", true);
    }

    public static String createImagePath() {
        return createTimestampedPath(recordDirectory, "IMG", "jpg", true);
    }

    public static String createTimestampedPath(String directory, String fileRoot, String ext,
                                               boolean allowMediaScan) {
        File saveDir = new File(directory);
        prepareDirectory(saveDir, allowMediaScan);

        Date now = new Date();
        // Names have one-second resolution, in the form IMG_yyyyMMdd_kkmmss.jpg, so two calls
        // within the same second return the same path.
        String fileBase = String.format("%s_%s", fileRoot, DateFormat.format("yyyyMMdd_kkmmss", now));
        String fileName = String.format("%s.%s", fileBase, ext);
        return new File(saveDir, fileName).toString();
    }

    /**
     * 返回录制文件路径
     * @return 录制路径
     */
    public static String getRecordDirectory() {
        return recordDirectory;
    }
}
