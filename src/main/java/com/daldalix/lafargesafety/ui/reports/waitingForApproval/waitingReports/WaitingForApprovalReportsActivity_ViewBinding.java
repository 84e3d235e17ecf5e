/*
 * Connects WaitingForApprovalReportsActivity's annotated fields to views in its layout, and its
 * backPressed and onClickClose methods to the toolbar_back and close_no_connection_iv views. All
 * lookups are required, so the layout must contain every id, including waiting_for_approval_rv, or
 * construction fails. The two clickable views are kept here so that unbind can detach their
 * listeners after nulling the activity's fields. unbind clears the target first and throws if it
 * is called a second time.
 */
package com.daldalix.lafargesafety.ui.reports.waitingForApproval.waitingReports;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class WaitingForApprovalReportsActivity_ViewBinding implements Unbinder {
  private WaitingForApprovalReportsActivity target;

  /**
   * The toolbar_back view, kept so unbind can remove its click listener.
   */
  private View view2131231419;

  /**
   * The close_no_connection_iv view, kept so unbind can remove its click listener.
   */
  private View view2131230871;

  @UiThread
  public WaitingForApprovalReportsActivity_ViewBinding(WaitingForApprovalReportsActivity target) {
    // Searches the window's decor view, so it must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitingForApprovalReportsActivity_ViewBinding(final WaitingForApprovalReportsActivity target,
      View source) {
    this.target = target;

    View view;
    target.waitingForApprovalRv = Utils.findRequiredViewAsType(source, R.id.waiting_for_approval_rv, "field 'waitingForApprovalRv'", RecyclerView.class);
    target.noInternetView = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'noInternetView'", RelativeLayout.class);
    target.toolbarButton = Utils.findRequiredViewAsType(source, R.id.toolbar_btn, "field 'toolbarButton'", Button.class);
    target.toolbarTitleTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTextView'", TextView.class);
    target.noReportsView = Utils.findRequiredViewAsType(source, R.id.no_reports_placeholder_view, "field 'noReportsView'", RelativeLayout.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parentView'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    // The back view has no field; it is bound only to call backPressed, with debounced clicks.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'backPressed'");
    view2131231419 = view;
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
    WaitingForApprovalReportsActivity target = this.target;
    // Guards against a second unbind, because target is null once it has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waitingForApprovalRv = null;
    target.noInternetView = null;
    target.toolbarButton = null;
    target.toolbarTitleTextView = null;
    target.noReportsView = null;
    target.parentView = null;
    target.viewPager = null;
    target.tabs = null;

    // Removing the listeners cuts the views' references to the activity captured by the anonymous
    // classes.
    view2131231419.setOnClickListener(null);
    view2131231419 = null;
    view2131230871.setOnClickListener(null);
    view2131230871 = null;
  }
}
