/*
 * Fills a DraftsViewHolder's fields from its row view and clears them again. The constructor looks
 * up each id in source and casts the view to the field's type, while unbind sets every field to
 * null and forgets the holder. No click listeners are attached, so there is nothing else to
 * release.
 */
package com.daldalix.lafargesafety.ui.home.reporting.drafts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;
import com.joooonho.SelectableRoundedImageView;

public class DraftsViewHolder_ViewBinding implements Unbinder {
  private DraftsViewHolder target;

  @UiThread
  public DraftsViewHolder_ViewBinding(DraftsViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, so the row layout must
    // contain all nine ids.
    target.reportMediaIv = Utils.findRequiredViewAsType(source, R.id.report_media_iv, "field 'reportMediaIv'", SelectableRoundedImageView.class);
    target.reportCategoryTv = Utils.findRequiredViewAsType(source, R.id.report_category_tv, "field 'reportCategoryTv'", TextView.class);
    target.reportDescriptionTv = Utils.findRequiredViewAsType(source, R.id.report_description_tv, "field 'reportDescriptionTv'", TextView.class);
    target.reportDateTv = Utils.findRequiredViewAsType(source, R.id.report_date_tv, "field 'reportDateTv'", TextView.class);
    // priorityIndicator is a plain View, so no cast is needed.
    target.priorityIndicator = Utils.findRequiredView(source, R.id.report_priority_indicator, "field 'priorityIndicator'");
    target.buttonsContainer = Utils.findRequiredViewAsType(source, R.id.buttons_container, "field 'buttonsContainer'", RelativeLayout.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.send_btn, "field 'sendButton'", TextView.class);
    target.editBtn = Utils.findRequiredViewAsType(source, R.id.edit_btn, "field 'editBtn'", TextView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DraftsViewHolder target = this.target;
    // Unbinding twice throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportMediaIv = null;
    target.reportCategoryTv = null;
    target.reportDescriptionTv = null;
    target.reportDateTv = null;
    target.priorityIndicator = null;
    target.buttonsContainer = null;
    target.sendButton = null;
    target.editBtn = null;
    target.deleteBtn = null;
  }
}
