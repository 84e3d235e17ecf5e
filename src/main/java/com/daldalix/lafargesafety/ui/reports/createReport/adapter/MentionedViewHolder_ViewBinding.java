/*
 * Wires the two views of a MentionedViewHolder. The constructor finds the chip's name text and
 * close icon by id in the row view and assigns them to the holder. unbind nulls both fields and
 * the stored target, and a second unbind call throws.
 */
package com.daldalix.lafargesafety.ui.reports.createReport.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class MentionedViewHolder_ViewBinding implements Unbinder {
  private MentionedViewHolder target;

  @UiThread
  public MentionedViewHolder_ViewBinding(MentionedViewHolder target, View source) {
    this.target = target;

    target.mentionedNameTv = Utils.findRequiredViewAsType(source, R.id.mentioned_name_chip, "field 'mentionedNameTv'", TextView.class);
    target.closeMentionedIv = Utils.findRequiredViewAsType(source, R.id.close_mentioned_iv, "field 'closeMentionedIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MentionedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mentionedNameTv = null;
    target.closeMentionedIv = null;
  }
}
