/*
 * Connects ItemsDialogFragment's fields to views in its inflated layout, and unbind clears them
 * again. The title, progress bar and no-data view are required, so binding fails if any is
 * missing. The list is looked up optionally, so it may stay null.
 */
package com.daldalix.lafargesafety.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class ItemsDialogFragment_ViewBinding implements Unbinder {
  private ItemsDialogFragment target;

  @UiThread
  public ItemsDialogFragment_ViewBinding(ItemsDialogFragment target, View source) {
    this.target = target;

    target.dialogTitleTv = Utils.findRequiredViewAsType(source, R.id.dialog_title_tv, "field 'dialogTitleTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.noDataTV = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataTV'", TextView.class);
    // The optional lookup yields null instead of throwing, matching the field's @Nullable.
    target.itemsRv = Utils.findOptionalViewAsType(source, R.id.items_list, "field 'itemsRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemsDialogFragment target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitleTv = null;
    target.progressBar = null;
    target.noDataTV = null;
    target.itemsRv = null;
  }
}
