/*
 * Connects a DraftsFragment to its inflated layout. The constructor looks up each required view by
 * id and stores it in the fragment's fields. It also attaches debounced click listeners to three
 * views, which forward to the fragment's back, retry and cancel handlers. unbind reverses this by
 * nulling the fragment fields and removing the three listeners, so it must run only once, after
 * the constructor has finished.
 */
package com.daldalix.lafargesafety.ui.home.reporting.drafts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public class DraftsFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fragment; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private DraftsFragment target;

  /**
   * This field and the next two keep the clicked views so unbind can detach their listeners later.
   */
  private View view2131230825;

  private View view2131231285;

  private View view2131230842;

  @UiThread
  public DraftsFragment_ViewBinding(final DraftsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is of another type, so the
    // layout must contain every id used here.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_bg, "field 'progressBar'", RelativeLayout.class);
    target.draftsRv = Utils.findRequiredViewAsType(source, R.id.reports_history_rv, "field 'draftsRv'", RecyclerView.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", RelativeLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", RelativeLayout.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.retryView = Utils.findRequiredViewAsType(source, R.id.retry_view, "field 'retryView'", LinearLayout.class);
    target.progressBarUpload = Utils.findRequiredViewAsType(source, R.id.progress_bar_upload, "field 'progressBarUpload'", CircularProgressBar.class);
    target.uploadingPercentage = Utils.findRequiredViewAsType(source, R.id.uploading_percentage, "field 'uploadingPercentage'", TextView.class);
    // back_reports_tv is both a bound field and a click target, so it is found once as a plain
    // View, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.back_reports_tv, "field 'backReportsTv' and method 'onBackToReportsClick'");
    target.backReportsTv = Utils.castView(view, R.id.back_reports_tv, "field 'backReportsTv'", TextView.class);
    view2131230825 = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a double
    // tap calls onBackToReportsClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackToReportsClick();
      }
    });
    target.uploadingDescription = Utils.findRequiredViewAsType(source, R.id.uploading_description, "field 'uploadingDescription'", TextView.class);
    target.uploadingTitle = Utils.findRequiredViewAsType(source, R.id.uploading_title, "field 'uploadingTitle'", TextView.class);
    target.onErrorOptionsContainerView = Utils.findRequiredViewAsType(source, R.id.on_error_options_container_view, "field 'onErrorOptionsContainerView'", LinearLayout.class);
    target.progressBarUploadError = Utils.findRequiredViewAsType(source, R.id.progress_bar_upload_Error, "field 'progressBarUploadError'", CircularProgressBar.class);
    target.progressbarUploadDone = Utils.findRequiredViewAsType(source, R.id.progress_bar_upload_done, "field 'progressbarUploadDone'", CircularProgressBar.class);
    target.uploadDoneIv = Utils.findRequiredViewAsType(source, R.id.upload_done_iv, "field 'uploadDoneIv'", ImageView.class);
    target.progressBarContainer = Utils.findRequiredViewAsType(source, R.id.progress_bar_container, "field 'progressBarContainer'", RelativeLayout.class);
    target.progressBarDimm = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBarDimm'", ProgressBar.class);
    target.mediaNumTv = Utils.findRequiredViewAsType(source, R.id.media_num_tv, "field 'mediaNumTv'", TextView.class);
    // retry_upload_tv and cancel_tv are only click targets and get no field on the fragment; only
    // the binding's own fields keep them.
    view = Utils.findRequiredView(source, R.id.retry_upload_tv, "method 'onUploadRetry'");
    view2131231285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadRetry();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onUploadCancel'");
    view2131230842 = view;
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
    DraftsFragment target = this.target;
    // A second call finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.draftsRv = null;
    target.parentView = null;
    target.noDataView = null;
    target.noDataTv = null;
    target.retryView = null;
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
    target.mediaNumTv = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so these views
    // no longer call into it or keep it reachable.
    view2131230825.setOnClickListener(null);
    view2131230825 = null;
    view2131231285.setOnClickListener(null);
    view2131231285 = null;
    view2131230842.setOnClickListener(null);
    view2131230842 = null;
  }
}
