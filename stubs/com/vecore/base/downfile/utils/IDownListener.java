package com.vecore.base.downfile.utils;

/**
 * Stand-in for the video engine's (com.vecore, a vendor SDK no registry serves) download
 * listener. Every call comes on the main thread.
 */
public interface IDownListener {
    /** progress: 0 to 100. */
    void onProgress(long id, int progress);

    /** The download was cancelled (setCancel); the partial file is gone. */
    void Canceled(long id);

    /** The file is complete at path. */
    void Finished(long id, String path);

    /** The download failed: code is the HTTP status, or -1 when the server could not be reached or the transfer broke. */
    void onFailed(long id, int code);
}
