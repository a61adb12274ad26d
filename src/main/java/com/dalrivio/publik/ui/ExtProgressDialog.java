package com.dalrivio.publik.ui;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The SDK screens' progress dialog: a message over a horizontal bar (setMax, setProgress).
 */
public class ExtProgressDialog extends ProgressDialog {

    public ExtProgressDialog(Context context) {
        super(context);
        setProgressStyle(STYLE_HORIZONTAL);
    }
}
