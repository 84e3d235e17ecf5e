/*
 * Wires the four text views of a ChartDetailsViewHolder from its item view and later releases
 * them. The constructor looks up each id and fails if a view is missing or has the wrong type.
 * unbind nulls the fields and may be called only once per binding.
 */
package com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class ChartDetailsViewHolder_ViewBinding implements Unbinder {
  private ChartDetailsViewHolder target;

  @UiThread
  public ChartDetailsViewHolder_ViewBinding(ChartDetailsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, and the message names
    // the field that failed.
    target.categoryNameTextView = Utils.findRequiredViewAsType(source, R.id.category_name_tv, "field 'categoryNameTextView'", TextView.class);
    target.reportNumberTextView = Utils.findRequiredViewAsType(source, R.id.report_number_tv, "field 'reportNumberTextView'", TextView.class);
    target.reportPointsTextView = Utils.findRequiredViewAsType(source, R.id.report_points_tv, "field 'reportPointsTextView'", TextView.class);
    target.dotTv = Utils.findRequiredViewAsType(source, R.id.dot_tv, "field 'dotTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartDetailsViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any repeated call hit the check above.
    this.target = null;

    target.categoryNameTextView = null;
    target.reportNumberTextView = null;
    target.reportPointsTextView = null;
    target.dotTv = null;
  }
}
