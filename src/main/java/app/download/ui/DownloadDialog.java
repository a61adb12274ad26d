package app.download.ui;

/**
 * The dialog that an AlertDialogBuilder builds for the download UI.
 */
public interface DownloadDialog {
}
