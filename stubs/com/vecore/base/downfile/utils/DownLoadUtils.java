package com.vecore.base.downfile.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the video engine's (com.vecore, a vendor SDK no registry serves) file download:
 * downloads url to path on its own thread (into path.tmp, renamed when complete), reporting
 * progress at most every itemTime ms and interval percent, and ends with exactly one of
 * Finished, Canceled or onFailed, on the main thread.
 */
public class DownLoadUtils {
    private final long id;
    private final String url;
    private final String path;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int interval = 1;
    private int itemTime = 0;
    private volatile boolean canceled;

    public DownLoadUtils(Context context, long id, String url, String path) {
        this.id = id;
        this.url = url;
        this.path = path;
    }

    /** Least change of percent between two progress reports. */
    public void setInterval(int interval) {
        this.interval = interval;
    }

    /** Least time in ms between two progress reports. */
    public void setItemTime(int itemTime) {
        this.itemTime = itemTime;
    }

    public void setCancel() {
        canceled = true;
    }

    public void DownFile(IDownListener listener) {
        new Thread(() -> run(listener), "DownLoadUtils-" + id).start();
    }

    private void run(IDownListener listener) {
        File target = new File(path);
        File partial = new File(path + ".tmp");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                main.post(() -> listener.onFailed(id, code));
                return;
            }
            long length = connection.getContentLengthLong();
            target.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int reported = 0;
                long reportedAt = 0;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    if (canceled) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    int progress = length > 0 ? (int) (done * 100 / length) : 0;
                    long now = System.currentTimeMillis();
                    if (progress - reported >= interval && now - reportedAt >= itemTime) {
                        reported = progress;
                        reportedAt = now;
                        main.post(() -> listener.onProgress(id, progress));
                    }
                }
            }
            if (canceled) {
                partial.delete();
                main.post(() -> listener.Canceled(id));
            } else if (partial.renameTo(target)) {
                main.post(() -> listener.Finished(id, path));
            } else {
                partial.delete();
                main.post(() -> listener.onFailed(id, -1));
            }
        } catch (IOException e) {
            partial.delete();
            main.post(() -> listener.onFailed(id, -1));
        }
    }
}
