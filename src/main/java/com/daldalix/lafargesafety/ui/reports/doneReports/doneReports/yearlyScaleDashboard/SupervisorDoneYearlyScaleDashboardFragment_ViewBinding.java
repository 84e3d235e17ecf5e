/*
 * Looks up each dashboard widget by its layout ID inside a given root view, stores it in the
 * matching field of SupervisorDoneYearlyScaleDashboardFragment, and makes the retry view call the
 * fragment's onRetry. There is no one-argument constructor, so the caller must pass the fragment's
 * inflated layout as source, on the UI thread. Later, unbind nulls every field it set and removes
 * the retry listener. unbind may run only once per instance.
 */
package com.daldalix.lafargesafety.ui.reports.doneReports.doneReports.yearlyScaleDashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;
import com.github.mikephil.charting.charts.PieChart;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public class SupervisorDoneYearlyScaleDashboardFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; a null value here is how unbind knows
   * the bindings were already cleared.
   */
  private SupervisorDoneYearlyScaleDashboardFragment target;

  /**
   * Kept only so unbind can remove the click listener installed below, because the fragment has no
   * field for the retry view.
   */
  private View view2131231286;

  @UiThread
  public SupervisorDoneYearlyScaleDashboardFragment_ViewBinding(
      final SupervisorDoneYearlyScaleDashboardFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is not found under source or the view is not of the given
    // class, and the quoted text names the field in that error, so a layout missing any of these
    // views fails at bind time instead of with a later null.
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pieChart_view, "field 'pieChartView'", PieChart.class);
    target.circularProgressBar = Utils.findRequiredViewAsType(source, R.id.report_progress_pb, "field 'circularProgressBar'", CircularProgressBar.class);
    target.chartDetailsRecycler = Utils.findRequiredViewAsType(source, R.id.chart_details_rv, "field 'chartDetailsRecycler'", RecyclerView.class);
    target.doneReportsRv = Utils.findRequiredViewAsType(source, R.id.done_reports_rv, "field 'doneReportsRv'", RecyclerView.class);
    target.viewContainer = Utils.findRequiredViewAsType(source, R.id.view_container, "field 'viewContainer'", LinearLayout.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.objectiveNameTv = Utils.findRequiredViewAsType(source, R.id.objective_name_tv, "field 'objectiveNameTv'", TextView.class);
    target.objectivePercentageTv = Utils.findRequiredViewAsType(source, R.id.objective_percentage_tv, "field 'objectivePercentageTv'", TextView.class);
    target.donePointsTv = Utils.findRequiredViewAsType(source, R.id.done_points_tv, "field 'donePointsTv'", TextView.class);
    target.totalPointsTv = Utils.findRequiredViewAsType(source, R.id.total_points_tv, "field 'totalPointsTv'", TextView.class);
    target.daysLeftTv = Utils.findRequiredViewAsType(source, R.id.days_left_tv, "field 'daysLeftTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.scrollViewDashboard = Utils.findRequiredViewAsType(source, R.id.scroll_view_dashboard, "field 'scrollViewDashboard'", ScrollView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", RelativeLayout.class);
    // Fetched as a plain View because only its click is used; the quoted text names the handler
    // method in any lookup error.
    view = Utils.findRequiredView(source, R.id.retry_view, "method 'onRetry'");
    view2131231286 = view;
    // The debouncing listener drops clicks that arrive before its shared enabled flag is reset by
    // a post to the main thread, so a fast double tap calls onRetry once.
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
    SupervisorDoneYearlyScaleDashboardFragment target = this.target;
    // A second call finds target already null and throws, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pieChartView = null;
    target.circularProgressBar = null;
    target.chartDetailsRecycler = null;
    target.doneReportsRv = null;
    target.viewContainer = null;
    target.noDataTv = null;
    target.objectiveNameTv = null;
    target.objectivePercentageTv = null;
    target.donePointsTv = null;
    target.totalPointsTv = null;
    target.daysLeftTv = null;
    target.dateTv = null;
    target.progressBar = null;
    target.scrollViewDashboard = null;
    target.noDataView = null;

    // The anonymous listener captures the fragment, so it must be detached; otherwise the retry
    // view would keep the fragment reachable after unbind.
    view2131231286.setOnClickListener(null);
    view2131231286 = null;
  }
}
