/*
 * Sets FilesGridViewHolder's name and image fields from views found under the cell's root view.
 * unbind clears them again and may run only once.
 */
package com.daldalix.lafargesafety.ui.folderContents.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class FilesGridViewHolder_ViewBinding implements Unbinder {

    private FilesGridViewHolder target;

    @UiThread
    public FilesGridViewHolder_ViewBinding(FilesGridViewHolder filesGridViewHolder, View source) {
        this.target = filesGridViewHolder;

        // Each lookup throws if the id is missing from item_file_grid or is not the expected view
        // type.
        target.fileNameTv = Utils.findRequiredViewAsType(source, R.id.file_name_tv, "field 'fileNameTv'", TextView.class);
        target.filePhotoIv = Utils.findRequiredViewAsType(source, R.id.file_photo_iv, "field 'filePhotoIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilesGridViewHolder target = this.target;
        // A second unbind throws because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fileNameTv = null;
        target.filePhotoIv = null;

    }
}
