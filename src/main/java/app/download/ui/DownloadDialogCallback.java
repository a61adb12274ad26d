/*
 * Declares callbacks for a download dialog: confirmation told whether enter was clicked, task
 * handoff, messages, a label, event logging and progress updates.
 */
package app.download.ui;

import android.content.Context;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface DownloadDialogCallback {

    boolean confirm(boolean isEnterClick);

    void handleTask(DownloadInfo info);

    void showMessage(Context context, String msg);

    void logEvent(int status, String description, String message, String defaultStatus);

    String getLabel();

    void updateProgress(int progress, String message, int status, long length);
}
