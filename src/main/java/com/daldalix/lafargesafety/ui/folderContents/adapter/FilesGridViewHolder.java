/*
 * Holds the image and name views of one file cell, bound by ButterKnife from the inflated item
 * layout.
 */
package com.daldalix.lafargesafety.ui.folderContents.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldalix.lafargesafety.R;

public class FilesGridViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.file_photo_iv)
    ImageView filePhotoIv;

    @BindView(R.id.file_name_tv)
    TextView fileNameTv;

    public FilesGridViewHolder(View itemView) {
        super(itemView);
        // Binding in the constructor means the fields are set before onBindViewHolder first uses
        // them.
        ButterKnife.bind(this, itemView);
    }
}
