/*
 * Holds the name and file-count views of one folder cell, bound by ButterKnife from the inflated
 * item layout.
 */
package com.daldalix.lafargesafety.ui.folderContents.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldalix.lafargesafety.R;

public class FolderGridViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.folder_name_tv)
    TextView folderNameTv;

    @BindView(R.id.files_count_tv)
    TextView countTv;

    public FolderGridViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
