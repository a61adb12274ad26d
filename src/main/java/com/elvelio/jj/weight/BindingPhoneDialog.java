/*
 * Collects a phone number and a verification code and hands them to a BindPhoneListener.
 * onViewClicked checks the trimmed inputs and shows a toast when one is empty. The get-code view
 * asks the listener for a code, and the confirm view dismisses the dialog and passes both values
 * on. showCountDown disables the get-code view and starts a countdown use case whose ticks feed
 * updateCountDown until the view becomes tappable again at zero.
 */
package com.elvelio.jj.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.core.domain.usecase.CountDownUseCase;
import app.core.domain.usecase.UseCaseHandler;
import app.core.domain.usecase.callback.UseCaseCallback;

public class BindingPhoneDialog extends Dialog {
    public Context context;
    @BindView(2131296937)
    public ImageView inputIvDel;
    @BindView(2131296936)
    public EditText inputEtPhone;
    @BindView(2131298344)
    public View viewV;
    @BindView(2131298182)
    public TextView tvNum;
    @BindView(2131296935)
    public EditText inputEtCode;
    @BindView(2131296938)
    public TextView inputTvGetVerifyCode;

    @BindView(2131298325)
    public View vDialogRewardBottomVertical;
    @BindView(2131298257)
    public TextView tvDialogCancel;
    @BindView(2131298258)
    public TextView tvDialogSure;
    /**
     * May be null: every call goes through a null check, and dismissDialog sets it to null.
     */
    public BindPhoneListener listener;


    public BindingPhoneDialog(Context context, int themeResId, BindPhoneListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    public interface BindPhoneListener {

        void requestCode(String phone);

        void bindPhone(String phone, String code);

        void onClose();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493067);
        ButterKnife.bind(this);
    }

    @OnClick({2131296938, 2131298257, 2131298258})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131296938://获取验证码
                // getPhone trims, so a number made only of spaces counts as empty and no request
                // is made.
                if (TextUtils.isEmpty(getPhone())) {
                    Toast.makeText(context, 2131755347, Toast.LENGTH_LONG).show();
                    return;
                }
                if (listener != null) {
                    listener.requestCode(getPhone());
                }
                break;
            case 2131298257:
                dismiss();
                if (listener != null) {
                    listener.onClose();
                }
                break;
            case 2131298258:
                // Both inputs are checked before anything closes; a failed check leaves the dialog
                // open with what was typed.
                if (TextUtils.isEmpty(getPhone())) {
                    Toast.makeText(context, 2131755347, Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(getVerifyCode())) {
                    Toast.makeText(context, 2131755348, Toast.LENGTH_LONG).show();
                    return;
                }
                // The values are read again after dismiss; the EditTexts keep their text, so the
                // same trimmed strings reach bindPhone.
                dismiss();
                if (listener != null) {
                    listener.bindPhone(getPhone(), getVerifyCode());
                }
                break;
        }
    }

    public final String getVerifyCode() {
        return inputEtCode.getText().toString().trim();
    }

    public final String getPhone() {
        return inputEtPhone.getText().toString().trim();
    }

    /**
     * 开始60秒倒计时
     */
    public final void startCountDown() {
        // The request starts from 60 * 1000 = 60000 ms.
        UseCaseHandler.getInstance().execute(new CountDownUseCase(), new CountDownUseCase.RequestValues(60 * 1000, 0, 1000, true), new UseCaseCallback<CountDownUseCase.ResponseValue>() {
            @Override
            public void onSuccess(CountDownUseCase.ResponseValue bean) {
                // Remaining milliseconds are divided by 1000 with truncation: 45500 gives 45, and
                // any value under 1000 gives 0, which re-enables the button in updateCountDown.
                int seconds = (int) (bean.getRemainingMillis() / 1000);
                updateCountDown(seconds);
            }
        });
    }

    public void dismissDialog() {
        // Clearing the listener first means any click still delivered afterwards calls nothing on
        // the caller.
        listener = null;
        dismiss();
        cancel();
    }

    public void updateCountDown(int seconds) {
        try {
            // The label is reformatted on every tick; at zero the countdown text is replaced by a
            // fixed string and the view becomes clickable again.
            inputTvGetVerifyCode.setTextColor(context.getResources().getColor(2131099949));
            String codeState = context.getString(2131756224);
            // seconds is passed as a string, so the format placeholder must accept text.
            String msg = String.format(codeState, seconds + "");
            inputTvGetVerifyCode.setText(msg);
            if (seconds == 0) {
                inputTvGetVerifyCode.setText(2131755083);
                inputTvGetVerifyCode.setClickable(true);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Blanks the text so the hint shows, and stops taps until updateCountDown reaches zero.
     */
    public final void resetVerifyButton() {
        inputTvGetVerifyCode.setText("");
        inputTvGetVerifyCode.setHint(context.getString(2131755309));
        inputTvGetVerifyCode.setClickable(false);
    }

    public void showCountDown() {
        // The reset comes first so the view is already unclickable when the first tick arrives.
        resetVerifyButton();
        startCountDown();
    }
}
