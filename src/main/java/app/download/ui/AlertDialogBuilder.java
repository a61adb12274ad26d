/*
 * Declares a chainable dialog builder: each setter returns AlertDialogBuilder, and build() ends
 * the chain with a DownloadDialog.
 */
package app.download.ui;

import android.content.DialogInterface;

public interface AlertDialogBuilder {
    AlertDialogBuilder setPositiveButton(int buttonTextId, DialogInterface.OnClickListener listener);

    AlertDialogBuilder setMessageRes(int messageId);

    AlertDialogBuilder setCancelable(boolean cancelable);

    /**
     * The title is a String, while the message and button texts are resource ids.
     */
    AlertDialogBuilder setTitle(String title);

    DownloadDialog build();

    AlertDialogBuilder setNegativeButton(int buttonTextId, DialogInterface.OnClickListener listener);

    AlertDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener);
}
