/*
 * Shows one horizontal row of library entries, choosing a file or folder layout for each entry
 * from its type string. getItemViewType maps each PdfFile to a view type, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder fills it and attaches a click listener.
 * Clicks go back through the shared OnLibraryItemClicked callback: files pass their URL, folders
 * pass the whole entry. The adapter keeps the caller's list by reference and makes no copy.
 */
package com.daldalix.lafargesafety.ui.home.library.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.repositories.pdfFile.PdfFile;

import java.util.ArrayList;

public class FilesAdapter extends RecyclerView.Adapter {

    private ArrayList<PdfFile> mFiles;
    private OnLibraryItemClicked mOnLibraryItemClicked;
    private Context mContext;

    /**
     * View type codes. FOLDER must differ from 0, because the base adapter's default view type is
     * 0, which this adapter reads as a file.
     */
    private static final int ITEM_TYPE_FILE = 0;
    private static final int ITEM_TYPE_FOLDER = 1;

    public FilesAdapter(Context context, ArrayList<PdfFile> files, OnLibraryItemClicked onLibraryItemClicked) {
        mFiles = files;
        mOnLibraryItemClicked = onLibraryItemClicked;
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_TYPE_FILE:
                return new FilesViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_file, parent, false));
            case ITEM_TYPE_FOLDER:
                return new FolderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_folder, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's own view type, so each cast below matches the holder that
        // onCreateViewHolder made for that type.
        switch (holder.getItemViewType()) {
            case ITEM_TYPE_FILE: {
                final FilesViewHolder filesViewHolder = ((FilesViewHolder) holder);

                // The name text is always set. A non-null, non-empty image string shows the photo
                // and loads it with Glide. Otherwise the photo is hidden.
                filesViewHolder.fileNameTv.setText(mFiles.get(position).getName());
                if (mFiles.get(holder.getAdapterPosition()).getImage() != null &&
                        !mFiles.get(holder.getAdapterPosition()).getImage().isEmpty()) {
                    filesViewHolder.filePhotoIv.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(mFiles.get(holder.getAdapterPosition()).getImage()).into(filesViewHolder.filePhotoIv);
                } else {
                    filesViewHolder.filePhotoIv.setVisibility(View.GONE);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A holder that has been removed or is waiting for layout reports
                        // NO_POSITION (-1), and returning early keeps mFiles.get(-1) from
                        // throwing.
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        mOnLibraryItemClicked.onClickFile(mFiles.get(holder.getAdapterPosition()).getUrl());
                    }
                });
                break;
            }
            case ITEM_TYPE_FOLDER: {
                final FolderViewHolder filesViewHolder = ((FolderViewHolder) holder);

                filesViewHolder.folderNameTv.setText(mFiles.get(position).getName());
                // The count is the number of child entries in this folder, formatted into the
                // files string resource; for example, a folder with 3 children passes 3.
                filesViewHolder.countTv.setText(mContext.getString(R.string.files, mFiles.get(position).getContent().size()));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        mOnLibraryItemClicked.onClickFolder(mFiles.get(holder.getAdapterPosition()));
                    }
                });
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the row shows nothing rather than failing.
        return mFiles == null ? 0 : mFiles.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type strings are compared case-sensitively. "file" and "folder" pick a layout, and
        // anything else falls through to the base value 0, which equals ITEM_TYPE_FILE, so "File"
        // is drawn as a file.
        if (mFiles.get(position).getType().equals("file")) {
            return ITEM_TYPE_FILE;
        } else if (mFiles.get(position).getType().equals("folder")) {
            return ITEM_TYPE_FOLDER;
        }
        return super.getItemViewType(position);
    }
}
