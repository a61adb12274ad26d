/*
 * Wires AgreementDialog's two view fields and its four click targets. Each target gets a
 * DebouncingOnClickListener that forwards the tapped view to onViewClicked, which then switches on
 * the view id. The views are kept in fields so unbind can detach their listeners; unbind clears
 * those and the dialog's fields and may run only once.
 */
package com.elvelio.jj.weight;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.pro.R;

public class AgreementDialog_ViewBinding implements Unbinder {
    public AgreementDialog target;

    public View viewKnow;

    public View viewCancel;

    public View viewProtocolPrivacy;

    public View viewProtocolUser;

    @UiThread
    public AgreementDialog_ViewBinding(final AgreementDialog target, View source) {
        this.target = target;

        View view;
        // btnKnow is both a field and a click target, so it is found once, cast to TextView, and
        // reused for the listener.
        view = Utils.findRequiredView(source, 2131296449, "field 'btnKnow' and method 'onViewClicked'");
        target.btnKnow = Utils.castView(view, 2131296449, "field 'btnKnow'", TextView.class);
        viewKnow = view;
        // The debouncing listener drops a second tap that arrives before the first is handled, so
        // a rapid double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCheckAgree = Utils.findRequiredViewAsType(source, 2131298131, "field 'tvCheckAgree'", TextView.class);
        // The two protocol views have no field in the dialog; only their listeners are attached.
        view = Utils.findRequiredView(source, 2131298380, "method 'onViewClicked'");
        viewProtocolUser = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131298383, "method 'onViewClicked'");
        viewProtocolPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onViewClicked'");
        viewCancel = view;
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
        AgreementDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnKnow = null;
        target.tvCheckAgree = null;

        // Removing the listeners lets the views stop holding a reference back to the dialog
        // through the captured target.
        viewKnow.setOnClickListener(null);
        viewKnow = null;
        viewProtocolUser.setOnClickListener(null);
        viewProtocolUser = null;
        viewProtocolPrivacy.setOnClickListener(null);
        viewProtocolPrivacy = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
