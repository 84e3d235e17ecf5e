/*
 * Connects DoneReportDetailsActivity's annotated fields and click methods to its layout. The
 * constructor looks up each view id in a source view (by default the window's decor view), casts
 * it to the field's type and stores it on the activity, then attaches click listeners that forward
 * to onClickMedia, onCLickBack, onClickCloseNoConnection and onRetry. The four clickable views are
 * kept so that unbind can detach their listeners; unbind also nulls every bound field and the
 * target, so bindings can be cleared only once.
 */
package com.daldalix.lafargesafety.ui.reports.doneReports.doneReportDetails;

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

import de.hdodenhof.circleimageview.CircleImageView;

public class DoneReportDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null and uses that to refuse a second
   * call.
   */
  private DoneReportDetailsActivity target;

  /**
   * Each of these four view fields is kept only so unbind can remove the click listener set on it.
   */
  private View singleMediaIvView;

  private View toolbarBackView;

  private View closeNoConnectionView;

  private View retryView;

  @UiThread
  public DoneReportDetailsActivity_ViewBinding(DoneReportDetailsActivity target) {
    // Searches the whole decor view, so every bound id must be present somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoneReportDetailsActivity_ViewBinding(final DoneReportDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field or method in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_btn, "field 'toolbarBtn'", Button.class);
    target.screenTitleTv = Utils.findRequiredViewAsType(source, R.id.screen_title_tv, "field 'screenTitleTv'", TextView.class);
    target.noInternetView = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'noInternetView'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.categoryDescriptionTv = Utils.findRequiredViewAsType(source, R.id.category_description_tv, "field 'categoryDescriptionTv'", TextView.class);
    target.categoryTitleTv = Utils.findRequiredViewAsType(source, R.id.category_tite_tv, "field 'categoryTitleTv'", TextView.class);
    target.reportDescriptionTv = Utils.findRequiredViewAsType(source, R.id.report_description_tv, "field 'reportDescriptionTv'", TextView.class);
    target.reportDateTv = Utils.findRequiredViewAsType(source, R.id.report_date_tv, "field 'reportDateTv'", TextView.class);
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
    target.noReportContainer = Utils.findRequiredViewAsType(source, R.id.no_report_view, "field 'noReportContainer'", RelativeLayout.class);
    target.singleMediaContainer = Utils.findRequiredViewAsType(source, R.id.single_media_container, "field 'singleMediaContainer'", RelativeLayout.class);
    // single_media_iv is both a field and a click target, so it is found once, cast for the field,
    // and then kept for the listener.
    view = Utils.findRequiredView(source, R.id.single_media_iv, "field 'singleMediaIv' and method 'onClickMedia'");
    target.singleMediaIv = Utils.castView(view, R.id.single_media_iv, "field 'singleMediaIv'", ImageView.class);
    singleMediaIvView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap runs onClickMedia
    // once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMedia();
      }
    });
    target.mentionedRv = Utils.findRequiredViewAsType(source, R.id.mentioned_rv, "field 'mentionedRv'", RecyclerView.class);
    target.noMentionedTv = Utils.findRequiredViewAsType(source, R.id.no_mentioned_tv, "field 'noMentionedTv'", TextView.class);
    // The slider container is R.id.container, the same id the activity replaces with its embedded
    // media fragment.
    target.sliderContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'sliderContainer'", RelativeLayout.class);
    target.reportScenesLabel = Utils.findRequiredViewAsType(source, R.id.report_scenes_label, "field 'reportScenesLabel'", TextView.class);
    target.actionEvidenceLabel = Utils.findRequiredViewAsType(source, R.id.action_evidence_label, "field 'actionEvidenceLabel'", TextView.class);
    // The back button, the close icon and the retry view are bound only for clicks, with no field
    // on the activity, so the view is kept here alone.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onCLickBack'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_no_connection_iv, "method 'onClickCloseNoConnection'");
    closeNoConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCloseNoConnection();
      }
    });
    // Retry clicks call onRetry, which re-runs the activity's presenter set-up.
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
    // The target is read into a local and then cleared, so any second call reaches the exception
    // above.
    DoneReportDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled so the activity no longer holds its views; after this, anything
    // that touches those fields on the activity would meet null.
    target.toolbar = null;
    target.toolbarBtn = null;
    target.screenTitleTv = null;
    target.noInternetView = null;
    target.progressBar = null;
    target.categoryDescriptionTv = null;
    target.categoryTitleTv = null;
    target.reportDescriptionTv = null;
    target.reportDateTv = null;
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
    target.noReportContainer = null;
    target.singleMediaContainer = null;
    target.singleMediaIv = null;
    target.mentionedRv = null;
    target.noMentionedTv = null;
    target.sliderContainer = null;
    target.reportScenesLabel = null;
    target.actionEvidenceLabel = null;

    // Listeners are removed before the references are dropped, so the views no longer forward
    // clicks to the activity.
    singleMediaIvView.setOnClickListener(null);
    singleMediaIvView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    closeNoConnectionView.setOnClickListener(null);
    closeNoConnectionView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
