/*
 * Butter Knife binding that finds the mentioned-name TextView in a row and assigns it to the
 * holder. unbind later nulls it.
 */
package com.daldalix.lafargesafety.ui.reports.doneReports.doneReportDetails.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class MentionedViewHolder_ViewBinding implements Unbinder {
  private MentionedViewHolder target;

  @UiThread
  public MentionedViewHolder_ViewBinding(MentionedViewHolder target, View source) {
    this.target = target;

    // Fails immediately with a message naming the field if the row layout has no such TextView.
    target.mentionedNmeTv = Utils.findRequiredViewAsType(source, R.id.mentioned_name_tv, "field 'mentionedNmeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MentionedViewHolder target = this.target;
    // Clearing target first makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mentionedNmeTv = null;
  }
}
