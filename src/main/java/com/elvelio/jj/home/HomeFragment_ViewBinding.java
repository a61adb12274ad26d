/*
 * Binds HomeFragment's tab layout, view pager and app bar fields from a root view, and attaches
 * debouncing click listeners to ten more views that get no field and all forward to the fragment's
 * single onViewClick. The views are looked up by raw numeric resource ids, and each lookup throws
 * at bind time if its id is missing from the layout. Because one handler serves all ten views, the
 * fragment gets the clicked View and can tell them apart only by its id. unbind clears the three
 * fields, detaches every listener, and throws if it runs twice.
 */
package com.elvelio.jj.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.elvelio.jj.weight.tab.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  /**
   * viewClick1 to viewClick10 are kept only so unbind can detach their listeners.
   */
  public View viewClick1;

  public View viewClick2;

  public View viewClick3;

  public View viewClick4;

  public View viewClick5;

  public View viewClick6;

  public View viewClick7;

  public View viewClick8;

  public View viewClick9;

  public View viewClick10;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The numeric ids must match views in the fragment's layout, or findRequiredViewAsType throws
    // during binding.
    target.tabLayout = Utils.findRequiredViewAsType(source, 2131297805, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, 2131298343, "field 'viewPager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, 2131296352, "field 'appBarLayout'", AppBarLayout.class);
    // Click-only binding: no fragment field is assigned, only the listener that forwards to
    // onViewClick.
    view = Utils.findRequiredView(source, 2131296836, "method 'onViewClick'");
    viewClick1 = view;
    // The debounce drops a second click that lands before clicks are re-enabled on the main
    // thread, so one tap yields one onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297053, "method 'onViewClick'");
    viewClick2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297697, "method 'onViewClick'");
    viewClick3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296904, "method 'onViewClick'");
    viewClick4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297696, "method 'onViewClick'");
    viewClick5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298276, "method 'onViewClick'");
    viewClick6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297380, "method 'onViewClick'");
    viewClick7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296737, "method 'onViewClick'");
    viewClick8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297058, "method 'onViewClick'");
    viewClick9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297057, "method 'onViewClick'");
    viewClick10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails fast because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the three field bindings are cleared on the fragment; the ten click views were never
    // stored on it.
    target.tabLayout = null;
    target.viewPager = null;
    target.appBarLayout = null;

    // Each listener is removed before its reference is dropped, so none can call into the fragment
    // after unbind.
    viewClick1.setOnClickListener(null);
    viewClick1 = null;
    viewClick2.setOnClickListener(null);
    viewClick2 = null;
    viewClick3.setOnClickListener(null);
    viewClick3 = null;
    viewClick4.setOnClickListener(null);
    viewClick4 = null;
    viewClick5.setOnClickListener(null);
    viewClick5 = null;
    viewClick6.setOnClickListener(null);
    viewClick6 = null;
    viewClick7.setOnClickListener(null);
    viewClick7 = null;
    viewClick8.setOnClickListener(null);
    viewClick8 = null;
    viewClick9.setOnClickListener(null);
    viewClick9 = null;
    viewClick10.setOnClickListener(null);
    viewClick10 = null;
  }
}
