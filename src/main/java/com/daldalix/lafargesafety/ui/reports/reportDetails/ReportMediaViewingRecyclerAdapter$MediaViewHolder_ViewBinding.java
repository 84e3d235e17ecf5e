/*
 * Binds the item's eventGalleryImageView for MediaViewHolder: the constructor finds it in the item
 * view, and unbind clears it again.
 */
package com.daldalix.lafargesafety.ui.reports.reportDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class ReportMediaViewingRecyclerAdapter$MediaViewHolder_ViewBinding implements Unbinder {
  private ReportMediaViewingRecyclerAdapter.MediaViewHolder target;

  @UiThread
  public ReportMediaViewingRecyclerAdapter$MediaViewHolder_ViewBinding(ReportMediaViewingRecyclerAdapter.MediaViewHolder target,
      View source) {
    this.target = target;

    // Lookup and cast happen in one step; a missing or wrongly typed view stops binding with an
    // exception naming the field.
    target.eventGalleryImageView = Utils.findRequiredViewAsType(source, R.id.eventGalleryImageView, "field 'eventGalleryImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportMediaViewingRecyclerAdapter.MediaViewHolder target = this.target;
    // A second unbind call throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventGalleryImageView = null;
  }
}
