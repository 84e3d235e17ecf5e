/*
 * Holds the name text and photo image for one file entry; ButterKnife.bind in the constructor
 * fills both fields from the inflated item view before any bind call reads them.
 */
package com.daldalix.lafargesafety.ui.home.library.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldalix.lafargesafety.R;

public class FilesViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.file_name_tv)
    TextView fileNameTv;
    @BindView(R.id.file_photo_iv)
    ImageView filePhotoIv;

    public FilesViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
