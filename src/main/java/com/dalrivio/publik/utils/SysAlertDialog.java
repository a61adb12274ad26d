package com.dalrivio.publik.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * The SDK screens' dialogs and messages.
 */
public class SysAlertDialog {

    /**
     * A message that hides by itself after duration (Toast.LENGTH_SHORT or LENGTH_LONG); the
     * title, when given, leads it.
     */
    public static void showAutoHideDialog(Context context, String title, String message, int duration) {
        Toast.makeText(context, TextUtils.isEmpty(title) ? message : title + "\n" + message, duration).show();
    }
}
