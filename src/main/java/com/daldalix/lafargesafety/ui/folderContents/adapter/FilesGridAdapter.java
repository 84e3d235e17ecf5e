/*
 * Turns a list of folder entries into grid cells of two kinds, chosen by each entry's type string.
 * Each cell reports taps to the OnLibraryItemClicked listener. File cells give the listener a URL,
 * and folder cells give it the whole entry. The list is kept by reference, not copied.
 */
package com.daldalix.lafargesafety.ui.folderContents.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.repositories.pdfFile.PdfFile;
import com.daldalix.lafargesafety.ui.home.library.adapter.OnLibraryItemClicked;

import java.util.ArrayList;

public class FilesGridAdapter extends RecyclerView.Adapter {

    /**
     * Zero is also what the base adapter's getItemViewType returns, so entries of an unknown type
     * get the file layout.
     */
    private static final int ITEM_TYPE_FILE = 0, ITEM_TYPE_FOLDER = 1;

    private ArrayList<PdfFile> mFiles;
    private OnLibraryItemClicked mOnLibraryItemClicked;
    private Context mContext;

    public FilesGridAdapter(Context context, ArrayList<PdfFile> files, OnLibraryItemClicked onLibraryItemClicked) {
        this.mFiles = files;
        this.mOnLibraryItemClicked = onLibraryItemClicked;
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The viewType value comes from getItemViewType below.
        switch (viewType) {
            case ITEM_TYPE_FILE:
                return new FilesGridViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_file_grid, viewGroup, false));
            case ITEM_TYPE_FOLDER:
                return new FolderGridViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_folder_grid, viewGroup, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case ITEM_TYPE_FILE:
                FilesGridViewHolder fileGridViewHolder = (FilesGridViewHolder) holder;

                // When an image string is present and non-empty, Glide loads it into the cell.
                // Otherwise the image is cleared and hidden, and the name is shown instead. The
                // name text is set only in that second case.
                if (mFiles.get(holder.getAdapterPosition()).getImage() != null && !mFiles.get(holder.getAdapterPosition()).getImage().isEmpty()) {
                    fileGridViewHolder.filePhotoIv.setVisibility(View.VISIBLE);
                    Glide.with(mContext)
                            .load(mFiles.get(holder.getAdapterPosition()).getImage())
                            .into(fileGridViewHolder.filePhotoIv);
                } else {
                    // The drawable is cleared because a recycled holder may still show the
                    // previous item's image.
                    fileGridViewHolder.filePhotoIv.setImageDrawable(null);
                    fileGridViewHolder.filePhotoIv.setVisibility(View.GONE);
                    fileGridViewHolder.fileNameTv.setText(mFiles.get(position).getName());
                }
                fileGridViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A holder that has since been removed reports NO_POSITION, and reading
                        // the list with it would fail.
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        mOnLibraryItemClicked.onClickFile(mFiles.get(holder.getAdapterPosition()).getUrl());
                    }
                });
                break;
            case ITEM_TYPE_FOLDER:
                FolderGridViewHolder folderGridViewHolder = (FolderGridViewHolder) holder;
                folderGridViewHolder.folderNameTv.setText(mFiles.get(position).getName());
                // The count is the size of the folder's child list, so a folder holding 4 entries
                // formats R.string.files with 4.
                folderGridViewHolder.countTv.setText(mContext.getString(R.string.files,mFiles.get(position).getContent().size()));
                folderGridViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnLibraryItemClicked.onClickFolder(mFiles.get(holder.getAdapterPosition()));
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields an empty grid.
        return mFiles == null ? 0 : mFiles.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The string "file" gives 0 and "folder" gives 1. Any other string falls through to the
        // base class, which also gives 0.
        if (mFiles.get(position).getType().equals("file")) {
            return ITEM_TYPE_FILE;
        } else if (mFiles.get(position).getType().equals("folder")) {
            return ITEM_TYPE_FOLDER;
        }
        return super.getItemViewType(position);
    }
}
