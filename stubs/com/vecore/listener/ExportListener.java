package com.vecore.listener;

/**
 * Stand-in for the video engine's (com.vecore, a vendor SDK no registry serves) export listener,
 * called on the main thread: the start, each progress step (return false to stop the export), and
 * the end with its result (VirtualVideo.RESULT_SUCCESS or a negative code) and the output file.
 */
public interface ExportListener {
    void onExportStart();

    boolean onExporting(int progress, int max);

    void onExportEnd(int result, int extra, String outFile);
}
