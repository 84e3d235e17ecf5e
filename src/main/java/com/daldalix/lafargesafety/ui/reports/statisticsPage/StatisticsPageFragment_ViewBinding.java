/*
 * Wires StatisticsPageFragment to its layout. The constructor finds each annotated view in the
 * source view, casts it and stores it in the fragment, then attaches click listeners that call the
 * fragment's handlers. unbind reverses this by nulling every field and removing each listener, and
 * may run only once. The four clickable views are kept here separately so their listeners can
 * still be removed after the fragment's fields are cleared.
 */
package com.daldalix.lafargesafety.ui.reports.statisticsPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class StatisticsPageFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private StatisticsPageFragment target;

  /**
   * Kept only so its listener can be cleared during unbind; the other three view fields serve the
   * same purpose.
   */
  private View plannedReportsContainerView;

  private View doneReportsContainerView;

  /**
   * The waiting container has no matching fragment field, so this is the only reference the
   * binding keeps to it.
   */
  private View waitingReportsContainerView;

  private View retryView;

  @UiThread
  public StatisticsPageFragment_ViewBinding(final StatisticsPageFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type, so layout changes must keep these ids and types.
    target.pendingRecycler = Utils.findRequiredViewAsType(source, R.id.pending_rv, "field 'pendingRecycler'", RecyclerView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.no_pending_ll = Utils.findRequiredViewAsType(source, R.id.no_pending_ll, "field 'no_pending_ll'", LinearLayout.class);
    target.statisticsContainer = Utils.findRequiredViewAsType(source, R.id.statistics_container, "field 'statisticsContainer'", LinearLayout.class);
    // Clickable views are found once and used both as a typed fragment field and as the click
    // target; the description string names both for error messages.
    view = Utils.findRequiredView(source, R.id.planned_reports_container, "field 'plannedReportsContainer' and method 'onPlannedReportsContainer'");
    target.plannedReportsContainer = Utils.castView(view, R.id.planned_reports_container, "field 'plannedReportsContainer'", RelativeLayout.class);
    plannedReportsContainerView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive too close together before
    // calling the fragment handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlannedReportsContainer();
      }
    });
    view = Utils.findRequiredView(source, R.id.done_reports_container, "field 'done_reports_container' and method 'doneReportsContainer'");
    target.done_reports_container = Utils.castView(view, R.id.done_reports_container, "field 'done_reports_container'", RelativeLayout.class);
    doneReportsContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneReportsContainer();
      }
    });
    // Views are matched by resource id, not by the order of these lines, so reordering them does
    // not change the result.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.plannedArrowImageView = Utils.findRequiredViewAsType(source, R.id.plannedArrowImageView, "field 'plannedArrowImageView'", ImageView.class);
    target.doneArrowImageView = Utils.findRequiredViewAsType(source, R.id.doneArrowImageView, "field 'doneArrowImageView'", ImageView.class);
    target.scrollViewDashboard = Utils.findRequiredViewAsType(source, R.id.scroll_view_dashboard, "field 'scrollViewDashboard'", ScrollView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", RelativeLayout.class);
    target.doneCountTv = Utils.findRequiredViewAsType(source, R.id.done_count_tv, "field 'doneCountTv'", TextView.class);
    target.plannedCountTv = Utils.findRequiredViewAsType(source, R.id.planned_count_tv, "field 'plannedCountTv'", TextView.class);
    target.waitingCountTv = Utils.findRequiredViewAsType(source, R.id.waiting_count_tv, "field 'waitingCountTv'", TextView.class);
    target.pendingCountTv = Utils.findRequiredViewAsType(source, R.id.pending_count_tv, "field 'pendingCountTv'", TextView.class);
    target.placeholder = Utils.findRequiredViewAsType(source, R.id.no_reports_placeholder_view, "field 'placeholder'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.waiting_reports_container, "method 'onWaitingReportsContainer'");
    waitingReportsContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWaitingReportsContainer();
      }
    });
    // The retry view leads to onRetry, which reruns the fragment's presenter setup.
    view = Utils.findRequiredView(source, R.id.retry_view, "method 'onRetry'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsPageFragment target = this.target;
    // A second call throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pendingRecycler = null;
    target.noDataTv = null;
    target.no_pending_ll = null;
    target.statisticsContainer = null;
    target.plannedReportsContainer = null;
    target.done_reports_container = null;
    target.progressBar = null;
    target.plannedArrowImageView = null;
    target.doneArrowImageView = null;
    target.scrollViewDashboard = null;
    target.noDataView = null;
    target.doneCountTv = null;
    target.plannedCountTv = null;
    target.waitingCountTv = null;
    target.pendingCountTv = null;
    target.placeholder = null;

    // Listeners are removed so the views no longer call into the fragment after unbind.
    plannedReportsContainerView.setOnClickListener(null);
    plannedReportsContainerView = null;
    doneReportsContainerView.setOnClickListener(null);
    doneReportsContainerView = null;
    waitingReportsContainerView.setOnClickListener(null);
    waitingReportsContainerView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
