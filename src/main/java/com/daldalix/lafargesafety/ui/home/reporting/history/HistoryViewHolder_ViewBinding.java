/*
 * Sets HistoryViewHolder's five public view fields from the row layout. A lookup throws if an id
 * is missing or the view has the wrong type. unbind sets the fields back to null and may run only
 * once.
 */
package com.daldalix.lafargesafety.ui.home.reporting.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;
import com.joooonho.SelectableRoundedImageView;

public class HistoryViewHolder_ViewBinding implements Unbinder {
  private HistoryViewHolder target;

  @UiThread
  public HistoryViewHolder_ViewBinding(HistoryViewHolder target, View source) {
    this.target = target;

    target.reportMediaIv = Utils.findRequiredViewAsType(source, R.id.report_media_iv, "field 'reportMediaIv'", SelectableRoundedImageView.class);
    target.reportCategoryTv = Utils.findRequiredViewAsType(source, R.id.report_category_tv, "field 'reportCategoryTv'", TextView.class);
    target.reportDescriptionTv = Utils.findRequiredViewAsType(source, R.id.report_description_tv, "field 'reportDescriptionTv'", TextView.class);
    target.reportDateTv = Utils.findRequiredViewAsType(source, R.id.report_date_tv, "field 'reportDateTv'", TextView.class);
    // Fetched as a plain View with no cast, since only its background colour is set.
    target.priorityIndicator = Utils.findRequiredView(source, R.id.report_priority_indicator, "field 'priorityIndicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryViewHolder target = this.target;
    // Calling unbind twice throws an IllegalStateException, because the first call has already
    // cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportMediaIv = null;
    target.reportCategoryTv = null;
    target.reportDescriptionTv = null;
    target.reportDateTv = null;
    target.priorityIndicator = null;
  }
}
