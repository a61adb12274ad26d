/*
 * Shows a dialog that cannot be cancelled, whose text carries two tappable links and whose buttons
 * report to an AgreementListener. onCreate inflates the layout, binds the views and builds the
 * linked sentence; each link opens WebActivity with a title string and a fixed page address. Taps
 * on the buttons and the two protocol views all go through onViewClicked.
 */
package com.elvelio.jj.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.pro.R;
import com.elvelio.jj.web.WebActivity;

public class AgreementDialog extends Dialog {
    @BindView(2131298131)
    public TextView tvCheckAgree;
    @BindView(2131296449)
    public TextView btnKnow;
    public Context context;
    public AgreementListener listener;


    /**
     * The context is kept because the link spans later read strings and start WebActivity from it.
     */
    public AgreementDialog(Context context, int themeResId, AgreementListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    /**
     * openProtocol receives 1 or 2 depending on which of the two protocol views was tapped;
     * confirm and onCancel are called just before the dialog dismisses itself.
     */
    public interface AgreementListener {
        void openProtocol(int protocolId);

        void confirm();

        void onCancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493066);
        ButterKnife.bind(this);
        btnKnow.setSelected(true);
        // With cancelable off, the back key and outside touches do not close the dialog, so only
        // the confirm and cancel buttons end it.
        setCancelable(false);
        // initAgreementText writes into tvCheckAgree, so it must run after the bind.
        initAgreementText();
    }

    //处理协议文本
    public final void initAgreementText() {
        // The text is built as prefix, first link, middle string, second link, in that order; each
        // link gets a click span that opens WebActivity plus a fixed foreground color over its
        // whole length.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(context.getString(2131755185));
        String user = context.getString(2131755621);
        SpannableString userLink = new SpannableString(user);
        userLink.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.start(context, context.getString(2131755620), "http://api.vendor.example/appManage/app/article/u/protocolInfo?protocolId=d12475db93c8487e98a859642a7c46af");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Paints the link in the paint's link color and drops the underline that
                // ClickableSpan draws by default.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, 0, user.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        userLink.setSpan(new ForegroundColorSpan(Color.parseColor("#5682FF")), 0, user.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(userLink);
        spannableStringBuilder.append(context.getString(2131755092));
        String privacy = context.getString(2131755556);
        SpannableString privacyLink = new SpannableString(privacy);
        privacyLink.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.start(context, context.getString(2131755555), "http://api.vendor.example/appManage/app/article/u/protocolInfo?protocolId=daa3ac29c4c2441cab0d6ef4d80ec0c5");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, 0, privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyLink.setSpan(new ForegroundColorSpan(Color.parseColor("#5682FF")), 0, privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(privacyLink);
        tvCheckAgree.setText(spannableStringBuilder);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        tvCheckAgree.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Confirm and cancel notify the listener and then dismiss, while the two protocol views only
     * notify and leave the dialog open. The null checks let every button work without a listener,
     * and ids outside the switch do nothing.
     */
    @OnClick({2131296449, 2131298380, 2131298383, R.id.btnCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131296449:
                if (listener != null) {
                    listener.confirm();
                }
                dismiss();
                break;
            case 2131298380:
                if (listener != null) {
                    listener.openProtocol(1);
                }
                break;
            case 2131298383:
                if (listener != null) {
                    listener.openProtocol(2);
                }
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
