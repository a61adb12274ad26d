/*
 * Fills WebActivity's three view fields from the inflated layout and clears them again on unbind;
 * ButterKnife.bind in WebActivity reaches this class, and a required view that is missing or of
 * the wrong type makes the lookup throw.
 */
package com.elvelio.jj.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WebActivity_ViewBinding implements Unbinder {
    public WebActivity target;

    @UiThread
    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;

        target.webTitle = Utils.findRequiredViewAsType(source, 2131298367, "field 'webTitle'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, 2131296952, "field 'ivBack'", ImageView.class);
        target.webView = Utils.findRequiredViewAsType(source, 2131298368, "field 'webView'", WebView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WebActivity target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webTitle = null;
        target.ivBack = null;
        target.webView = null;
    }
}
