/*
 * Connects CreateReportActivity to its layout: the constructor finds every required view by id,
 * stores it in the activity's field, and hooks click handlers to the views that have one, while
 * unbind reverses all of it. The one-argument constructor uses the activity window's decor view as
 * the search root. Each clicked view is also kept in a private field here, because the activity
 * holds no field for some of them and unbind needs every one to remove its listener. unbind must
 * run at most once, after which the activity's view fields are null and must not be touched.
 */
package com.daldalix.lafargesafety.ui.reports.createReport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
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
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Implements ButterKnife's Unbinder, so whoever binds it gets this object back and calls unbind
 * when the activity's views go away.
 */
public class CreateReportActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; doubles as the marker that the bindings were already cleared.
   */
  private CreateReportActivity target;

  /**
   * Views that received a click listener, kept so unbind can remove each listener; the six from
   * clickedNormalPriorityContainer on serve views that have a handler but no field on the
   * activity.
   */
  private View clickedSendView;
  private View clickedCloseView;
  private View clickedMentionedUserView;
  private View clickedAreaView;
  private View clickedSubAreaView;
  private View clickedSupervisorView;
  private View clickedReportSpecificationView;
  private View clickedBackReportsView;
  private View clickedCancelView;
  private View clickedRetryUploadView;
  private View clickedAddMentionView;
  private View clickedQrView;
  private View clickedNormalPriorityContainer;
  private View clickedMediumPriorityContainer;
  private View clickedUrgentPriorityContainer;
  private View clickedReportDateContainer;
  private View clickedCloseNoConnectionView;
  private View clickedRetryView;

  @UiThread
  public CreateReportActivity_ViewBinding(CreateReportActivity activity) {
    // Searches the whole window, so it must be called after the activity has set its content view,
    // or the required lookups throw.
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Takes any root view, so it also works when the caller supplies a view other than the decor
   * view.
   */
  @UiThread
  public CreateReportActivity_ViewBinding(final CreateReportActivity target, View source) {
    // unbind reads this field; the listeners below capture the final parameter instead, which
    // keeps the activity reachable from the views until their listeners are removed.
    this.target = target;

    // Reused for every view that gets both a field and a listener, so each such view is looked up
    // once.
    View view;
    // Each findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the
    // id is absent from the layout or the view is not of the given class.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", RelativeLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    // The description names both the field and the handler so a missing send_btn error points at
    // both; castView then checks that the same view is a Button.
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendButton' and method 'onClickSend'");
    target.sendButton = Utils.castView(view, R.id.send_btn, "field 'sendButton'", Button.class);
    clickedSendView = view;
    // DebouncingOnClickListener disables all such listeners after a click until a posted task
    // re-enables them, so a second tap arriving before that task runs does not call onClickSend
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSend();
      }
    });
    // uploadDoneIv and the category text are display-only: they get a field but no listener, so
    // they need no clicked entry.
    target.uploadDoneIv = Utils.findRequiredViewAsType(source, R.id.upload_done_iv, "field 'uploadDoneIv'", ImageView.class);
    target.categoryDescriptionTv = Utils.findRequiredViewAsType(source, R.id.category_description_tv, "field 'categoryDescriptionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onClickClose'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    clickedCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
    // If the layout changes the class of either description widget, the cast fails here when the
    // activity binds, not later when the field is used.
    target.reportDescriptionTitleEt = Utils.findRequiredViewAsType(source, R.id.report_description_title_et, "field 'reportDescriptionTitleEt'", TextInputLayout.class);
    target.reportDescriptionEt = Utils.findRequiredViewAsType(source, R.id.report_description_et, "field 'reportDescriptionEt'", AppCompatEditText.class);
    target.reportDateTv = Utils.findRequiredViewAsType(source, R.id.report_date_tv, "field 'reportDateTv'", TextView.class);
    // dateTv comes from R.id.date_title while reportDateTv above comes from R.id.report_date_tv;
    // the field name does not match the id, so renames must follow the ids.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_title, "field 'dateTv'", TextView.class);
    target.priorityTitle = Utils.findRequiredViewAsType(source, R.id.priority_title, "field 'priorityTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mentioned_user_tv, "field 'mentionedUserTv' and method 'onClickMentionedUsers'");
    target.mentionedUserTv = Utils.castView(view, R.id.mentioned_user_tv, "field 'mentionedUserTv'", TextView.class);
    clickedMentionedUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMentionedUsers();
      }
    });
    target.locationEt = Utils.findRequiredViewAsType(source, R.id.location_et, "field 'locationEt'", AppCompatEditText.class);
    // area_tv, sub_area_tv and supervisor_tv each get their own handler on the activity; all three
    // stay clickable until unbind removes the listeners.
    view = Utils.findRequiredView(source, R.id.area_tv, "field 'areaTv' and method 'onClickArea'");
    target.areaTv = Utils.castView(view, R.id.area_tv, "field 'areaTv'", TextView.class);
    clickedAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.sub_area_tv, "field 'subAreaTv' and method 'onClickSubArea'");
    target.subAreaTv = Utils.castView(view, R.id.sub_area_tv, "field 'subAreaTv'", TextView.class);
    clickedSubAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubArea();
      }
    });
    target.areaTitleTv = Utils.findRequiredViewAsType(source, R.id.area_title_tv, "field 'areaTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.supervisor_tv, "field 'supervisorTv' and method 'onClickSupervisor'");
    target.supervisorTv = Utils.castView(view, R.id.supervisor_tv, "field 'supervisorTv'", TextView.class);
    clickedSupervisorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSupervisor();
      }
    });
    target.supervisorLabel = Utils.findRequiredViewAsType(source, R.id.supervisor_label, "field 'supervisorLabel'", TextView.class);
    target.supervisorSeparator = Utils.findRequiredViewAsType(source, R.id.supervior_separator, "field 'supervisorSeparator'", LinearLayout.class);
    // Each priority level binds a text view and a line layout; the clickable parts are the
    // separate priority container views bound near the end.
    target.normalPriorityTv = Utils.findRequiredViewAsType(source, R.id.normal_priority_tv, "field 'normalPriorityTv'", TextView.class);
    target.normalPriorityLn = Utils.findRequiredViewAsType(source, R.id.normal_priority_ln, "field 'normalPriorityLn'", LinearLayout.class);
    target.mediumPriorityTv = Utils.findRequiredViewAsType(source, R.id.medium_priority_tv, "field 'mediumPriorityTv'", TextView.class);
    target.mediumPriorityLn = Utils.findRequiredViewAsType(source, R.id.medium_priority_ln, "field 'mediumPriorityLn'", LinearLayout.class);
    target.urgentPriorityTv = Utils.findRequiredViewAsType(source, R.id.urgent_priority_tv, "field 'urgentPriorityTv'", TextView.class);
    target.areaUnderlineLl = Utils.findRequiredViewAsType(source, R.id.area_underline_ll, "field 'areaUnderlineLl'", LinearLayout.class);
    target.urgentPriorityLn = Utils.findRequiredViewAsType(source, R.id.urgent_priority_ln, "field 'urgentPriorityLn'", LinearLayout.class);
    target.onErrorOptionsContainerView = Utils.findRequiredViewAsType(source, R.id.on_error_options_container_view, "field 'onErrorOptionsContainerView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.report_specification_tv, "field 'reportSpecificationTv' and method 'onClickReportSpecification'");
    target.reportSpecificationTv = Utils.castView(view, R.id.report_specification_tv, "field 'reportSpecificationTv'", TextView.class);
    clickedReportSpecificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReportSpecification();
      }
    });
    target.patternNumberTv = Utils.findRequiredViewAsType(source, R.id.pattern_number_tv, "field 'patternNumberTv'", TextView.class);
    target.categoryTitleTv = Utils.findRequiredViewAsType(source, R.id.category_tite_tv, "field 'categoryTitleTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // progressBarDimm is looked up by R.id.progress, not by an id matching the field name.
    target.progressBarDimm = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBarDimm'", ProgressBar.class);
    // noInternetView, noDataView and the progress containers get no handler here, so they stay out
    // of unbind's listener list.
    target.noInternetView = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'noInternetView'", RelativeLayout.class);
    target.progressBarBg = Utils.findRequiredViewAsType(source, R.id.progress_bar_bg, "field 'progressBarBg'", RelativeLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", RelativeLayout.class);
    target.progressBarContainer = Utils.findRequiredViewAsType(source, R.id.progress_bar_container, "field 'progressBarContainer'", RelativeLayout.class);
    // The three CircularProgressBar views come from an external library, so the layout must use
    // that class at these ids or the cast throws.
    target.progressBarUpload = Utils.findRequiredViewAsType(source, R.id.progress_bar_upload, "field 'progressBarUpload'", CircularProgressBar.class);
    target.progressBarUploadError = Utils.findRequiredViewAsType(source, R.id.progress_bar_upload_Error, "field 'progressBarUploadError'", CircularProgressBar.class);
    target.progressbarUploadDone = Utils.findRequiredViewAsType(source, R.id.progress_bar_upload_done, "field 'progressbarUploadDone'", CircularProgressBar.class);
    view = Utils.findRequiredView(source, R.id.back_reports_tv, "field 'backReportsTv' and method 'onBackToReportsClick'");
    target.backReportsTv = Utils.castView(view, R.id.back_reports_tv, "field 'backReportsTv'", TextView.class);
    clickedBackReportsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackToReportsClick();
      }
    });
    target.uploadingPercentage = Utils.findRequiredViewAsType(source, R.id.uploading_percentage, "field 'uploadingPercentage'", TextView.class);
    target.uploadingDescription = Utils.findRequiredViewAsType(source, R.id.uploading_description, "field 'uploadingDescription'", TextView.class);
    target.uploadingTitle = Utils.findRequiredViewAsType(source, R.id.uploading_title, "field 'uploadingTitle'", TextView.class);
    // The field is cancelUploadTv but the id is cancel_tv; the quoted string only labels errors
    // and does not affect the lookup.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelUploadTv' and method 'onUploadCancel'");
    target.cancelUploadTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelUploadTv'", TextView.class);
    clickedCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUploadCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.retry_upload_tv, "field 'retryUploadTv' and method 'onUploadRetry'");
    target.retryUploadTv = Utils.castView(view, R.id.retry_upload_tv, "field 'retryUploadTv'", TextView.class);
    clickedRetryUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUploadRetry();
      }
    });
    target.screenTitle = Utils.findRequiredViewAsType(source, R.id.screen_title_tv, "field 'screenTitle'", TextView.class);
    target.mediaNumTv = Utils.findRequiredViewAsType(source, R.id.media_num_tv, "field 'mediaNumTv'", TextView.class);
    // Both RecyclerViews are bound as plain fields; this binding sets no adapter or item listener
    // on them.
    target.mediaFilesRv = Utils.findRequiredViewAsType(source, R.id.media_files_rv, "field 'mediaFilesRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_mentioned_iv, "field 'addMentionIv' and method 'onClickAddMentioned'");
    target.addMentionIv = Utils.castView(view, R.id.add_mentioned_iv, "field 'addMentionIv'", ImageView.class);
    clickedAddMentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddMentioned();
      }
    });
    target.mentionLabel = Utils.findRequiredViewAsType(source, R.id.mention_label, "field 'mentionLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qr_iv, "field 'qrIv' and method 'onClickQrBtn'");
    target.qrIv = Utils.castView(view, R.id.qr_iv, "field 'qrIv'", ImageView.class);
    clickedQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickQrBtn();
      }
    });
    target.mentionedUsersRv = Utils.findRequiredViewAsType(source, R.id.mentioned_users_rv, "field 'mentionedUsersRv'", RecyclerView.class);
    // The NestedScrollView is the last field binding; every field set so far is cleared in the
    // same order in unbind.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", NestedScrollView.class);
    // From here on the views get a handler but no activity field, so the description names only
    // the method and the view is not cast, since any View can take a click listener.
    view = Utils.findRequiredView(source, R.id.normal_priority_container, "method 'onClickNormalPriority'");
    clickedNormalPriorityContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNormalPriority();
      }
    });
    view = Utils.findRequiredView(source, R.id.medium_priority_container, "method 'onClickMediumPriority'");
    clickedMediumPriorityContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMediumPriority();
      }
    });
    view = Utils.findRequiredView(source, R.id.urgent_priority_container, "method 'onClickUrgent'");
    clickedUrgentPriorityContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUrgent();
      }
    });
    view = Utils.findRequiredView(source, R.id.report_date_container, "method 'onClickReportDate'");
    clickedReportDateContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReportDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_no_connection_iv, "method 'onClickCloseNoConnection'");
    clickedCloseNoConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCloseNoConnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.retry_view, "method 'onRetry'");
    clickedRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetry();
      }
    });
  }

  /**
   * Reverses the constructor: clears the activity's view fields, then removes every listener, so
   * neither the activity nor this object keeps the view tree, and the views no longer hold
   * listeners that capture the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so this.target can be nulled before the fields are cleared.
    CreateReportActivity target = this.target;
    // Calling unbind twice throws here, because the first call left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, which is what lets the check above catch a second call.
    this.target = null;

    // After this block any activity code that reads these fields gets null, so it must not touch
    // views once unbind has run.
    target.parentView = null;
    target.collapsingToolbarLayout = null;
    // sendButton is cleared here, but its click listener survives until clickedSendView is handled
    // below.
    target.sendButton = null;
    target.uploadDoneIv = null;
    target.categoryDescriptionTv = null;
    target.closeIv = null;
    target.reportDescriptionTitleEt = null;
    target.reportDescriptionEt = null;
    target.reportDateTv = null;
    target.dateTv = null;
    target.priorityTitle = null;
    target.mentionedUserTv = null;
    target.locationEt = null;
    target.areaTv = null;
    target.subAreaTv = null;
    target.areaTitleTv = null;
    target.supervisorTv = null;
    target.supervisorLabel = null;
    target.supervisorSeparator = null;
    target.normalPriorityTv = null;
    target.normalPriorityLn = null;
    target.mediumPriorityTv = null;
    target.mediumPriorityLn = null;
    target.urgentPriorityTv = null;
    target.areaUnderlineLl = null;
    target.urgentPriorityLn = null;
    target.onErrorOptionsContainerView = null;
    target.reportSpecificationTv = null;
    target.patternNumberTv = null;
    target.categoryTitleTv = null;
    target.progressBar = null;
    target.progressBarDimm = null;
    target.noInternetView = null;
    target.progressBarBg = null;
    target.noDataView = null;
    target.progressBarContainer = null;
    target.progressBarUpload = null;
    target.progressBarUploadError = null;
    target.progressbarUploadDone = null;
    target.backReportsTv = null;
    target.uploadingPercentage = null;
    target.uploadingDescription = null;
    target.uploadingTitle = null;
    target.cancelUploadTv = null;
    target.retryUploadTv = null;
    target.screenTitle = null;
    target.mediaNumTv = null;
    target.mediaFilesRv = null;
    target.addMentionIv = null;
    target.mentionLabel = null;
    target.qrIv = null;
    target.mentionedUsersRv = null;
    // The listener views below are the same objects as several fields just nulled; this object
    // kept its own references so it can still reach them.
    target.scrollView = null;

    // Each listener is removed before the reference is dropped; the anonymous listeners hold the
    // final target, so a view outliving the activity would otherwise keep it reachable.
    clickedSendView.setOnClickListener(null);
    clickedSendView = null;
    clickedCloseView.setOnClickListener(null);
    clickedCloseView = null;
    clickedMentionedUserView.setOnClickListener(null);
    clickedMentionedUserView = null;
    clickedAreaView.setOnClickListener(null);
    clickedAreaView = null;
    clickedSubAreaView.setOnClickListener(null);
    clickedSubAreaView = null;
    clickedSupervisorView.setOnClickListener(null);
    clickedSupervisorView = null;
    clickedReportSpecificationView.setOnClickListener(null);
    clickedReportSpecificationView = null;
    clickedBackReportsView.setOnClickListener(null);
    clickedBackReportsView = null;
    clickedCancelView.setOnClickListener(null);
    clickedCancelView = null;
    clickedRetryUploadView.setOnClickListener(null);
    clickedRetryUploadView = null;
    clickedAddMentionView.setOnClickListener(null);
    clickedAddMentionView = null;
    clickedQrView.setOnClickListener(null);
    clickedQrView = null;
    // The six click-only views are handled the same way even though the activity never held a
    // field for them.
    clickedNormalPriorityContainer.setOnClickListener(null);
    clickedNormalPriorityContainer = null;
    clickedMediumPriorityContainer.setOnClickListener(null);
    clickedMediumPriorityContainer = null;
    clickedUrgentPriorityContainer.setOnClickListener(null);
    clickedUrgentPriorityContainer = null;
    clickedReportDateContainer.setOnClickListener(null);
    clickedReportDateContainer = null;
    clickedCloseNoConnectionView.setOnClickListener(null);
    clickedCloseNoConnectionView = null;
    clickedRetryView.setOnClickListener(null);
    clickedRetryView = null;
  }
}
