/*
 * Looks up the folder row's count and name texts by id, assigns them to a FolderViewHolder, and
 * clears both on unbind.
 */
package com.daldalix.lafargesafety.ui.home.library.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class FolderViewHolder_ViewBinding implements Unbinder {
  private FolderViewHolder target;

  @UiThread
  public FolderViewHolder_ViewBinding(FolderViewHolder target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView makes this lookup fail, with the quoted field
    // named in the error.
    target.countTv = Utils.findRequiredViewAsType(source, R.id.files_count_tv, "field 'countTv'", TextView.class);
    target.folderNameTv = Utils.findRequiredViewAsType(source, R.id.folder_name_tv, "field 'folderNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FolderViewHolder target = this.target;
    // The target is cleared on the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countTv = null;
    target.folderNameTv = null;
  }
}
