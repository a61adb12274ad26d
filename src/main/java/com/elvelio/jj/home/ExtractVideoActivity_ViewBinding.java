/*
 * Binds ExtractVideoActivity's view fields from a root view and wires its three clickable views to
 * the activity's onClick through debouncing listeners. Construction belongs on the UI thread;
 * unbind nulls the activity's view fields, detaches the three listeners, and throws if it is
 * called a second time. The three View fields exist only so unbind can detach those listeners.
 */
package com.elvelio.jj.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalrivio.pro.R;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExtractVideoActivity_ViewBinding implements Unbinder {
  public ExtractVideoActivity target;

  public View btnLeftView;

  public View tvExtractView;

  public View tvSaveVideoView;

  @UiThread
  public ExtractVideoActivity_ViewBinding(ExtractVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", ImageView.class);
    btnLeftView = view;
    // The debouncing listener ignores a click that arrives before the main thread re-enables
    // clicks, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etExtractKey = Utils.findRequiredViewAsType(source, R.id.et_extract_key, "field 'etExtractKey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_extract, "field 'tvExtract' and method 'onClick'");
    target.tvExtract = Utils.castView(view, R.id.tv_extract, "field 'tvExtract'", TextView.class);
    tvExtractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llExtract = Utils.findRequiredViewAsType(source, R.id.ll_extract, "field 'llExtract'", LinearLayout.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_video, "field 'tvSaveVideo' and method 'onClick'");
    target.tvSaveVideo = Utils.castView(view, R.id.tv_save_video, "field 'tvSaveVideo'", TextView.class);
    tvSaveVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPaly = Utils.findRequiredViewAsType(source, R.id.ll_paly, "field 'llPaly'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractVideoActivity target = this.target;
    // A second unbind fails fast because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.etExtractKey = null;
    target.tvExtract = null;
    target.llExtract = null;
    target.video = null;
    target.tvSaveVideo = null;
    target.llPaly = null;

    // Removing listeners keeps the views from holding references that call back into the activity.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    tvExtractView.setOnClickListener(null);
    tvExtractView = null;
    tvSaveVideoView.setOnClickListener(null);
    tvSaveVideoView = null;
  }
}
