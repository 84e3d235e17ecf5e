/*
 * Binds and releases the image view of a ReportMediaRecyclerAdapter media row. The constructor
 * finds the view by id in the row layout and stores it on the holder. unbind clears both the
 * holder field and the stored target.
 */
package com.daldalix.lafargesafety.ui.reports.createReport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class ReportMediaRecyclerAdapter$MediaViewHolder_ViewBinding implements Unbinder {
  private ReportMediaRecyclerAdapter.MediaViewHolder target;

  @UiThread
  public ReportMediaRecyclerAdapter$MediaViewHolder_ViewBinding(
      ReportMediaRecyclerAdapter.MediaViewHolder target, View source) {
    this.target = target;

    target.eventGalleryImageView = Utils.findRequiredViewAsType(source, R.id.eventGalleryImageView, "field 'eventGalleryImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportMediaRecyclerAdapter.MediaViewHolder target = this.target;
    // Because the first unbind nulls the target, a second call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventGalleryImageView = null;
  }
}
