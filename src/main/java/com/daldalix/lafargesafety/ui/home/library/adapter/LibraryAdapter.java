/*
 * Lists library categories one row each, and each row shows its name, a nested horizontal list of
 * its entries and a see-all link. Every row's holder receives the shared click callback and
 * context and passes them down to its nested FilesAdapter.
 */
package com.daldalix.lafargesafety.ui.home.library.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.repositories.pdfFile.PdfFile;

import java.util.ArrayList;

public class LibraryAdapter extends RecyclerView.Adapter<LibraryViewHolder> {
    private ArrayList<PdfFile> mContents;
    private OnLibraryItemClicked mOnLibraryItemClicked;
    private Context mContext;

    public LibraryAdapter(Context context, ArrayList<PdfFile> contents, OnLibraryItemClicked onLibraryItemClicked) {
        mContents = contents;
        mOnLibraryItemClicked = onLibraryItemClicked;
        mContext = context;
    }

    @NonNull
    @Override
    public LibraryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LibraryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_library, parent, false), mOnLibraryItemClicked, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull final LibraryViewHolder holder, int position) {
        holder.categoryNameTv.setText(mContents.get(position).getName());
        // Rebinding rebuilds the nested list for this category, so a recycled row never keeps the
        // previous category's files.
        holder.setFiles(mContents.get(position).getContent());
        holder.seeAllTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // See-all sends the whole category entry to onClickFolder, the same path a folder
                // tile takes.
                mOnLibraryItemClicked.onClickFolder(mContents.get(adapterPosition));
            }
        });
    }

    public void setData(ArrayList<PdfFile> pdfFiles) {
        // Swaps in the new list by reference and redraws every row; null is allowed and shows no
        // rows.
        mContents = pdfFiles;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mContents == null ? 0 : mContents.size();
    }

}
