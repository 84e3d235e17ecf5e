/*
 * Shows a list of Media items as images in a RecyclerView, each loaded by Glide from the item's
 * URL with a placeholder shown while loading and on error. Tapping a row reports the row position
 * and the adapter's mIsMediaProof flag to the OnDoneMediaClick listener. That lets one listener
 * serve several lists. setData swaps in a new list and redraws every row.
 */
package com.daldalix.lafargesafety.ui.reports.doneReports.doneReportDetails;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.repositories.supervisor.Media;

import java.util.ArrayList;

public class DoneReportViewingRecyclerAdapter extends RecyclerView.Adapter<DoneReportViewingRecyclerAdapter.MediaViewHolder> {

    private ArrayList<Media> mMediaArrayList;
    private LayoutInflater inflater;
    private Activity mContext;
    /**
     * Fixed at construction and passed back unchanged on every click, so the listener can tell
     * which list was tapped.
     */
    private boolean mIsMediaProof;
    private OnDoneMediaClick mOnMediaItemClicked;

    public DoneReportViewingRecyclerAdapter(ArrayList<Media> mediaArrayList, Activity mContext, OnDoneMediaClick onMediaItemClicked, boolean isMediaProof) {
        mMediaArrayList = mediaArrayList;
        this.mContext = mContext;
        mOnMediaItemClicked = onMediaItemClicked;
        mIsMediaProof = isMediaProof;
        // Built once from the activity and reused for every row that onCreateViewHolder inflates.
        inflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = inflater.inflate(R.layout.report_media_rv_item, parent, false);
        return new MediaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MediaViewHolder holder, final int i) {
        // Types 1 and 0 load the same URL with the same options. For any other type no load is
        // started, so the view keeps whatever it already shows.
        if (mMediaArrayList.get(i).getType() == 1) {
            Glide.with(mContext)
                    .load(mMediaArrayList.get(i).getUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.placeholder_item)
                            .error(R.drawable.placeholder_item))
                    .into(holder.eventGalleryImageView);
        } else if (mMediaArrayList.get(i).getType() == 0) {
            Glide.with(mContext)
                    .load(mMediaArrayList.get(i).getUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.placeholder_item)
                            .error(R.drawable.placeholder_item))
                    .into(holder.eventGalleryImageView);
        }

        // The captured i is the position at bind time. The show_icons argument is always false
        // here.
        holder.itemView.setOnClickListener(v -> mOnMediaItemClicked.onMediaClick(i, false,mIsMediaProof));
    }

    @Override
    public int getItemCount() {
        return mMediaArrayList.size();
    }

    /**
     * Stores the caller's list reference as-is, then rebinds every row.
     */
    public void setData(ArrayList<Media> mMediaArrayList) {
        this.mMediaArrayList = mMediaArrayList;
        notifyDataSetChanged();
    }

    /**
     * Looks up a drawable resource id by its name in the app package. Android returns 0 when no
     * drawable has that name.
     */
    public int getImage(String imageName) {
        return mContext.getResources().getIdentifier(imageName, "drawable", mContext.getPackageName());
    }

    class MediaViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.eventGalleryImageView)
        ImageView eventGalleryImageView;

        public MediaViewHolder(View itemView) {
            super(itemView);
            // Butter Knife fills eventGalleryImageView from the inflated item view.
            ButterKnife.bind(this, itemView);
        }
    }
}
