/*
 * Looks up the file row's two views by id, assigns them to a FilesViewHolder, and clears them
 * again on unbind.
 */
package com.daldalix.lafargesafety.ui.home.library.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class FilesViewHolder_ViewBinding implements Unbinder {
  private FilesViewHolder target;

  @UiThread
  public FilesViewHolder_ViewBinding(FilesViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing from the layout
    // or its view has another class.
    target.fileNameTv = Utils.findRequiredViewAsType(source, R.id.file_name_tv, "field 'fileNameTv'", TextView.class);
    target.filePhotoIv = Utils.findRequiredViewAsType(source, R.id.file_photo_iv, "field 'filePhotoIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilesViewHolder target = this.target;
    // Unbind may run only once; the target is dropped first, so a second call fails with the
    // already-cleared error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileNameTv = null;
    target.filePhotoIv = null;
  }
}
