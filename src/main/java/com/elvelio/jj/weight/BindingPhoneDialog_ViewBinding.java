/*
 * Fills all nine view fields of BindingPhoneDialog and attaches debouncing click listeners to the
 * get-code, cancel and confirm views, each forwarding to onViewClicked. Views that are both fields
 * and click targets are looked up once and then cast. The raw views are also kept here so unbind
 * can remove their listeners. unbind nulls the dialog's fields, detaches the three listeners, and
 * throws if called a second time.
 */
package com.elvelio.jj.weight;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BindingPhoneDialog_ViewBinding implements Unbinder {
  public BindingPhoneDialog target;

  public View viewGetVerifyCode;

  public View viewDialogCancel;

  public View viewDialogSure;

  @UiThread
  public BindingPhoneDialog_ViewBinding(final BindingPhoneDialog target, View source) {
    this.target = target;

    View view;
    target.inputIvDel = Utils.findRequiredViewAsType(source, 2131296937, "field 'inputIvDel'", ImageView.class);
    target.inputEtPhone = Utils.findRequiredViewAsType(source, 2131296936, "field 'inputEtPhone'", EditText.class);
    // viewV and vDialogRewardBottomVertical are typed as plain View, so they are found without a
    // cast.
    target.viewV = Utils.findRequiredView(source, 2131298344, "field 'viewV'");
    target.tvNum = Utils.findRequiredViewAsType(source, 2131298182, "field 'tvNum'", TextView.class);
    target.inputEtCode = Utils.findRequiredViewAsType(source, 2131296935, "field 'inputEtCode'", EditText.class);
    // The description names both the field and the method, so the error for a missing view says
    // which binding failed.
    view = Utils.findRequiredView(source, 2131296938, "field 'inputTvGetVerifyCode' and method 'onViewClicked'");
    target.inputTvGetVerifyCode = Utils.castView(view, 2131296938, "field 'inputTvGetVerifyCode'", TextView.class);
    viewGetVerifyCode = view;
    // The anonymous listener holds the final target, so the dialog stays reachable from this view
    // until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vDialogRewardBottomVertical = Utils.findRequiredView(source, 2131298325, "field 'vDialogRewardBottomVertical'");
    view = Utils.findRequiredView(source, 2131298257, "field 'tvDialogCancel' and method 'onViewClicked'");
    target.tvDialogCancel = Utils.castView(view, 2131298257, "field 'tvDialogCancel'", TextView.class);
    viewDialogCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298258, "field 'tvDialogSure' and method 'onViewClicked'");
    target.tvDialogSure = Utils.castView(view, 2131298258, "field 'tvDialogSure'", TextView.class);
    viewDialogSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingPhoneDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputIvDel = null;
    target.inputEtPhone = null;
    target.viewV = null;
    target.tvNum = null;
    target.inputEtCode = null;
    // Once this is null, a later countdown tick in updateCountDown raises the NullPointerException
    // that method catches.
    target.inputTvGetVerifyCode = null;
    target.vDialogRewardBottomVertical = null;
    target.tvDialogCancel = null;
    target.tvDialogSure = null;

    viewGetVerifyCode.setOnClickListener(null);
    viewGetVerifyCode = null;
    viewDialogCancel.setOnClickListener(null);
    viewDialogCancel = null;
    viewDialogSure.setOnClickListener(null);
    viewDialogSure = null;
  }
}
