/*
 * Builds its view from a layout once, in the constructor; the progress bar it keeps is what setMax
 * and setProgress change, and the cancel button only forwards a click to whatever listener is set
 * at that moment.
 */
package com.dalrivio.publik.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalrivio.publik.R;

/**
 * A message over a horizontal bar (setMax, setProgress) and a cancel button that tells its
 * listener; the dialog stays open until the listener closes it.
 */
public class HorizontalProgressDialog extends Dialog {
    private final ProgressBar progressBar;
    private onCancelClickListener cancelClickListener;

    public HorizontalProgressDialog(Context context, String message, boolean indeterminate) {
        super(context);
        // Must run before setContentView, since a window feature can't be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.veuisdk_horizontal_progress_dialog);
        ((TextView) findViewById(R.id.tv_progress_message)).setText(message);
        progressBar = findViewById(R.id.pb_progress);
        progressBar.setIndeterminate(indeterminate);
        // The field is read at click time, so a listener set after construction still hears it;
        // with none set, the click does nothing.
        findViewById(R.id.btn_progress_cancel).setOnClickListener(v -> {
            if (cancelClickListener != null) {
                cancelClickListener.onCancel();
            }
        });
    }

    public void setOnCancelClickListener(onCancelClickListener listener) {
        cancelClickListener = listener;
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void setMax(int max) {
        progressBar.setMax(max);
    }

    public interface onCancelClickListener {
        void onCancel();
    }
}
