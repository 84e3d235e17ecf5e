/*
 * Fills the holder's four TextView fields from the row view, and clears them in unbind. Each
 * lookup throws if its id is missing from the row layout or is not a TextView. No listeners are
 * attached, so unbind only nulls the target and the fields. A second unbind throws because the
 * target is already null.
 */
package com.daldalix.lafargesafety.ui.home.dashboard;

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

    target.categoryNameTextView = Utils.findRequiredViewAsType(source, R.id.category_name_tv, "field 'categoryNameTextView'", TextView.class);
    target.reportNumberTextView = Utils.findRequiredViewAsType(source, R.id.report_number_tv, "field 'reportNumberTextView'", TextView.class);
    target.reportPointsTextView = Utils.findRequiredViewAsType(source, R.id.report_points_tv, "field 'reportPointsTextView'", TextView.class);
    target.dotTv = Utils.findRequiredViewAsType(source, R.id.dot_tv, "field 'dotTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartDetailsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryNameTextView = null;
    target.reportNumberTextView = null;
    target.reportPointsTextView = null;
    target.dotTv = null;
  }
}
