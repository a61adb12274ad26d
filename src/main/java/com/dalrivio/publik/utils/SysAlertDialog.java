package com.dalrivio.publik.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalrivio.publik.ui.ExtProgressDialog;
import com.dalrivio.publik.ui.HorizontalProgressDialog;

/**
 * The SDK screens' dialogs and messages.
 */
public class SysAlertDialog {
    private static ProgressDialog loadingDialog;

    /**
     * A message that hides by itself after duration (Toast.LENGTH_SHORT or LENGTH_LONG); the
     * title, when given, leads it.
     */
    public static void showAutoHideDialog(Context context, String title, String message, int duration) {
        Toast.makeText(context, TextUtils.isEmpty(title) ? message : title + "\n" + message, duration).show();
    }

    /**
     * The one loading dialog, with its message; it replaces one still showing.
     */
    public static void showLoadingDialog(Context context, int messageId) {
        cancelLoadingDialog();
        loadingDialog = new ProgressDialog(context);
        loadingDialog.setMessage(context.getString(messageId));
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public static void cancelLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * A progress dialog with its message, shown; listener hears a cancel (back key when
     * cancelable).
     */
    public static ExtProgressDialog showProgressDialog(Context context, int messageId, boolean indeterminate,
                                                       boolean cancelable, DialogInterface.OnCancelListener listener) {
        ExtProgressDialog dialog = new ExtProgressDialog(context);
        dialog.setMessage(context.getString(messageId));
        dialog.setIndeterminate(indeterminate);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(listener);
        dialog.show();
        return dialog;
    }

    /**
     * A HorizontalProgressDialog with its message, shown; listener hears a cancel (back key when
     * cancelable).
     */
    public static HorizontalProgressDialog showHoriProgressDialog(Context context, String message, boolean indeterminate,
                                                                  boolean cancelable, DialogInterface.OnCancelListener listener) {
        HorizontalProgressDialog dialog = new HorizontalProgressDialog(context, message, indeterminate);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(listener);
        dialog.show();
        return dialog;
    }

    /**
     * A question with a negative and a positive button, shown; each button closes it, then tells
     * its listener (which may be null).
     */
    public static Dialog showAlertDialog(Context context, String title, String message,
                                         String negativeText, DialogInterface.OnClickListener negativeListener,
                                         String positiveText, DialogInterface.OnClickListener positiveListener) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setNegativeButton(negativeText, negativeListener)
                .setPositiveButton(positiveText, positiveListener)
                .show();
    }

    /**
     * A menu of items, shown; a tap closes it and tells listener the item's index.
     */
    public static Dialog showListviewAlertMenu(Context context, String title, String[] items,
                                               DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context).setTitle(title).setItems(items, listener).show();
    }
}
