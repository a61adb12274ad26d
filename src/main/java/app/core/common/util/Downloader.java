/*
 * Streams an HTTP response body into a file through one shared OkHttp client, and tells the
 * listener about each event on OkHttp's callback threads, not on the main thread. A failed status
 * or an IO error goes to onFailure. onStart, progress and onSuccess come only after a successful
 * status.
 */
package app.core.common.util;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file over HTTP on OkHttp's threads; the listener hears there the start, the percent
 * done, and the saved file or why it failed.
 */
public final class Downloader {

    public interface Listener {
        void onSuccess(String file);

        void onProgress(int progress);

        void onStart();

        void onFailure(String errorInfo);
    }

    private static Downloader instance;

    private final OkHttpClient client = new OkHttpClient();

    /**
     * The instance is made lazily, and the method is synchronized so two threads cannot each make
     * one.
     */
    public static synchronized Downloader getInstance() {
        if (instance == null) {
            instance = new Downloader();
        }
        return instance;
    }

    public void download(String url, String path, Listener listener) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, including the early return for
                // a failed status.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        listener.onFailure("HTTP " + response.code() + " " + response.message());
                        return;
                    }
                    listener.onStart();
                    // contentLength is -1 when the size is unknown, and then no progress is
                    // reported.
                    long total = body.contentLength();
                    long done = 0;
                    int percent = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(path)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // Progress is reported only when the whole percent changes. For a
                            // total of 200000, the first 8192 bytes give 819200 / 200000 = 4, and
                            // 16384 bytes give 8.
                            if (total > 0 && done * 100 / total != percent) {
                                percent = (int) (done * 100 / total);
                                listener.onProgress(percent);
                            }
                        }
                    }
                    // This runs only after the inner try has closed the stream, so the file is
                    // complete when the listener hears of it.
                    listener.onSuccess(path);
                } catch (IOException e) {
                    listener.onFailure(e.getMessage());
                }
            }
        });
    }
}
