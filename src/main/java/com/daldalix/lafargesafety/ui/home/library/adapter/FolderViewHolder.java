/*
 * Holds the name and child-count texts for one folder entry; the constructor binds both through
 * ButterKnife, which needs the fields non-private to assign them.
 */
package com.daldalix.lafargesafety.ui.home.library.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldalix.lafargesafety.R;

public class FolderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.files_count_tv)
    TextView countTv;
    @BindView(R.id.folder_name_tv)
    TextView folderNameTv;

    public FolderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
