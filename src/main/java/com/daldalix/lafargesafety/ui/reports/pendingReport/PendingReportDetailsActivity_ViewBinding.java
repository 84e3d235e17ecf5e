/*
 * Connects the pending report details screen's layout to PendingReportDetailsActivity by looking
 * up views by resource id, storing them in the activity's fields and routing clicks on twelve
 * views to the activity's handler methods. The one-argument constructor hands the activity's
 * window decor view to the two-argument constructor, which does all the lookups and listener setup
 * in a single pass. Each clickable view is also kept in a private field of this binding so that
 * unbind can later detach its listener. unbind reverses the binding by nulling every view field it
 * set on the activity and clearing those twelve listeners, and it can succeed only once per
 * binding.
 */
package com.daldalix.lafargesafety.ui.reports.pendingReport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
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
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding object for one activity instance, returned to callers as an Unbinder so they can release
 * the views when the screen is torn down.
 */
public class PendingReportDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null here as its "already
   * cleared" marker.
   */
  private PendingReportDetailsActivity target;

  /**
   * These twelve fields keep the views that received click listeners, so unbind can remove each
   * listener later. Four of them (toolbar_back, retry_view, retry_upload_tv, cancel_tv) are not
   * stored on the activity at all, so these fields are the only references this class has to them.
   */
  private View view7f080097;

  private View view7f0801ed;

  private View view7f080219;

  private View view7f080095;

  private View view7f080275;

  private View view7f08026d;

  private View view7f080256;

  private View view7f080069;

  private View view7f0802bb;

  private View view7f080236;

  private View view7f080235;

  private View view7f08007a;

  /**
   * Looks views up from the activity's decor view, so the activity's content view must already be
   * set; otherwise every required lookup fails and construction throws.
   */
  @UiThread
  public PendingReportDetailsActivity_ViewBinding(PendingReportDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup uses a "required" helper, so one id missing from the source hierarchy, or one
   * view of the wrong class, stops construction with an exception whose message carries the quoted
   * field or method description. Fields bound before that point stay set.
   */
  @UiThread
  public PendingReportDetailsActivity_ViewBinding(final PendingReportDetailsActivity target,
      View source) {
    this.target = target;

    // Reused as a temporary for each clickable view, which must be held untyped to attach its
    // listener and then cast for the activity field.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call; a view that is not a
    // Toolbar fails here rather than later in the activity.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_btn, "field 'toolbarBtn'", Button.class);
    target.screenTitleTv = Utils.findRequiredViewAsType(source, R.id.screen_title_tv, "field 'screenTitleTv'", TextView.class);
    target.noInternetView = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'noInternetView'", RelativeLayout.class);
    // The description names both the field and the click method, so an error message points at
    // both uses of this id.
    view = Utils.findRequiredView(source, R.id.close_no_connection_iv, "field 'closeNoConnectionIv' and method 'onClickCloseNoConnection'");
    // Casts the same view found above for the activity field, while the untyped reference is kept
    // for the listener and for unbind.
    target.closeNoConnectionIv = Utils.castView(view, R.id.close_no_connection_iv, "field 'closeNoConnectionIv'", ImageView.class);
    view7f080097 = view;
    // The debouncing listener ignores a click that arrives before its re-enable step, posted to
    // the main thread, has run, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on; the handler takes no arguments and works from the
        // activity's own fields.
        target.onClickCloseNoConnection();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.reportDescriptionTv = Utils.findRequiredViewAsType(source, R.id.report_description_tv, "field 'reportDescriptionTv'", TextView.class);
    // The description text is bound as AppCompatEditText, the only editable type in this binding;
    // the other "Et"-named field below is bound only as a TextView.
    target.issueDescriptionEt = Utils.findRequiredViewAsType(source, R.id.issue_description_et, "field 'issueDescriptionEt'", AppCompatEditText.class);
    target.reportDateTv = Utils.findRequiredViewAsType(source, R.id.report_date_tv, "field 'reportDateTv'", TextView.class);
    // The field dateTv is filled from the date_title id, not from a date value id; report_date_tv
    // goes to reportDateTv above.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_title, "field 'dateTv'", TextView.class);
    target.priorityTitle = Utils.findRequiredViewAsType(source, R.id.priority_title, "field 'priorityTitle'", TextView.class);
    // Despite its name, this field is checked only as a TextView, so any TextView subclass in the
    // layout satisfies the lookup.
    target.reportDescriptionTitleEt = Utils.findRequiredViewAsType(source, R.id.report_description_title_et, "field 'reportDescriptionTitleEt'", TextView.class);
    target.reportSolutionDescriptionTv = Utils.findRequiredViewAsType(source, R.id.report_solution_description_tv, "field 'reportSolutionDescriptionTv'", TextView.class);
    // repSolutionDescTitleTv is filled from the report_solution_description_title_et id and
    // checked as a TextView.
    target.repSolutionDescTitleTv = Utils.findRequiredViewAsType(source, R.id.report_solution_description_title_et, "field 'repSolutionDescTitleTv'", TextView.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    target.subAreaTv = Utils.findRequiredViewAsType(source, R.id.sub_area_tv, "field 'subAreaTv'", TextView.class);
    target.supervisorLabel = Utils.findRequiredViewAsType(source, R.id.supervisor_label, "field 'supervisorLabel'", TextView.class);
    target.supervisorTv = Utils.findRequiredViewAsType(source, R.id.supervisor_tv, "field 'supervisorTv'", TextView.class);
    target.priorityTv = Utils.findRequiredViewAsType(source, R.id.priority_tv, "field 'priorityTv'", TextView.class);
    target.specificationTv = Utils.findRequiredViewAsType(source, R.id.report_specification_tv, "field 'specificationTv'", TextView.class);
    target.patternNumberTv = Utils.findRequiredViewAsType(source, R.id.pattern_number_tv, "field 'patternNumberTv'", TextView.class);
    target.submittedByTv = Utils.findRequiredViewAsType(source, R.id.submitted_by_tv, "field 'submittedByTv'", TextView.class);
    target.categoryDescriptionTv = Utils.findRequiredViewAsType(source, R.id.category_description_tv, "field 'categoryDescriptionTv'", TextView.class);
    target.categoryTiteTv = Utils.findRequiredViewAsType(source, R.id.category_tite_tv, "field 'categoryTiteTv'", TextView.class);
    // CircleImageView comes from an outside library, so the layout must use that class for this id
    // or the cast fails.
    target.submittedByIv = Utils.findRequiredViewAsType(source, R.id.submitted_by_iv, "field 'submittedByIv'", CircleImageView.class);
    // The reassign, solve and plan containers are bound as plain LinearLayouts; only the image
    // views inside them, bound next, get click handlers.
    target.reassignContainer = Utils.findRequiredViewAsType(source, R.id.reassign_container, "field 'reassignContainer'", LinearLayout.class);
    target.solveContainer = Utils.findRequiredViewAsType(source, R.id.solve_container, "field 'solveContainer'", LinearLayout.class);
    target.planContainer = Utils.findRequiredViewAsType(source, R.id.plan_container, "field 'planContainer'", LinearLayout.class);
    // Reassign, plan and solve each follow the same steps: find the view, cast it for the activity
    // field, save it for unbind, attach a listener.
    view = Utils.findRequiredView(source, R.id.reassign_iv, "field 'reassignIv' and method 'onClickReassign'");
    target.reassignIv = Utils.castView(view, R.id.reassign_iv, "field 'reassignIv'", ImageView.class);
    view7f080219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReassign();
      }
    });
    view = Utils.findRequiredView(source, R.id.plan_iv, "field 'planIv' and method 'onClickPlan'");
    target.planIv = Utils.castView(view, R.id.plan_iv, "field 'planIv'", ImageView.class);
    view7f0801ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlan();
      }
    });
    view = Utils.findRequiredView(source, R.id.solve_iv, "field 'solveIv' and method 'onClickSolve'");
    target.solveIv = Utils.castView(view, R.id.solve_iv, "field 'solveIv'", ImageView.class);
    view7f080275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSolve();
      }
    });
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", RelativeLayout.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", LinearLayout.class);
    target.progressBarBg = Utils.findRequiredViewAsType(source, R.id.progress_bar_bg, "field 'progressBarBg'", RelativeLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", RelativeLayout.class);
    // Three CircularProgressBar fields (upload, upload error and upload done) are bound from
    // separate ids, so the layout must contain all three.
    target.progressBarUpload = Utils.findRequiredViewAsType(source, R.id.progress_bar_upload, "field 'progressBarUpload'", CircularProgressBar.class);
    target.uploadingPercentage = Utils.findRequiredViewAsType(source, R.id.uploading_percentage, "field 'uploadingPercentage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_reports_tv, "field 'backReportsTv' and method 'onBackToReportsClick'");
    target.backReportsTv = Utils.castView(view, R.id.back_reports_tv, "field 'backReportsTv'", TextView.class);
    view7f080069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackToReportsClick();
      }
    });
    target.uploadingDescription = Utils.findRequiredViewAsType(source, R.id.uploading_description, "field 'uploadingDescription'", TextView.class);
    target.uploadingTitle = Utils.findRequiredViewAsType(source, R.id.uploading_title, "field 'uploadingTitle'", TextView.class);
    target.onErrorOptionsContainerView = Utils.findRequiredViewAsType(source, R.id.on_error_options_container_view, "field 'onErrorOptionsContainerView'", LinearLayout.class);
    // The id progress_bar_upload_Error has a capital E, unlike its neighbours; renaming it in the
    // layout requires the same change here.
    target.progressBarUploadError = Utils.findRequiredViewAsType(source, R.id.progress_bar_upload_Error, "field 'progressBarUploadError'", CircularProgressBar.class);
    target.progressbarUploadDone = Utils.findRequiredViewAsType(source, R.id.progress_bar_upload_done, "field 'progressbarUploadDone'", CircularProgressBar.class);
    target.uploadDoneIv = Utils.findRequiredViewAsType(source, R.id.upload_done_iv, "field 'uploadDoneIv'", ImageView.class);
    target.progressBarContainer = Utils.findRequiredViewAsType(source, R.id.progress_bar_container, "field 'progressBarContainer'", RelativeLayout.class);
    // progressBarDimm is filled from the id named just "progress", separate from progress_bar
    // bound earlier.
    target.progressBarDimm = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBarDimm'", ProgressBar.class);
    // Mentioned people, report media and proof media each use their own RecyclerView id.
    target.mentionedRv = Utils.findRequiredViewAsType(source, R.id.mentioned_rv, "field 'mentionedRv'", RecyclerView.class);
    target.mediaFilesRv = Utils.findRequiredViewAsType(source, R.id.media_files_rv, "field 'mediaFilesRv'", RecyclerView.class);
    target.mediaProofFilesRv = Utils.findRequiredViewAsType(source, R.id.media_proof_files_rv, "field 'mediaProofFilesRv'", RecyclerView.class);
    target.proofContainer = Utils.findRequiredViewAsType(source, R.id.proof_container, "field 'proofContainer'", LinearLayout.class);
    target.actionOptionsContainer = Utils.findRequiredViewAsType(source, R.id.action_options_container, "field 'actionOptionsContainer'", LinearLayout.class);
    // closeIv and sendProofTv are bound to the proof handlers onClickCloseProof and
    // onClickSendProof.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onClickCloseProof'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    view7f080095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCloseProof();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_proof_tv, "field 'sendProofTv' and method 'onClickSendProof'");
    target.sendProofTv = Utils.castView(view, R.id.send_proof_tv, "field 'sendProofTv'", TextView.class);
    view7f080256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSendProof();
      }
    });
    target.mediaNumTv = Utils.findRequiredViewAsType(source, R.id.media_num_tv, "field 'mediaNumTv'", TextView.class);
    target.noMentionedTv = Utils.findRequiredViewAsType(source, R.id.no_mentioned_tv, "field 'noMentionedTv'", TextView.class);
    // noReportContainer comes from the no_report_view id, separate from no_data_view and
    // no_internet_view above.
    target.noReportContainer = Utils.findRequiredViewAsType(source, R.id.no_report_view, "field 'noReportContainer'", RelativeLayout.class);
    target.rejectionLabel = Utils.findRequiredViewAsType(source, R.id.rejection_label, "field 'rejectionLabel'", TextView.class);
    target.rejectionReasonTv = Utils.findRequiredViewAsType(source, R.id.rejection_reason_tv, "field 'rejectionReasonTv'", TextView.class);
    // The single media image view opens media through onClickMedia, which, like the other
    // handlers, receives no reference to the clicked view.
    view = Utils.findRequiredView(source, R.id.single_media_iv, "field 'singleMediaIv' and method 'onClickMedia'");
    target.singleMediaIv = Utils.castView(view, R.id.single_media_iv, "field 'singleMediaIv'", ImageView.class);
    view7f08026d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMedia();
      }
    });
    target.singleMediaContainer = Utils.findRequiredViewAsType(source, R.id.single_media_container, "field 'singleMediaContainer'", RelativeLayout.class);
    target.reportScenesLabel = Utils.findRequiredViewAsType(source, R.id.report_scenes_label, "field 'reportScenesLabel'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", ScrollView.class);
    // SliderLayout and PagerIndicator come from the slider library, so the layout must use exactly
    // those classes for these ids.
    target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.images_slider, "field 'sliderLayout'", SliderLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.custom_indicator, "field 'indicator'", PagerIndicator.class);
    // sliderContainer is bound to the generic "container" id; another view with that id earlier in
    // the hierarchy would be found first.
    target.sliderContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'sliderContainer'", RelativeLayout.class);
    // From here on, views get only a click handler and no activity field, so the description names
    // just the method; the saved binding field is their only reference.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onCLickBack'");
    view7f0802bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler name onCLickBack has a capital L and has to match the activity's method
        // exactly.
        target.onCLickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.retry_view, "method 'onRetry'");
    view7f080236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetry();
      }
    });
    // Retry and cancel for an upload are wired separately from onRetry, which is attached to
    // retry_view just above.
    view = Utils.findRequiredView(source, R.id.retry_upload_tv, "method 'onUploadRetry'");
    view7f080235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadRetry();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onUploadCancel'");
    view7f08007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local and nulls the field before clearing anything, so a second
    // unbind call takes the exception path.
    PendingReportDetailsActivity target = this.target;
    // Calling unbind twice always throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, activity code that touches any bound view gets a
    // NullPointerException, so such code must not run after unbind.
    target.toolbar = null;
    target.toolbarBtn = null;
    target.screenTitleTv = null;
    target.noInternetView = null;
    target.closeNoConnectionIv = null;
    target.progressBar = null;
    target.reportDescriptionTv = null;
    target.issueDescriptionEt = null;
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
    target.categoryDescriptionTv = null;
    target.categoryTiteTv = null;
    target.submittedByIv = null;
    target.reassignContainer = null;
    target.solveContainer = null;
    target.planContainer = null;
    target.reassignIv = null;
    target.planIv = null;
    target.solveIv = null;
    target.parentView = null;
    target.contentContainer = null;
    target.progressBarBg = null;
    target.noDataView = null;
    target.progressBarUpload = null;
    target.uploadingPercentage = null;
    target.backReportsTv = null;
    target.uploadingDescription = null;
    target.uploadingTitle = null;
    target.onErrorOptionsContainerView = null;
    target.progressBarUploadError = null;
    target.progressbarUploadDone = null;
    target.uploadDoneIv = null;
    target.progressBarContainer = null;
    target.progressBarDimm = null;
    target.mentionedRv = null;
    target.mediaFilesRv = null;
    target.mediaProofFilesRv = null;
    target.proofContainer = null;
    target.actionOptionsContainer = null;
    target.closeIv = null;
    target.sendProofTv = null;
    target.mediaNumTv = null;
    target.noMentionedTv = null;
    target.noReportContainer = null;
    target.rejectionLabel = null;
    target.rejectionReasonTv = null;
    target.singleMediaIv = null;
    target.singleMediaContainer = null;
    target.reportScenesLabel = null;
    target.scrollView = null;
    target.sliderLayout = null;
    target.indicator = null;
    target.sliderContainer = null;

    // Each anonymous listener holds the final target, so removing it stops the view from keeping
    // the activity reachable. All twelve saved views must still be non-null here, which holds
    // because the constructor either set every one of them or threw.
    view7f080097.setOnClickListener(null);
    view7f080097 = null;
    view7f080219.setOnClickListener(null);
    view7f080219 = null;
    view7f0801ed.setOnClickListener(null);
    view7f0801ed = null;
    view7f080275.setOnClickListener(null);
    view7f080275 = null;
    view7f080069.setOnClickListener(null);
    view7f080069 = null;
    view7f080095.setOnClickListener(null);
    view7f080095 = null;
    view7f080256.setOnClickListener(null);
    view7f080256 = null;
    view7f08026d.setOnClickListener(null);
    view7f08026d = null;
    view7f0802bb.setOnClickListener(null);
    view7f0802bb = null;
    view7f080236.setOnClickListener(null);
    view7f080236 = null;
    view7f080235.setOnClickListener(null);
    view7f080235 = null;
    view7f08007a.setOnClickListener(null);
    view7f08007a = null;
  }
}
