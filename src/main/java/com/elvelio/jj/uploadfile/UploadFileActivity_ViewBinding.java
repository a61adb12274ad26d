/*
 * Butter Knife binder for UploadFileActivity that assigns six view fields from a root view by id
 * and clears them on unbind. Each findRequiredViewAsType call fails if the id is missing or the
 * view has another type. The layout must therefore contain rv_imgs, content, close, tv_commit,
 * tv_tag and ll_select_tag with matching classes. The activity fields must stay non-private so
 * these assignments compile.
 */
package com.elvelio.jj.uploadfile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.pro.R;

public class UploadFileActivity_ViewBinding implements Unbinder {
  public UploadFileActivity target;

  @UiThread
  public UploadFileActivity_ViewBinding(UploadFileActivity target, View source) {
    this.target = target;

    target.rvImgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'rvImgs'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.llSelectTag = Utils.findRequiredViewAsType(source, R.id.ll_select_tag, "field 'llSelectTag'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadFileActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImgs = null;
    target.content = null;
    target.close = null;
    target.tvCommit = null;
    target.tvTag = null;
    target.llSelectTag = null;
  }
}
