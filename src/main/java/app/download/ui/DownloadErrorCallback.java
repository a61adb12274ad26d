/*
 * Declares a single hook given the DownloadInfo, BaseException and network type of a download
 * error.
 */
package app.download.ui;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface DownloadErrorCallback {

    void onDownloadError(DownloadInfo info, BaseException e, int netType);
}
