/*
 * Wires the activity's toolbar, filter and list views to its fields and attaches click listeners
 * that forward to its handler methods, then undoes all of it on unbind. The one-argument
 * constructor binds against the window's decor view. The three clickable views are also kept in
 * their own fields, so unbind can remove their listeners.
 */
package com.daldalix.lafargesafety.ui.reports.plannedReports;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class PlannedReportsActivity_ViewBinding implements Unbinder {
  private PlannedReportsActivity target;

  private View toolbarBackView;

  private View filterIconView;

  private View filterTextClickableView;

  @UiThread
  public PlannedReportsActivity_ViewBinding(PlannedReportsActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlannedReportsActivity_ViewBinding(final PlannedReportsActivity target, View source) {
    this.target = target;

    View view;
    // Every required lookup throws if its id is absent, so a missing view fails at bind time
    // rather than on first use.
    target.toolbarButton = Utils.findRequiredViewAsType(source, R.id.toolbar_btn, "field 'toolbarButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBackImageView', method 'onToolbarBackClick', and method 'backPressed'");
    // castView checks the found view against ImageView and names this field in the error on a
    // mismatch.
    target.toolbarBackImageView = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBackImageView'", ImageView.class);
    toolbarBackView = view;
    // The debouncing listener drops clicks that arrive before the previous one has finished; here
    // one listener calls both back handlers in order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolbarBackClick();
        target.backPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_icon, "field 'filterIcon' and method 'filterViewOnClick'");
    target.filterIcon = Utils.castView(view, R.id.filter_icon, "field 'filterIcon'", ImageView.class);
    filterIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterViewOnClick();
      }
    });
    target.toolbarTitleTextView = Utils.findRequiredViewAsType(source, R.id.screen_title_tv, "field 'toolbarTitleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.filter_tv, "field 'filterTexView' and method 'filterTextViewOnClick'");
    target.filterTexView = Utils.castView(view, R.id.filter_tv, "field 'filterTexView'", TextView.class);
    filterTextClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterTextViewOnClick();
      }
    });
    target.plannedReportsRecyclerView = Utils.findRequiredViewAsType(source, R.id.plannedReportsRecyclerView, "field 'plannedReportsRecyclerView'", RecyclerView.class);
    target.noReportsView = Utils.findRequiredViewAsType(source, R.id.no_reports_placeholder_view, "field 'noReportsView'", RelativeLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    target.loaderView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loaderView'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlannedReportsActivity target = this.target;
    // A repeat unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarButton = null;
    target.toolbarBackImageView = null;
    target.filterIcon = null;
    target.toolbarTitleTextView = null;
    target.filterTexView = null;
    target.plannedReportsRecyclerView = null;
    target.noReportsView = null;
    target.parent = null;
    target.messageTv = null;
    target.loaderView = null;

    // Listeners are detached so the views stop holding the anonymous listeners, which reference
    // the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    filterIconView.setOnClickListener(null);
    filterIconView = null;
    filterTextClickableView.setOnClickListener(null);
    filterTextClickableView = null;
  }
}
