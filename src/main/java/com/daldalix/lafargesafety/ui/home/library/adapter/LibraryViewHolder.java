/*
 * Holds one category row and builds its nested horizontal file list. The constructor binds the
 * views and keeps the click callback and context, which setFiles later hands to each new
 * FilesAdapter.
 */
package com.daldalix.lafargesafety.ui.home.library.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldalix.lafargesafety.MApplication;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.repositories.pdfFile.PdfFile;

import java.util.ArrayList;

public class LibraryViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.category_name_tv)
    TextView categoryNameTv;
    @BindView(R.id.see_all_tv)
    TextView seeAllTv;
    @BindView(R.id.files_rv)
    RecyclerView filesRv;

    private FilesAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private OnLibraryItemClicked mOnLibraryItemClicked;
    private Context mContext;

    public LibraryViewHolder(View itemView, OnLibraryItemClicked onLibraryItemClicked, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mOnLibraryItemClicked = onLibraryItemClicked;
        mContext = context;
    }

    public void setFiles(ArrayList<PdfFile> files) {
            // A new adapter and layout manager are made on every call, so the nested list shows
            // only the files passed in this time.
            mAdapter = new FilesAdapter(mContext, files, mOnLibraryItemClicked);
            // The false flag keeps the items in start-to-end order rather than reversed.
            mLayoutManager = new LinearLayoutManager(MApplication.getInstance().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
            filesRv.setAdapter(mAdapter);
            filesRv.setLayoutManager(mLayoutManager);
    }
}
