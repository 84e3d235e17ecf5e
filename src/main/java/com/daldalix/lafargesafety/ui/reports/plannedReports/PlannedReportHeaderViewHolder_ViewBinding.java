/*
 * Connects a header holder's dateTextView to the view with that id when the holder is built, and
 * drops the reference again on unbind.
 */
package com.daldalix.lafargesafety.ui.reports.plannedReports;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class PlannedReportHeaderViewHolder_ViewBinding implements Unbinder {
  private PlannedReportHeaderViewHolder target;

  @UiThread
  public PlannedReportHeaderViewHolder_ViewBinding(PlannedReportHeaderViewHolder target,
      View source) {
    this.target = target;

    // Fails at bind time if the inflated layout lacks a TextView with this id.
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlannedReportHeaderViewHolder target = this.target;
    // A second unbind throws, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTextView = null;
  }
}
