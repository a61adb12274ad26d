/*
 * Shows a dialog with three tappable views routed through onViewClicked. One reports onShow and
 * stays open, one only closes the dialog, and one reports onCancel and then closes it. The
 * listener may be null, in which case both callbacks are skipped.
 */
package com.elvelio.jj.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.pro.R;

public class CancelDialog extends Dialog {

    public CancelListener listener;
    public Context context;

    public CancelDialog(Context context, int themeResId, CancelListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    public interface CancelListener {
        void onShow();

        void onCancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493068);
        ButterKnife.bind(this);
    }

    /**
     * The dialog has no bound fields, so ButterKnife.bind only attaches these click targets; ids
     * outside the switch do nothing.
     */
    @OnClick({2131298382, 2131297021, R.id.btnCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131298382:
                if (listener != null) {
                    listener.onShow();
                }
                break;
            case 2131297021:
                dismiss();
                break;
            case R.id.btnCancel:
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
        }
    }

}
