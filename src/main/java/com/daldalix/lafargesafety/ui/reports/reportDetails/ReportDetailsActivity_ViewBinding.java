/*
 * Connects ReportDetailsActivity's annotated fields and click handlers to the views of its
 * inflated layout. The constructor looks up each required view by id and assigns it to the
 * matching activity field; a missing view or one of the wrong type makes the lookup fail, naming
 * the field or method in the message. Three views get click listeners that forward to
 * onClickMedia, onClickClose and onRetry, and are kept here so unbind can detach them. unbind
 * clears every field and listener and may run only once.
 */
package com.daldalix.lafargesafety.ui.reports.reportDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;

public class ReportDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private ReportDetailsActivity target;

  /**
   * Views with click listeners are kept only so unbind can remove those listeners.
   */
  private View singleMediaIvView;
  private View closeNoConnectionView;
  private View retryView;

  @UiThread
  public ReportDetailsActivity_ViewBinding(ReportDetailsActivity target) {
    // Binds against the window's decor view, so any view in the activity's window can be found;
    // the activity's ButterKnife.bind(this) takes this path.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportDetailsActivity_ViewBinding(final ReportDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is absent or the view has
    // the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.report_details_toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.categoryDescriptionTv = Utils.findRequiredViewAsType(source, R.id.category_description_tv, "field 'categoryDescriptionTv'", TextView.class);
    target.reportDescriptionTv = Utils.findRequiredViewAsType(source, R.id.report_description_tv, "field 'reportDescriptionTv'", TextView.class);
    target.reportDateTv = Utils.findRequiredViewAsType(source, R.id.report_date_tv, "field 'reportDateTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_title, "field 'dateTv'", TextView.class);
    target.priorityTitle = Utils.findRequiredViewAsType(source, R.id.priority_title, "field 'priorityTitle'", TextView.class);
    target.reportDescriptionTitleEt = Utils.findRequiredViewAsType(source, R.id.report_description_title_et, "field 'reportDescriptionTitleEt'", TextView.class);
    target.reportSolutionDescriptionTv = Utils.findRequiredViewAsType(source, R.id.report_solution_description_tv, "field 'reportSolutionDescriptionTv'", TextView.class);
    target.repSolutionDescTitleTv = Utils.findRequiredViewAsType(source, R.id.report_solution_description_title_et, "field 'repSolutionDescTitleTv'", TextView.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    target.subAreaTv = Utils.findRequiredViewAsType(source, R.id.sub_area_tv, "field 'subAreaTv'", TextView.class);
    target.supervisorLabel = Utils.findRequiredViewAsType(source, R.id.supervisor_label, "field 'supervisorLabel'", TextView.class);
    target.supervisorTv = Utils.findRequiredViewAsType(source, R.id.supervisor_tv, "field 'supervisorTv'", TextView.class);
    target.priorityTv = Utils.findRequiredViewAsType(source, R.id.priority_tv, "field 'priorityTv'", TextView.class);
    target.specificationTv = Utils.findRequiredViewAsType(source, R.id.report_specification_tv, "field 'specificationTv'", TextView.class);
    target.patternNumberTv = Utils.findRequiredViewAsType(source, R.id.pattern_number_tv, "field 'patternNumberTv'", TextView.class);
    target.categoryTiteTv = Utils.findRequiredViewAsType(source, R.id.category_tite_tv, "field 'categoryTiteTv'", TextView.class);
    target.noInternetView = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'noInternetView'", RelativeLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", RelativeLayout.class);
    target.mediaFilesRv = Utils.findRequiredViewAsType(source, R.id.media_files_rv, "field 'mediaFilesRv'", RecyclerView.class);
    target.sliderContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'sliderContainer'", RelativeLayout.class);
    target.mentionedRv = Utils.findRequiredViewAsType(source, R.id.mentioned_rv, "field 'mentionedRv'", RecyclerView.class);
    target.noMentionedTv = Utils.findRequiredViewAsType(source, R.id.no_mentioned_tv, "field 'noMentionedTv'", TextView.class);
    target.noReportContainer = Utils.findRequiredViewAsType(source, R.id.no_report_view, "field 'noReportContainer'", RelativeLayout.class);
    target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.images_slider, "field 'sliderLayout'", SliderLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.custom_indicator, "field 'indicator'", PagerIndicator.class);
    // This view is both a field and a click target, so it is found once as a plain View, then cast
    // to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.single_media_iv, "field 'singleMediaIv' and method 'onClickMedia'");
    target.singleMediaIv = Utils.castView(view, R.id.single_media_iv, "field 'singleMediaIv'", ImageView.class);
    singleMediaIvView = view;
    // ButterKnife's debouncing listener ignores a rapid second tap, on this or another bound view,
    // until the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMedia();
      }
    });
    target.singleMediaContainer = Utils.findRequiredViewAsType(source, R.id.single_media_container, "field 'singleMediaContainer'", RelativeLayout.class);
    target.reportScenesLabel = Utils.findRequiredViewAsType(source, R.id.report_scenes_label, "field 'reportScenesLabel'", TextView.class);
    // The close and retry views have no fields, only click handlers, so they are looked up without
    // a cast.
    view = Utils.findRequiredView(source, R.id.close_no_connection_iv, "method 'onClickClose'");
    closeNoConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    // A tap here reaches onRetry, which repeats the load only after a presenter is set.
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
    // The field is cleared before any work, so a second call finds null and throws instead of
    // clearing twice.
    ReportDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field in the activity is null, so activity code that touches
    // views must not run after unbind.
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.coordinatorLayout = null;
    target.app_bar_layout = null;
    target.progressBar = null;
    target.categoryDescriptionTv = null;
    target.reportDescriptionTv = null;
    target.reportDateTv = null;
    target.dateTv = null;
    target.priorityTitle = null;
    target.reportDescriptionTitleEt = null;
    target.reportSolutionDescriptionTv = null;
    target.repSolutionDescTitleTv = null;
    target.areaTv = null;
    target.subAreaTv = null;
    target.supervisorLabel = null;
    target.supervisorTv = null;
    target.priorityTv = null;
    target.specificationTv = null;
    target.patternNumberTv = null;
    target.categoryTiteTv = null;
    target.noInternetView = null;
    target.noDataView = null;
    target.mediaFilesRv = null;
    target.sliderContainer = null;
    target.mentionedRv = null;
    target.noMentionedTv = null;
    target.noReportContainer = null;
    target.sliderLayout = null;
    target.indicator = null;
    target.singleMediaIv = null;
    target.singleMediaContainer = null;
    target.reportScenesLabel = null;

    // Listeners are detached so these views no longer hold callbacks that reach the activity.
    singleMediaIvView.setOnClickListener(null);
    singleMediaIvView = null;
    closeNoConnectionView.setOnClickListener(null);
    closeNoConnectionView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
