/*
 * Looks up every widget of the monthly dashboard screen in the given root view and stores each in
 * a field of the fragment, then sets all those fields back to null on unbind. The views form a pie
 * chart with its details list, an objective summary, screen-level views and four score groups
 * (care index, ac, si, total). These groups share one pattern of name, label, bottom-percent text
 * and three nested progress layouts. The constructor must finish before the fragment touches these
 * fields, and unbind ends the binding for good.
 */
package com.daldalix.lafargesafety.ui.home.dashboard.monthlyScaleDashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;
import com.github.mikephil.charting.charts.PieChart;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public class MonthlyScaleDashboardFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled; null after unbind, which is how a repeated unbind is caught.
   */
  private MonthlyScaleDashboardFragment target;

  @UiThread
  public MonthlyScaleDashboardFragment_ViewBinding(MonthlyScaleDashboardFragment target,
      View source) {
    // Each lookup throws IllegalStateException, quoting the field string given, when the id is
    // absent from source or the view there is not of the requested class. A layout change that
    // drops or retypes one of these views therefore fails here rather than later.
    this.target = target;

    // Chart section: the pie chart, a circular progress bar and the list of chart details.
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pieChart_view, "field 'pieChartView'", PieChart.class);
    target.circularProgressBar = Utils.findRequiredViewAsType(source, R.id.report_progress_pb, "field 'circularProgressBar'", CircularProgressBar.class);
    target.chartDetailsRecycler = Utils.findRequiredViewAsType(source, R.id.chart_details_rv, "field 'chartDetailsRecycler'", RecyclerView.class);
    target.viewContainer = Utils.findRequiredViewAsType(source, R.id.view_container, "field 'viewContainer'", LinearLayout.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    // Objective summary: name, percentage, done and total points, days left and a date.
    target.objectiveNameTv = Utils.findRequiredViewAsType(source, R.id.objective_name_tv, "field 'objectiveNameTv'", TextView.class);
    target.objectivePercentageTv = Utils.findRequiredViewAsType(source, R.id.objective_percentage_tv, "field 'objectivePercentageTv'", TextView.class);
    target.donePointsTv = Utils.findRequiredViewAsType(source, R.id.done_points_tv, "field 'donePointsTv'", TextView.class);
    target.totalPointsTv = Utils.findRequiredViewAsType(source, R.id.total_points_tv, "field 'totalPointsTv'", TextView.class);
    target.daysLeftTv = Utils.findRequiredViewAsType(source, R.id.days_left_tv, "field 'daysLeftTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    // Screen-level views: a loading bar, the scrolling content, the no-data panel and the root
    // layout.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.scrollViewDashboard = Utils.findRequiredViewAsType(source, R.id.scroll_view_dashboard, "field 'scrollViewDashboard'", ScrollView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", RelativeLayout.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", RelativeLayout.class);
    // Care index group; unlike the ac and si groups its container is a RelativeLayout, not a
    // CardView, and its bottom-percent id ends in _tv while the field is named ciBottomPercentTv.
    target.careIndexView = Utils.findRequiredViewAsType(source, R.id.care_index_view, "field 'careIndexView'", RelativeLayout.class);
    target.careIndexNameTv = Utils.findRequiredViewAsType(source, R.id.care_index_name_tv, "field 'careIndexNameTv'", TextView.class);
    target.careIndexPercentage = Utils.findRequiredViewAsType(source, R.id.care_index_percentage, "field 'careIndexPercentage'", TextView.class);
    target.careIndexLabelTv = Utils.findRequiredViewAsType(source, R.id.care_index_label_tv, "field 'careIndexLabelTv'", TextView.class);
    target.ciBottomPercentTv = Utils.findRequiredViewAsType(source, R.id.care_index_bottom_percent_tv, "field 'ciBottomPercentTv'", TextView.class);
    // Every group binds a container LinearLayout plus two inner LinearLayouts, one named progress
    // and one named reminder progress.
    target.ciProgressContainer = Utils.findRequiredViewAsType(source, R.id.ci_progress_container, "field 'ciProgressContainer'", LinearLayout.class);
    target.ciProgress = Utils.findRequiredViewAsType(source, R.id.ci_progress, "field 'ciProgress'", LinearLayout.class);
    target.ciReminderProgress = Utils.findRequiredViewAsType(source, R.id.ci_reminder_progress, "field 'ciReminderProgress'", LinearLayout.class);
    // Ac group, in a CardView, adds a description text to the care index pattern; some ids here
    // drop the _tv suffix, e.g. ac_bottom_percent for acBottomPercentTv, so search the layout by
    // id, not by field name.
    target.acCard = Utils.findRequiredViewAsType(source, R.id.ac_card, "field 'acCard'", CardView.class);
    target.acNameTv = Utils.findRequiredViewAsType(source, R.id.ac_name_tv, "field 'acNameTv'", TextView.class);
    target.acPercentageTv = Utils.findRequiredViewAsType(source, R.id.ac_percentage_tv, "field 'acPercentageTv'", TextView.class);
    target.acLabelTv = Utils.findRequiredViewAsType(source, R.id.ac_label_tv, "field 'acLabelTv'", TextView.class);
    target.acBottomPercentTv = Utils.findRequiredViewAsType(source, R.id.ac_bottom_percent, "field 'acBottomPercentTv'", TextView.class);
    target.acProgressContainer = Utils.findRequiredViewAsType(source, R.id.ac_progress_container, "field 'acProgressContainer'", LinearLayout.class);
    target.acProgress = Utils.findRequiredViewAsType(source, R.id.ac_progress, "field 'acProgress'", LinearLayout.class);
    target.acReminderProgress = Utils.findRequiredViewAsType(source, R.id.ac_reminder_progress, "field 'acReminderProgress'", LinearLayout.class);
    target.acDescriptionTv = Utils.findRequiredViewAsType(source, R.id.ac_description_tv, "field 'acDescriptionTv'", TextView.class);
    // Si group mirrors the ac group; si_percentage and si_label map to siPercentageTv and
    // siLabelTv, and siProgress is looked up before its container, which is harmless because each
    // lookup is independent.
    target.siCard = Utils.findRequiredViewAsType(source, R.id.si_card, "field 'siCard'", CardView.class);
    target.siNameTv = Utils.findRequiredViewAsType(source, R.id.si_name_tv, "field 'siNameTv'", TextView.class);
    target.siPercentageTv = Utils.findRequiredViewAsType(source, R.id.si_percentage, "field 'siPercentageTv'", TextView.class);
    target.siLabelTv = Utils.findRequiredViewAsType(source, R.id.si_label, "field 'siLabelTv'", TextView.class);
    target.siBottomPercentTv = Utils.findRequiredViewAsType(source, R.id.si_bottom_percent, "field 'siBottomPercentTv'", TextView.class);
    target.siProgress = Utils.findRequiredViewAsType(source, R.id.si_progress, "field 'siProgress'", LinearLayout.class);
    target.siProgressContainer = Utils.findRequiredViewAsType(source, R.id.si_progress_container, "field 'siProgressContainer'", LinearLayout.class);
    target.siReminderProgress = Utils.findRequiredViewAsType(source, R.id.si_reminder_progress, "field 'siReminderProgress'", LinearLayout.class);
    target.siDescriptionTv = Utils.findRequiredViewAsType(source, R.id.si_description_tv, "field 'siDescriptionTv'", TextView.class);
    // Total group has no card, percentage or description view, only name, label, bottom percent
    // and the three progress layouts; totalNameTv is separate from totalPointsTv above.
    target.totalNameTv = Utils.findRequiredViewAsType(source, R.id.total_name_tv, "field 'totalNameTv'", TextView.class);
    target.totalLabelTv = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabelTv'", TextView.class);
    target.totalBottomPercentTv = Utils.findRequiredViewAsType(source, R.id.total_bottom_percent, "field 'totalBottomPercentTv'", TextView.class);
    target.totalProgressContainer = Utils.findRequiredViewAsType(source, R.id.total_progress_container, "field 'totalProgressContainer'", LinearLayout.class);
    target.totalProgress = Utils.findRequiredViewAsType(source, R.id.total_progress, "field 'totalProgress'", LinearLayout.class);
    target.totalReminderProgress = Utils.findRequiredViewAsType(source, R.id.total_reminder_progress, "field 'totalReminderProgress'", LinearLayout.class);
  }

  /**
   * Clears each field set in the constructor so the fragment holds no views after unbinding; a
   * field added to the constructor must also be nulled here, and subclasses that override this
   * must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    MonthlyScaleDashboardFragment target = this.target;
    // A second call throws instead of silently succeeding, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so the binding itself drops its reference to the
    // fragment.
    this.target = null;

    target.pieChartView = null;
    target.circularProgressBar = null;
    target.chartDetailsRecycler = null;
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
    target.parentView = null;
    target.careIndexView = null;
    target.careIndexNameTv = null;
    target.careIndexPercentage = null;
    target.careIndexLabelTv = null;
    target.ciBottomPercentTv = null;
    target.ciProgressContainer = null;
    target.ciProgress = null;
    target.ciReminderProgress = null;
    target.acCard = null;
    target.acNameTv = null;
    target.acPercentageTv = null;
    target.acLabelTv = null;
    target.acBottomPercentTv = null;
    target.acProgressContainer = null;
    target.acProgress = null;
    target.acReminderProgress = null;
    target.acDescriptionTv = null;
    target.siCard = null;
    target.siNameTv = null;
    target.siPercentageTv = null;
    target.siLabelTv = null;
    target.siBottomPercentTv = null;
    target.siProgress = null;
    target.siProgressContainer = null;
    target.siReminderProgress = null;
    target.siDescriptionTv = null;
    target.totalNameTv = null;
    target.totalLabelTv = null;
    target.totalBottomPercentTv = null;
    target.totalProgressContainer = null;
    target.totalProgress = null;
    target.totalReminderProgress = null;
  }
}
