/*
 * Butter Knife binder that fills four view fields of a ToolFragment from a root view and clears
 * them again. The constructor looks up three RecyclerViews and one ImageView by id.
 * findRequiredViewAsType fails if a view is absent or has another type, so the layout must supply
 * all four. unbind nulls the same fields.
 */
package com.elvelio.jj.tools;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvelio.jj.R;

public class ToolFragment_ViewBinding implements Unbinder {
  public ToolFragment target;

  @UiThread
  public ToolFragment_ViewBinding(ToolFragment target, View source) {
    this.target = target;

    target.bianJiRy = Utils.findRequiredViewAsType(source, R.id.bian_ji_ry, "field 'bianJiRy'", RecyclerView.class);
    target.effectsEditRy = Utils.findRequiredViewAsType(source, R.id.effects_edit_ry, "field 'effectsEditRy'", RecyclerView.class);
    target.afterTreatmentRy = Utils.findRequiredViewAsType(source, R.id.after_treatment_ry, "field 'afterTreatmentRy'", RecyclerView.class);
    target.tvUpVip = Utils.findRequiredViewAsType(source, R.id.tv_up_vip, "field 'tvUpVip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bianJiRy = null;
    target.effectsEditRy = null;
    target.afterTreatmentRy = null;
    target.tvUpVip = null;
  }
}
