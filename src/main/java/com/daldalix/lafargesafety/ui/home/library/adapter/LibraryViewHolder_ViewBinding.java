/*
 * Assigns a category row's name text, see-all text and nested RecyclerView from the item view by
 * id, and nulls all three on unbind.
 */
package com.daldalix.lafargesafety.ui.home.library.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class LibraryViewHolder_ViewBinding implements Unbinder {
  private LibraryViewHolder target;

  @UiThread
  public LibraryViewHolder_ViewBinding(LibraryViewHolder target, View source) {
    this.target = target;

    target.categoryNameTv = Utils.findRequiredViewAsType(source, R.id.category_name_tv, "field 'categoryNameTv'", TextView.class);
    target.seeAllTv = Utils.findRequiredViewAsType(source, R.id.see_all_tv, "field 'seeAllTv'", TextView.class);
    // The nested list must be a RecyclerView in the layout, or this lookup fails with an error
    // naming filesRv.
    target.filesRv = Utils.findRequiredViewAsType(source, R.id.files_rv, "field 'filesRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryViewHolder target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryNameTv = null;
    target.seeAllTv = null;
    target.filesRv = null;
  }
}
