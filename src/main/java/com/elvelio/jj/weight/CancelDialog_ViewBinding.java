/*
 * Attaches a debouncing click listener to each of CancelDialog's three click targets, forwarding
 * the tapped view to onViewClicked. The views are kept so unbind can detach their listeners.
 * Because the dialog has no bound fields, unbind only clears the target and the three listeners.
 */
package com.elvelio.jj.weight;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.pro.R;

public class CancelDialog_ViewBinding implements Unbinder {
    public CancelDialog target;

    public View viewCancel;

    public View viewKnow;

    public View viewClose;

    @UiThread
    public CancelDialog_ViewBinding(final CancelDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the view, so the dialog's layout must
        // contain all three ids.
        view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onViewClicked'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131298382, "method 'onViewClicked'");
        viewKnow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131297021, "method 'onViewClicked'");
        viewClose = view;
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
        // A second call throws because the first sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Removing the listeners drops their captured reference to the dialog.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewKnow.setOnClickListener(null);
        viewKnow = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
