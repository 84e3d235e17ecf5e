/*
 * Binds the draft-editing screen of EditDraftActivity by finding each view by layout ID under a
 * root view and writing it into the activity's field. Seventeen clickable views get debounced
 * listeners that forward to the activity's handler methods. Ten of them are also stored in
 * activity fields, and seven are click targets only, kept just in this class's private fields.
 * Construction must happen on the UI thread once the layout exists. unbind then nulls every
 * activity field it set, detaches all seventeen listeners, and throws if called a second time.
 */
package com.daldalix.lafargesafety.ui.reports.editDraft;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatEditText;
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
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public class EditDraftActivity_ViewBinding implements Unbinder {
  /**
   * Set in the two-argument constructor and nulled at the start of unbind; a null here means the
   * bindings are already gone.
   */
  private EditDraftActivity target;

  /**
   * This field and the sixteen like it hold clickable views only so unbind can clear their
   * listeners. Each is assigned once in the two-argument constructor and read only in unbind.
   */
  private View view2131231317;

  private View view2131230869;

  private View view2131231267;

  private View view2131231117;

  private View view2131230819;

  private View view2131231370;

  private View view2131231377;

  private View view2131231281;

  private View view2131230825;

  private View view2131230804;

  private View view2131231245;

  private View view2131230871;

  private View view2131231156;

  private View view2131231103;

  private View view2131231458;

  private View view2131231285;

  private View view2131230842;

  @UiThread
  public EditDraftActivity_ViewBinding(EditDraftActivity target) {
    // Searches the window's decor view, which holds the activity's views only after setContentView
    // has run; if this runs earlier, the first required lookup, parent_view, throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDraftActivity_ViewBinding(final EditDraftActivity target, View source) {
    // Stored before any lookup, but the listeners capture the parameter, not this field, so
    // clearing the field in unbind does not by itself release the activity from them.
    this.target = target;

    View view;
    // Every required lookup throws if the ID is absent under source or the view has another class,
    // and the quoted text names the field in the error, so one missing view in the layout aborts
    // the whole binding.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", RelativeLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    // Views that are both stored and clickable are found once as a plain View and then cast to the
    // field's class. The same instance goes to the activity field, gets the listener, and is
    // copied into the private field that unbind uses.
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendButton' and method 'onClickSend'");
    target.sendButton = Utils.castView(view, R.id.send_btn, "field 'sendButton'", Button.class);
    view2131231317 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and resets it by
    // posting to the main thread. Two taps in the same frame, even on send and another bound view,
    // reach only the first handler, so onClickSend cannot fire twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend();
      }
    });
    target.categoryDescriptionTv = Utils.findRequiredViewAsType(source, R.id.category_tite_tv, "field 'categoryDescriptionTv'", TextView.class);
    // Same find-cast-store-listen sequence as the send button; the order matters only in that
    // castView needs the view found on the line before.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onClickClose'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    view2131230869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    target.reportDetailsToolbar = Utils.findRequiredViewAsType(source, R.id.report_details_toolbar, "field 'reportDetailsToolbar'", Toolbar.class);
    target.reportDescriptionEt = Utils.findRequiredViewAsType(source, R.id.report_description_et, "field 'reportDescriptionEt'", AppCompatEditText.class);
    target.mentionLabel = Utils.findRequiredViewAsType(source, R.id.mention_label, "field 'mentionLabel'", TextView.class);
    target.supervisorSeparator = Utils.findRequiredViewAsType(source, R.id.supervior_separator, "field 'supervisorSeparator'", LinearLayout.class);
    target.supervisorLabel = Utils.findRequiredViewAsType(source, R.id.supervisor_label, "field 'supervisorLabel'", TextView.class);
    // The date text view is both displayed data and the tap target for picking a date, so the
    // field and the click share one instance.
    view = Utils.findRequiredView(source, R.id.report_date_tv, "field 'reportDateTv' and method 'onClickReportDate'");
    target.reportDateTv = Utils.castView(view, R.id.report_date_tv, "field 'reportDateTv'", TextView.class);
    view2131231267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReportDate();
      }
    });
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_title, "field 'dateTv'", TextView.class);
    target.priorityTitle = Utils.findRequiredViewAsType(source, R.id.priority_title, "field 'priorityTitle'", TextView.class);
    target.reportDescriptionTitleEt = Utils.findRequiredViewAsType(source, R.id.report_description_title_et, "field 'reportDescriptionTitleEt'", TextInputLayout.class);
    // Area, sub-area, supervisor and mentioned-users text views below follow the same pattern:
    // each is shown in a field and opens its own handler when tapped.
    view = Utils.findRequiredView(source, R.id.mentioned_user_tv, "field 'mentionedUserTv' and method 'onClickMentionedUsers'");
    target.mentionedUserTv = Utils.castView(view, R.id.mentioned_user_tv, "field 'mentionedUserTv'", TextView.class);
    view2131231117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMentionedUsers();
      }
    });
    view = Utils.findRequiredView(source, R.id.area_tv, "field 'areaTv' and method 'onClickArea'");
    target.areaTv = Utils.castView(view, R.id.area_tv, "field 'areaTv'", TextView.class);
    view2131230819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.sub_area_tv, "field 'subAreaTv' and method 'onClickSubArea'");
    target.subAreaTv = Utils.castView(view, R.id.sub_area_tv, "field 'subAreaTv'", TextView.class);
    view2131231370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.supervisor_tv, "field 'supervisorTv' and method 'onClickSupervisor'");
    target.supervisorTv = Utils.castView(view, R.id.supervisor_tv, "field 'supervisorTv'", TextView.class);
    view2131231377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSupervisor();
      }
    });
    // Each priority level binds a label and an inner layout as fields here. Its outer container is
    // bound further down only as a click target for onClickNormalPriority, onClickMediumPriority
    // or onClickUrgent.
    target.normalPriorityTv = Utils.findRequiredViewAsType(source, R.id.normal_priority_tv, "field 'normalPriorityTv'", TextView.class);
    target.normalPriorityLn = Utils.findRequiredViewAsType(source, R.id.normal_priority_ln, "field 'normalPriorityLn'", LinearLayout.class);
    target.mediumPriorityTv = Utils.findRequiredViewAsType(source, R.id.medium_priority_tv, "field 'mediumPriorityTv'", TextView.class);
    target.mediumPriorityLn = Utils.findRequiredViewAsType(source, R.id.medium_priority_ln, "field 'mediumPriorityLn'", LinearLayout.class);
    target.urgentPriorityTv = Utils.findRequiredViewAsType(source, R.id.urgent_priority_tv, "field 'urgentPriorityTv'", TextView.class);
    target.urgentPriorityLn = Utils.findRequiredViewAsType(source, R.id.urgent_priority_ln, "field 'urgentPriorityLn'", LinearLayout.class);
    // Tapping the specification text calls onClickReportSpecification through the same shared
    // debounce as the other listeners.
    view = Utils.findRequiredView(source, R.id.report_specification_tv, "field 'reportSpecificationTv' and method 'onClickReportSpecification'");
    target.reportSpecificationTv = Utils.castView(view, R.id.report_specification_tv, "field 'reportSpecificationTv'", TextView.class);
    view2131231281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReportSpecification();
      }
    });
    target.patternNumberTv = Utils.findRequiredViewAsType(source, R.id.pattern_number_tv, "field 'patternNumberTv'", TextView.class);
    // The IDs progress_bar and progress fill two different ProgressBar fields, progressBar and
    // progressBarDimm.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.noInternetView = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'noInternetView'", RelativeLayout.class);
    target.progressBarBg = Utils.findRequiredViewAsType(source, R.id.progress_bar_bg, "field 'progressBarBg'", RelativeLayout.class);
    // Upload state uses three separate CircularProgressBar fields, for progress, error and done,
    // plus a done image; all are required, so each must exist in the layout even if hidden.
    target.progressBarUpload = Utils.findRequiredViewAsType(source, R.id.progress_bar_upload, "field 'progressBarUpload'", CircularProgressBar.class);
    target.uploadingPercentage = Utils.findRequiredViewAsType(source, R.id.uploading_percentage, "field 'uploadingPercentage'", TextView.class);
    // The back-to-reports text is stored as a field and also routes taps to onBackToReportsClick.
    view = Utils.findRequiredView(source, R.id.back_reports_tv, "field 'backReportsTv' and method 'onBackToReportsClick'");
    target.backReportsTv = Utils.castView(view, R.id.back_reports_tv, "field 'backReportsTv'", TextView.class);
    view2131230825 = view;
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
    target.mediaFilesRv = Utils.findRequiredViewAsType(source, R.id.media_files_rv, "field 'mediaFilesRv'", RecyclerView.class);
    target.mediaNumTv = Utils.findRequiredViewAsType(source, R.id.media_num_tv, "field 'mediaNumTv'", TextView.class);
    target.noMentionedTv = Utils.findRequiredViewAsType(source, R.id.no_mentioned_tv, "field 'noMentionedTv'", TextView.class);
    // The add icon next to the mentioned users calls onClickAdd, separate from the mentioned-user
    // text handled by onClickMentionedUsers.
    view = Utils.findRequiredView(source, R.id.add_mentioned_iv, "field 'addMentionedIv' and method 'onClickAdd'");
    target.addMentionedIv = Utils.castView(view, R.id.add_mentioned_iv, "field 'addMentionedIv'", ImageView.class);
    view2131230804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd();
      }
    });
    target.mentionedUsersRv = Utils.findRequiredViewAsType(source, R.id.mentioned_users_rv, "field 'mentionedUsersRv'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", NestedScrollView.class);
    // From here to the end, views are click targets only. The activity gets no field for them, so
    // the private field beside each is the only reference this binding keeps.
    view = Utils.findRequiredView(source, R.id.qr_iv, "method 'onClickQrBtn'");
    view2131231245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQrBtn();
      }
    });
    // Dismissing the no-connection view goes to onClickCloseNoConnection, while the view itself is
    // bound above as noInternetView.
    view = Utils.findRequiredView(source, R.id.close_no_connection_iv, "method 'onClickCloseNoConnection'");
    view2131230871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCloseNoConnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.normal_priority_container, "method 'onClickNormalPriority'");
    view2131231156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNormalPriority();
      }
    });
    view = Utils.findRequiredView(source, R.id.medium_priority_container, "method 'onClickMediumPriority'");
    view2131231103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMediumPriority();
      }
    });
    view = Utils.findRequiredView(source, R.id.urgent_priority_container, "method 'onClickUrgent'");
    view2131231458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUrgent();
      }
    });
    // Retry and cancel for a failed upload both come from the error-options area, and each
    // forwards straight to its activity handler.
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
    // Reads the activity into a local before nulling the field, so the clears below still reach
    // the activity while a second unbind sees null and throws.
    EditDraftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity fields in binding order; no step reads another, so the order carries no
    // meaning. Nulling them stops the activity from holding the view tree after its layout is
    // gone.
    target.parentView = null;
    target.collapsingToolbarLayout = null;
    target.sendButton = null;
    target.categoryDescriptionTv = null;
    target.closeIv = null;
    target.reportDetailsToolbar = null;
    target.reportDescriptionEt = null;
    target.mentionLabel = null;
    target.supervisorSeparator = null;
    target.supervisorLabel = null;
    target.reportDateTv = null;
    target.dateTv = null;
    target.priorityTitle = null;
    target.reportDescriptionTitleEt = null;
    target.mentionedUserTv = null;
    target.areaTv = null;
    target.subAreaTv = null;
    target.supervisorTv = null;
    target.normalPriorityTv = null;
    target.normalPriorityLn = null;
    target.mediumPriorityTv = null;
    target.mediumPriorityLn = null;
    target.urgentPriorityTv = null;
    target.urgentPriorityLn = null;
    target.reportSpecificationTv = null;
    target.patternNumberTv = null;
    target.progressBar = null;
    target.noInternetView = null;
    target.progressBarBg = null;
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
    target.mediaFilesRv = null;
    target.mediaNumTv = null;
    target.noMentionedTv = null;
    target.addMentionedIv = null;
    target.mentionedUsersRv = null;
    target.scrollView = null;

    // Each listener is detached before its field is nulled, since the anonymous listeners capture
    // the activity and would otherwise keep it reachable from the views.
    view2131231317.setOnClickListener(null);
    view2131231317 = null;
    view2131230869.setOnClickListener(null);
    view2131230869 = null;
    view2131231267.setOnClickListener(null);
    view2131231267 = null;
    view2131231117.setOnClickListener(null);
    view2131231117 = null;
    view2131230819.setOnClickListener(null);
    view2131230819 = null;
    view2131231370.setOnClickListener(null);
    view2131231370 = null;
    view2131231377.setOnClickListener(null);
    view2131231377 = null;
    view2131231281.setOnClickListener(null);
    view2131231281 = null;
    view2131230825.setOnClickListener(null);
    view2131230825 = null;
    view2131230804.setOnClickListener(null);
    view2131230804 = null;
    view2131231245.setOnClickListener(null);
    view2131231245 = null;
    view2131230871.setOnClickListener(null);
    view2131230871 = null;
    view2131231156.setOnClickListener(null);
    view2131231156 = null;
    view2131231103.setOnClickListener(null);
    view2131231103 = null;
    view2131231458.setOnClickListener(null);
    view2131231458 = null;
    view2131231285.setOnClickListener(null);
    view2131231285 = null;
    view2131230842.setOnClickListener(null);
    // After this line the binding holds no views and no activity, and any further call to unbind
    // throws.
    view2131230842 = null;
  }
}
