/*
 * Shows a centered popup with two document links and a close button. Each link view opens
 * WebActivity with a title string and a fixed page address, while the close view reports to a
 * DismissListener set through setDismissPop.
 */
package com.elvelio.jj.weight;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.elvelio.jj.web.WebActivity;

public class PrivacyDialog extends CenterPopupView {
    public TextView agreementView;
    public TextView policyView;
    public TextView cancelView;
    /**
     * Used by the link handlers to read the titles and start WebActivity.
     */
    public Context context;

    public DismissListener dismissListener;

    public PrivacyDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Must be set before the close view is tapped, because onCancelClick calls it without a null
     * check.
     */
    public void setDismissPop(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        cancelView = findViewById(2131298224);
        agreementView = findViewById(2131298380);
        policyView = findViewById(2131298383);
        agreementView.setOnClickListener((v)->{
            onAgreementClick(v);
        });
        policyView.setOnClickListener((v)->{
            onPolicyClick(v);
        });
        cancelView.setOnClickListener((v)->{
            onCancelClick(v);
        });
    }

    private void onCancelClick(View v) {
        dismissListener.dismiss();
    }

    /**
     * The link views use the same ids that AgreementDialog handles as its two protocol targets.
     */
    private void onAgreementClick(View v) {
        WebActivity.start(context,context.getString(2131755620),"https://mp.weixin.qq.com/s/Pt-UUQmZjNSO0jRxDvToVA");
    }

    private void onPolicyClick(View v) {
        WebActivity.start(context,context.getString(2131755555),"https://mp.weixin.qq.com/s/6FL7FXbqhyWMyhU7F7mQRA");
    }


    @Override
    public int getImplLayoutId() {
        return 2131492970;
    }

    public interface DismissListener{
        void dismiss();
    }


}
