/*
 * Binds the view fields of a WaitingReportViewHolder to views found by id inside an item view, and
 * later clears them. The constructor looks up each required view in the given source and assigns
 * it to the holder's field. unbind nulls the same fields and drops the target reference. A binding
 * can therefore be cleared only once.
 */
package com.daldalix.lafargesafety.ui.reports.waitingForApproval.waitingReports;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;
import com.joooonho.SelectableRoundedImageView;

public class WaitingReportViewHolder_ViewBinding implements Unbinder {
  private WaitingReportViewHolder target;

  @UiThread
  public WaitingReportViewHolder_ViewBinding(WaitingReportViewHolder target, View source) {
    this.target = target;

    // The reflection_photo_iv id feeds reportMediaReflectionIv; the names differ, so the pairing
    // is kept only by this line.
    target.reportMediaReflectionIv = Utils.findRequiredViewAsType(source, R.id.reflection_photo_iv, "field 'reportMediaReflectionIv'", SelectableRoundedImageView.class);
    target.reportMediaIv = Utils.findRequiredViewAsType(source, R.id.report_media_iv, "field 'reportMediaIv'", SelectableRoundedImageView.class);
    target.reportCategoryTv = Utils.findRequiredViewAsType(source, R.id.report_category_tv, "field 'reportCategoryTv'", TextView.class);
    target.reportDescriptionTv = Utils.findRequiredViewAsType(source, R.id.report_description_tv, "field 'reportDescriptionTv'", TextView.class);
    target.reportDateTv = Utils.findRequiredViewAsType(source, R.id.report_date_tv, "field 'reportDateTv'", TextView.class);
    // priorityIndicator is looked up with no type argument, so any view under that id is accepted
    // as a plain View.
    target.priorityIndicator = Utils.findRequiredView(source, R.id.report_priority_indicator, "field 'priorityIndicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitingReportViewHolder target = this.target;
    // A second unbind finds target already null and throws, which stops a double clear from
    // passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportMediaReflectionIv = null;
    target.reportMediaIv = null;
    target.reportCategoryTv = null;
    target.reportDescriptionTv = null;
    target.reportDateTv = null;
    target.priorityIndicator = null;
  }
}
