/*
 * Connects WaitingReportDetailsActivity's fields and click handlers to the views of its layout,
 * then undoes that link on unbind. The constructor looks up each view by resource id inside a
 * source view and casts it to the field's type; these are required lookups, which fail instead of
 * leaving a field null. Four clickable views are also kept in this object's own fields, so unbind
 * can detach their listeners. unbind clears the target first, nulls every bound field and removes
 * the listeners, and may run only once per instance.
 */
package com.daldalix.lafargesafety.ui.reports.waitingForApproval.waitingReportDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Links one activity instance to its views; it is built on the UI thread once the layout is set,
 * and unbind is called when the views are no longer needed.
 */
public class WaitingReportDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  private WaitingReportDetailsActivity target;

  /**
   * The single_media_iv view, kept so unbind can remove its click listener.
   */
  private View view2131231341;

  /**
   * The toolbar_back view, kept so unbind can remove its click listener.
   */
  private View view2131231419;

  /**
   * The retry_view view, kept so unbind can remove its click listener.
   */
  private View view2131231286;

  /**
   * The close_no_connection_iv view, kept so unbind can remove its click listener.
   */
  private View view2131230871;

  @UiThread
  public WaitingReportDetailsActivity_ViewBinding(WaitingReportDetailsActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found; the content view must already be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitingReportDetailsActivity_ViewBinding(final WaitingReportDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup searches the source view for the id and checks the result against the given
    // class; the quoted text names the field in the error raised when the view is missing or of
    // the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_btn, "field 'toolbarBtn'", Button.class);
    target.screenTitleTv = Utils.findRequiredViewAsType(source, R.id.screen_title_tv, "field 'screenTitleTv'", TextView.class);
    target.noInternetView = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'noInternetView'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.reportDescriptionTv = Utils.findRequiredViewAsType(source, R.id.report_description_tv, "field 'reportDescriptionTv'", TextView.class);
    target.categoryDescriptionTv = Utils.findRequiredViewAsType(source, R.id.category_description_tv, "field 'categoryDescriptionTv'", TextView.class);
    target.categoryTitleTv = Utils.findRequiredViewAsType(source, R.id.category_tite_tv, "field 'categoryTitleTv'", TextView.class);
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
    target.submittedByTv = Utils.findRequiredViewAsType(source, R.id.submitted_by_tv, "field 'submittedByTv'", TextView.class);
    target.submittedByIv = Utils.findRequiredViewAsType(source, R.id.submitted_by_iv, "field 'submittedByIv'", CircleImageView.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", RelativeLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", RelativeLayout.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", LinearLayout.class);
    target.mediaFilesRv = Utils.findRequiredViewAsType(source, R.id.media_files_rv, "field 'mediaFilesRv'", RecyclerView.class);
    target.mediaProofFilesRv = Utils.findRequiredViewAsType(source, R.id.media_proof_files_rv, "field 'mediaProofFilesRv'", RecyclerView.class);
    target.mentionedRv = Utils.findRequiredViewAsType(source, R.id.mentioned_rv, "field 'mentionedRv'", RecyclerView.class);
    target.noMentionedTv = Utils.findRequiredViewAsType(source, R.id.no_mentioned_tv, "field 'noMentionedTv'", TextView.class);
    target.noReportContainer = Utils.findRequiredViewAsType(source, R.id.no_report_view, "field 'noReportContainer'", RelativeLayout.class);
    target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.images_slider, "field 'sliderLayout'", SliderLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.custom_indicator, "field 'indicator'", PagerIndicator.class);
    target.singleMediaContainer = Utils.findRequiredViewAsType(source, R.id.single_media_container, "field 'singleMediaContainer'", RelativeLayout.class);
    // The view is found once as a plain View, so the same instance serves both the field cast and
    // the click listener; the description names both uses and appears in the error if the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.single_media_iv, "field 'singleMediaIv' and method 'onClickMedia'");
    target.singleMediaIv = Utils.castView(view, R.id.single_media_iv, "field 'singleMediaIv'", ImageView.class);
    // Kept so unbind can remove this listener later.
    view2131231341 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap on the media calls onClickMedia only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMedia();
      }
    });
    target.sliderContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'sliderContainer'", RelativeLayout.class);
    target.actionEvidenceLabel = Utils.findRequiredViewAsType(source, R.id.action_evidence_label, "field 'actionEvidenceLabel'", TextView.class);
    target.reportScenesLabel = Utils.findRequiredViewAsType(source, R.id.report_scenes_label, "field 'reportScenesLabel'", TextView.class);
    // This view has no field in the activity; it is bound only for its click handler, whose method
    // name is used as it stands.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onCLickBack'");
    view2131231419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickBack();
      }
    });
    // Bound only for the click that closes the no-connection banner.
    view = Utils.findRequiredView(source, R.id.close_no_connection_iv, "method 'onClickCloseNoConnection'");
    view2131230871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCloseNoConnection();
      }
    });
    // Bound only for the retry click; it is stored in view2131231286 for unbind.
    view = Utils.findRequiredView(source, R.id.retry_view, "method 'onRetry'");
    view2131231286 = view;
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
    WaitingReportDetailsActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so any later unbind on this object hits the guard
    // above.
    this.target = null;

    // Nulling each bound field drops the activity's references to its views, so the activity keeps
    // no destroyed views after unbind.
    target.toolbar = null;
    target.toolbarBtn = null;
    target.screenTitleTv = null;
    target.noInternetView = null;
    target.progressBar = null;
    target.reportDescriptionTv = null;
    target.categoryDescriptionTv = null;
    target.categoryTitleTv = null;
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
    target.submittedByTv = null;
    target.submittedByIv = null;
    target.parentView = null;
    target.noDataView = null;
    target.contentContainer = null;
    target.mediaFilesRv = null;
    target.mediaProofFilesRv = null;
    target.mentionedRv = null;
    target.noMentionedTv = null;
    target.noReportContainer = null;
    target.sliderLayout = null;
    target.indicator = null;
    target.singleMediaContainer = null;
    target.singleMediaIv = null;
    target.sliderContainer = null;
    target.actionEvidenceLabel = null;
    target.reportScenesLabel = null;

    // The anonymous listeners capture target, so removing them cuts the link from each view back
    // to the activity.
    view2131231341.setOnClickListener(null);
    view2131231341 = null;
    view2131231419.setOnClickListener(null);
    view2131231419 = null;
    view2131230871.setOnClickListener(null);
    view2131230871 = null;
    view2131231286.setOnClickListener(null);
    view2131231286 = null;
  }
}
