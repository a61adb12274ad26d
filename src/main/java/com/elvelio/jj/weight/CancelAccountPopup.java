/*
 * Shows a centered popup with two buttons that forward to a DismissListener set through
 * setDismissPop. onCreate finds both buttons in the layout given by getImplLayoutId and attaches
 * the click handlers.
 */
package com.elvelio.jj.weight;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

public class CancelAccountPopup extends CenterPopupView {
    public DismissListener dismissListener;
    public TextView cancelView;
    public TextView confirmView;

    public CancelAccountPopup(@NonNull Context context) {
        super(context);
    }

    /**
     * Must be called before either button is tapped, since the handlers call the listener without
     * a null check.
     */
    public void setDismissPop(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        cancelView = findViewById(2131298224);
        confirmView = findViewById(2131298129);
        cancelView.setOnClickListener((v)->{
            onDismissClicked(v);
        });
        confirmView.setOnClickListener((v)->{
            onCancelClicked(v);
        });
    }

    /**
     * The names cross over: cancelView leads to dismiss, while confirmView leads to cancel.
     */
    private void onDismissClicked(View v) {
        dismissListener.dismiss();
    }

    private void onCancelClicked(View v) {
        dismissListener.cancel();
    }


    @Override
    public int getImplLayoutId() {
        return 2131492967;
    }

    public interface DismissListener {
        void dismiss();

        void cancel();
    }
}
