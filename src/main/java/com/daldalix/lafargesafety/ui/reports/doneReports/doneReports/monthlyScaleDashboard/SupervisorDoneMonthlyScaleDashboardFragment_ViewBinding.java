/*
 * Fills the target fragment's view fields from an inflated layout and routes clicks on the retry
 * view to the fragment's onRetry. The constructor does all the lookups at once, and unbind undoes
 * them in the same field order. Between those two calls the binding holds the fragment and the
 * retry view. Calling unbind a second time throws, so each binding can be cleared only once.
 */
package com.daldalix.lafargesafety.ui.reports.doneReports.doneReports.monthlyScaleDashboard;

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

public class SupervisorDoneMonthlyScaleDashboardFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; a null here is how unbind tells that the
   * bindings were already cleared.
   */
  private SupervisorDoneMonthlyScaleDashboardFragment target;

  /**
   * Keeps the retry view so that unbind can remove the click listener installed on it.
   */
  private View view2131231286;

  /**
   * Each findRequiredViewAsType looks up the id in source and casts it to the given class; the
   * quoted field text names the binding in the error that a missing or mismatched view raises.
   */
  @UiThread
  public SupervisorDoneMonthlyScaleDashboardFragment_ViewBinding(final SupervisorDoneMonthlyScaleDashboardFragment target,
                                                          View source) {
    this.target = target;

    View view;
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
    view = Utils.findRequiredView(source, R.id.retry_view, "method 'onRetry'");
    view2131231286 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so one burst of taps on the retry
    // view triggers onRetry once instead of several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRetry();
      }
    });
  }

  /**
   * CallSuper means a subclass that overrides unbind must still call this method so the fragment
   * fields and the listener get released.
   */
  @Override
  @CallSuper
  public void unbind() {
    SupervisorDoneMonthlyScaleDashboardFragment target = this.target;
    // A second unbind finds target already null and fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so the guard above also holds for any later call.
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

    // Removing the listener drops the view's reference to the anonymous listener, which captured
    // the fragment.
    view2131231286.setOnClickListener(null);
    view2131231286 = null;
  }
}
