/*
 * Sets FolderGridViewHolder's count and name fields from views under the cell's root view. unbind
 * clears both fields and may run only once.
 */
package com.daldalix.lafargesafety.ui.folderContents.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class FolderGridViewHolder_ViewBinding implements Unbinder {

    private FolderGridViewHolder target;

    @UiThread
    public FolderGridViewHolder_ViewBinding(FolderGridViewHolder folderGridViewHolder, View source) {
        this.target = folderGridViewHolder;

        // Each lookup throws if the id is missing from item_folder_grid or has another view type.
        target.countTv = Utils.findRequiredViewAsType(source, R.id.files_count_tv, "field 'countTv'", TextView.class);
        target.folderNameTv = Utils.findRequiredViewAsType(source, R.id.folder_name_tv, "field 'folderNameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FolderGridViewHolder target = this.target;
        // target is nulled first, so calling unbind a second time ends in this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.countTv = null;
        target.folderNameTv = null;

    }
}
