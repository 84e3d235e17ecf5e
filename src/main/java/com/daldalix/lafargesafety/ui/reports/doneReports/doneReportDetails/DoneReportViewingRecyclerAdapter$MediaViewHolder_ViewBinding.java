/*
 * Butter Knife binding that finds the gallery ImageView inside a media item view and stores it in
 * the holder's field. It clears that field again on unbind.
 */
package com.daldalix.lafargesafety.ui.reports.doneReports.doneReportDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class DoneReportViewingRecyclerAdapter$MediaViewHolder_ViewBinding implements Unbinder {
  private DoneReportViewingRecyclerAdapter.MediaViewHolder target;

  @UiThread
  public DoneReportViewingRecyclerAdapter$MediaViewHolder_ViewBinding(
      DoneReportViewingRecyclerAdapter.MediaViewHolder target, View source) {
    this.target = target;

    // The required lookup fails at bind time with an error naming the field if the layout lacks
    // this id, so the holder never runs with a missing image view.
    target.eventGalleryImageView = Utils.findRequiredViewAsType(source, R.id.eventGalleryImageView, "field 'eventGalleryImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoneReportViewingRecyclerAdapter.MediaViewHolder target = this.target;
    // The target is cleared before the field, so a second unbind call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventGalleryImageView = null;
  }
}
