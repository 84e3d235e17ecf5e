/*
 * Butter Knife binding for DoneReportsActivity. It finds seven views by id and assigns them to the
 * activity's fields. It wires the back and close-banner buttons to backPressed and onClickClose
 * through debounced click listeners. unbind nulls the fields and detaches both listeners.
 */
package com.daldalix.lafargesafety.ui.reports.doneReports.doneReports;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;
import com.duolingo.open.rtlviewpager.RtlViewPager;

public class DoneReportsActivity_ViewBinding implements Unbinder {
  private DoneReportsActivity target;

  private View view2131231419;

  private View view2131230871;

  @UiThread
  public DoneReportsActivity_ViewBinding(DoneReportsActivity target) {
    // Uses the window's decor view as the root for the id lookups, so it must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoneReportsActivity_ViewBinding(final DoneReportsActivity target, View source) {
    this.target = target;

    View view;
    // Every required lookup throws with the field or method name if the id is missing. A layout
    // mismatch therefore fails at bind time.
    target.noInternetView = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'noInternetView'", RelativeLayout.class);
    target.toolbarButton = Utils.findRequiredViewAsType(source, R.id.toolbar_btn, "field 'toolbarButton'", Button.class);
    target.toolbarTitleTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTextView'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", RtlViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.noReportsView = Utils.findRequiredViewAsType(source, R.id.no_reports_placeholder_view, "field 'noReportsView'", RelativeLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'backPressed'");
    // Keeping the clicked view lets unbind remove its listener later.
    view2131231419 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap triggers backPressed only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_no_connection_iv, "method 'onClickClose'");
    view2131230871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoneReportsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind throws.
    this.target = null;

    target.noInternetView = null;
    target.toolbarButton = null;
    target.toolbarTitleTextView = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.noReportsView = null;
    target.parent = null;

    // Removing the listeners drops their references to the activity held by the views.
    view2131231419.setOnClickListener(null);
    view2131231419 = null;
    view2131230871.setOnClickListener(null);
    view2131230871 = null;
  }
}
