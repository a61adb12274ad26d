/*
 * Declares callbacks that download actions use to gate work through enabled and per-id state
 * checks, hand off a DownloadInfo, show messages, and report progress and events.
 */
package app.download.ui;

import android.content.Context;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface DownloadActionCallback {

    boolean isEnabled();

    boolean checkState(int id, boolean flag);

    void handleTask(DownloadInfo downloadInfo);

    void showMessage(Context context, String message);

    void reportProgress(int netType, int what, String msg, int info, long startTimestamp);

    void reportEvent(int key, int downloadStatus, String downloadUrl, String noPackageName, String description);
}
