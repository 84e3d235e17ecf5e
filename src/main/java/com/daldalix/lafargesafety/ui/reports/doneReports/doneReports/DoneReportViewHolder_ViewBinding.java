/*
 * Butter Knife binding for DoneReportViewHolder. It looks up each of the six row views by id and
 * assigns them to the holder's public fields. unbind nulls every field so the holder no longer
 * references the item views.
 */
package com.daldalix.lafargesafety.ui.reports.doneReports.doneReports;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;
import com.joooonho.SelectableRoundedImageView;

public class DoneReportViewHolder_ViewBinding implements Unbinder {
  private DoneReportViewHolder target;

  @UiThread
  public DoneReportViewHolder_ViewBinding(DoneReportViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws with the field's name if the id is missing or the view has the
    // wrong type. A layout mismatch therefore shows up at bind time.
    target.reportMediaReflectionIv = Utils.findRequiredViewAsType(source, R.id.reflection_photo_iv, "field 'reportMediaReflectionIv'", SelectableRoundedImageView.class);
    target.reportMediaIv = Utils.findRequiredViewAsType(source, R.id.report_media_iv, "field 'reportMediaIv'", SelectableRoundedImageView.class);
    target.reportCategoryTv = Utils.findRequiredViewAsType(source, R.id.report_category_tv, "field 'reportCategoryTv'", TextView.class);
    target.reportDescriptionTv = Utils.findRequiredViewAsType(source, R.id.report_description_tv, "field 'reportDescriptionTv'", TextView.class);
    target.reportDateTv = Utils.findRequiredViewAsType(source, R.id.report_date_tv, "field 'reportDateTv'", TextView.class);
    // No cast is needed because the field is typed as a plain View.
    target.priorityIndicator = Utils.findRequiredView(source, R.id.report_priority_indicator, "field 'priorityIndicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DoneReportViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind throws rather than nulling
    // twice.
    this.target = null;

    target.reportMediaReflectionIv = null;
    target.reportMediaIv = null;
    target.reportCategoryTv = null;
    target.reportDescriptionTv = null;
    target.reportDateTv = null;
    target.priorityIndicator = null;
  }
}
