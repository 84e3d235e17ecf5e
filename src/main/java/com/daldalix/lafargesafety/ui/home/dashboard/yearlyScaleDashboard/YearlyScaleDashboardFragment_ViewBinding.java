/*
 * Connects a YearlyScaleDashboardFragment to its inflated layout. The constructor looks up each
 * required view by id, casts it to the widget type of the matching fragment field and stores it
 * there, then routes clicks on the retry view to the fragment's onRetry. It must run on the UI
 * thread once the layout exists. A missing id or a view of the wrong type makes it throw instead
 * of leaving a field null. unbind undoes all of it by nulling every bound field and removing the
 * retry listener, and it can succeed only once per binding.
 */
package com.daldalix.lafargesafety.ui.home.dashboard.yearlyScaleDashboard;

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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;
import com.github.mikephil.charting.charts.PieChart;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * The fragment is held only between construction and unbind; a null target is how unbind
 * recognises a binding that was already cleared.
 */
public class YearlyScaleDashboardFragment_ViewBinding implements Unbinder {
  private YearlyScaleDashboardFragment target;

  /**
   * The retry view has no field in the fragment, so it is kept here; unbind needs it to detach the
   * click listener set in the constructor.
   */
  private View view2131231286;

  /**
   * source is the root of the inflated layout and is searched for every id below; each lookup is
   * independent of the others, so their order does not matter.
   */
  @UiThread
  public YearlyScaleDashboardFragment_ViewBinding(final YearlyScaleDashboardFragment target,
      View source) {
    this.target = target;

    View view;
    // The quoted text names the field and goes into the exception message when the id is absent or
    // the view has another type, which points straight at the broken binding.
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pieChart_view, "field 'pieChartView'", PieChart.class);
    target.circularProgressBar = Utils.findRequiredViewAsType(source, R.id.report_progress_pb, "field 'circularProgressBar'", CircularProgressBar.class);
    target.chartDetailsRecycler = Utils.findRequiredViewAsType(source, R.id.chart_details_rv, "field 'chartDetailsRecycler'", RecyclerView.class);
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
    // The care index section binds a name, percentage, label and bottom percent text, plus three
    // linear layouts for its progress: the container, the filled part and the remainder part.
    target.careIndexView = Utils.findRequiredViewAsType(source, R.id.care_index_view, "field 'careIndexView'", RelativeLayout.class);
    target.careIndexNameTv = Utils.findRequiredViewAsType(source, R.id.care_index_name_tv, "field 'careIndexNameTv'", TextView.class);
    target.careIndexPercentage = Utils.findRequiredViewAsType(source, R.id.care_index_percentage, "field 'careIndexPercentage'", TextView.class);
    target.careIndexLabelTv = Utils.findRequiredViewAsType(source, R.id.care_index_label_tv, "field 'careIndexLabelTv'", TextView.class);
    target.ciBottomPercentTv = Utils.findRequiredViewAsType(source, R.id.care_index_bottom_percent_tv, "field 'ciBottomPercentTv'", TextView.class);
    target.ciProgressContainer = Utils.findRequiredViewAsType(source, R.id.ci_progress_container, "field 'ciProgressContainer'", LinearLayout.class);
    target.ciProgress = Utils.findRequiredViewAsType(source, R.id.ci_progress, "field 'ciProgress'", LinearLayout.class);
    target.ciReminderProgress = Utils.findRequiredViewAsType(source, R.id.ci_reminder_progress, "field 'ciReminderProgress'", LinearLayout.class);
    // The ac and si sections repeat that text and progress pattern inside a card and add a
    // description text.
    target.acCard = Utils.findRequiredViewAsType(source, R.id.ac_card, "field 'acCard'", CardView.class);
    target.acNameTv = Utils.findRequiredViewAsType(source, R.id.ac_name_tv, "field 'acNameTv'", TextView.class);
    target.acPercentageTv = Utils.findRequiredViewAsType(source, R.id.ac_percentage_tv, "field 'acPercentageTv'", TextView.class);
    target.acLabelTv = Utils.findRequiredViewAsType(source, R.id.ac_label_tv, "field 'acLabelTv'", TextView.class);
    target.acBottomPercentTv = Utils.findRequiredViewAsType(source, R.id.ac_bottom_percent, "field 'acBottomPercentTv'", TextView.class);
    target.acProgressContainer = Utils.findRequiredViewAsType(source, R.id.ac_progress_container, "field 'acProgressContainer'", LinearLayout.class);
    target.acProgress = Utils.findRequiredViewAsType(source, R.id.ac_progress, "field 'acProgress'", LinearLayout.class);
    target.acReminderProgress = Utils.findRequiredViewAsType(source, R.id.ac_reminder_progress, "field 'acReminderProgress'", LinearLayout.class);
    target.acDescriptionTv = Utils.findRequiredViewAsType(source, R.id.ac_description_tv, "field 'acDescriptionTv'", TextView.class);
    target.siCard = Utils.findRequiredViewAsType(source, R.id.si_card, "field 'siCard'", CardView.class);
    target.siNameTv = Utils.findRequiredViewAsType(source, R.id.si_name_tv, "field 'siNameTv'", TextView.class);
    target.siPercentageTv = Utils.findRequiredViewAsType(source, R.id.si_percentage, "field 'siPercentageTv'", TextView.class);
    target.siLabelTv = Utils.findRequiredViewAsType(source, R.id.si_label, "field 'siLabelTv'", TextView.class);
    target.siBottomPercentTv = Utils.findRequiredViewAsType(source, R.id.si_bottom_percent, "field 'siBottomPercentTv'", TextView.class);
    target.siProgress = Utils.findRequiredViewAsType(source, R.id.si_progress, "field 'siProgress'", LinearLayout.class);
    target.siProgressContainer = Utils.findRequiredViewAsType(source, R.id.si_progress_container, "field 'siProgressContainer'", LinearLayout.class);
    target.siReminderProgress = Utils.findRequiredViewAsType(source, R.id.si_reminder_progress, "field 'siReminderProgress'", LinearLayout.class);
    target.siDescriptionTv = Utils.findRequiredViewAsType(source, R.id.si_description_tv, "field 'siDescriptionTv'", TextView.class);
    // The total section has the same three progress layouts but no card, percentage or description
    // text.
    target.totalNameTv = Utils.findRequiredViewAsType(source, R.id.total_name_tv, "field 'totalNameTv'", TextView.class);
    target.totalLabelTv = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabelTv'", TextView.class);
    target.totalBottomPercentTv = Utils.findRequiredViewAsType(source, R.id.total_bottom_percent, "field 'totalBottomPercentTv'", TextView.class);
    target.totalProgressContainer = Utils.findRequiredViewAsType(source, R.id.total_progress_container, "field 'totalProgressContainer'", LinearLayout.class);
    target.totalProgress = Utils.findRequiredViewAsType(source, R.id.total_progress, "field 'totalProgress'", LinearLayout.class);
    target.totalReminderProgress = Utils.findRequiredViewAsType(source, R.id.total_reminder_progress, "field 'totalReminderProgress'", LinearLayout.class);
    // Only a click handler is wanted for the retry view, so it is found as a plain View with no
    // cast.
    view = Utils.findRequiredView(source, R.id.retry_view, "method 'onRetry'");
    view2131231286 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls onRetry once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final constructor parameter rather than the field, so the call still reaches
        // the fragment after the field is cleared; unbind removes this listener to stop that.
        target.onRetry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing the field first means a second unbind finds null and throws
    // IllegalStateException rather than touching a fragment that was already released.
    YearlyScaleDashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree, so those views can
    // be collected while the fragment itself lives on.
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

    // Detaching the listener breaks the link from the retry view back to the fragment held by the
    // anonymous listener.
    view2131231286.setOnClickListener(null);
    view2131231286 = null;
  }
}
