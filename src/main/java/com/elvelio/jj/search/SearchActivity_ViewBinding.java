/*
 * Assigns SearchActivity's view fields from a source view hierarchy and routes clicks on the clear
 * icon and the back area to its onViewClicked. Both clicked views are kept so unbind can detach
 * their listeners after nulling the fields.
 */
package com.elvelio.jj.search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.pro.R;

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity target;

  public View ivClearView;

  public View backView;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Looked up and cast separately because the raw view is also kept; the description strings go
    // into the exception thrown for a missing or mistyped view.
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // ButterKnife's debouncing listener drops repeat clicks until the main thread re-enables it,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.hotRy = Utils.findRequiredViewAsType(source, R.id.hotRy, "field 'hotRy'", RecyclerView.class);
    target.listRy = Utils.findRequiredViewAsType(source, R.id.listRy, "field 'listRy'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.llHot = Utils.findRequiredViewAsType(source, R.id.llHot, "field 'llHot'", LinearLayout.class);
    target.flData = Utils.findRequiredViewAsType(source, R.id.flData, "field 'flData'", FrameLayout.class);
    // backrl has no field in the activity; only its click is bound, so backView is its sole
    // reference.
    view = Utils.findRequiredView(source, R.id.backrl, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.tvTitle = null;
    target.ivClear = null;
    target.hotRy = null;
    target.listRy = null;
    target.ivEmpty = null;
    target.llHot = null;
    target.flData = null;

    // Removing the listeners drops their references to the activity held through target.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
