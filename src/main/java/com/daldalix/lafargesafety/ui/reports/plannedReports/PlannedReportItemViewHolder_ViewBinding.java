/*
 * Assigns each of the item holder's six view fields from the row layout, and clears them all on
 * unbind so the holder keeps no view references afterwards.
 */
package com.daldalix.lafargesafety.ui.reports.plannedReports;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;
import com.joooonho.SelectableRoundedImageView;

public class PlannedReportItemViewHolder_ViewBinding implements Unbinder {
  private PlannedReportItemViewHolder target;

  @UiThread
  public PlannedReportItemViewHolder_ViewBinding(PlannedReportItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type, so a layout change
    // that drops or retypes one of these views fails as soon as the holder is created.
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.mainContainer, "field 'mainContainer'", LinearLayout.class);
    target.reportMediaImageView = Utils.findRequiredViewAsType(source, R.id.report_media_iv, "field 'reportMediaImageView'", SelectableRoundedImageView.class);
    target.reportCategoryTextView = Utils.findRequiredViewAsType(source, R.id.report_category_tv, "field 'reportCategoryTextView'", TextView.class);
    target.reportDescTextView = Utils.findRequiredViewAsType(source, R.id.report_description_tv, "field 'reportDescTextView'", TextView.class);
    target.reportDateTextView = Utils.findRequiredViewAsType(source, R.id.report_date_tv, "field 'reportDateTextView'", TextView.class);
    // The priority indicator is kept as a plain View, so no type check is made for it.
    target.reportPriorityIndicator = Utils.findRequiredView(source, R.id.report_priority_indicator, "field 'reportPriorityIndicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PlannedReportItemViewHolder target = this.target;
    // Guards against unbinding twice: target is nulled just below, so a repeat call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainContainer = null;
    target.reportMediaImageView = null;
    target.reportCategoryTextView = null;
    target.reportDescTextView = null;
    target.reportDateTextView = null;
    target.reportPriorityIndicator = null;
  }
}
