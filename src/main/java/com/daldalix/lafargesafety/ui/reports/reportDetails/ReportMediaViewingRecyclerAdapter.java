/*
 * Shows a report's media as a list of images that Glide loads from each Media URL, with one
 * placeholder for both loading and errors. The adapter reads straight from the list it is given.
 * setData swaps that list and redraws every row, and a tap on any row reports its position to
 * OnMediaItemClicked.
 */
package com.daldalix.lafargesafety.ui.reports.reportDetails;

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
import com.daldalix.lafargesafety.ui.reports.createReport.OnMediaItemClicked;

import java.util.ArrayList;

public class ReportMediaViewingRecyclerAdapter extends RecyclerView.Adapter<ReportMediaViewingRecyclerAdapter.MediaViewHolder> {

    /**
     * Held by reference, not copied, so getItemCount and onBindViewHolder see the list's current
     * contents; it must not be null when the RecyclerView asks for items.
     */
    private ArrayList<Media> mMediaArrayList;
    private Activity mContext;
    private LayoutInflater inflater;
    private OnMediaItemClicked mOnMediaItemClicked;

    public ReportMediaViewingRecyclerAdapter(ArrayList<Media> eventArrayList, Activity context,
                                             OnMediaItemClicked clickedListener) {
        this.mMediaArrayList = eventArrayList;
        this.mContext = context;
        this.mOnMediaItemClicked = clickedListener;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.report_media_rv_item, parent, false);
        return new MediaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MediaViewHolder holder, final int position) {
        // Types 1 and 0 both load the item URL into the image; any other type loads nothing in
        // this method.
        if (mMediaArrayList.get(position).getType() == 1) {
            Glide.with(mContext)
                    .load(mMediaArrayList.get(position).getUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.placeholder_item).error(R.drawable.placeholder_item))
                    .into(holder.eventGalleryImageView);
        } else if (mMediaArrayList.get(position).getType() == 0) {
            Glide.with(mContext)
                    .load(mMediaArrayList.get(position).getUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.placeholder_item).error(R.drawable.placeholder_item))
                    .into(holder.eventGalleryImageView);
        }

        // The click passes the position captured at bind time, together with false.
        holder.itemView.setOnClickListener(view -> mOnMediaItemClicked.onMediaClick(position,false));
    }
    @Override
    public int getItemCount() {
        return mMediaArrayList.size();
    }

    public void setData(ArrayList<Media> mediaArrayList){
        this.mMediaArrayList = mediaArrayList;
        // notifyDataSetChanged redraws all rows rather than working out which ones changed.
        notifyDataSetChanged();
    }
    class MediaViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.eventGalleryImageView)
        ImageView eventGalleryImageView;
        public MediaViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(ReportMediaViewingRecyclerAdapter.MediaViewHolder.this, itemView);
        }
    }

    /**
     * Resolves a drawable resource id from its name in the app package; Resources.getIdentifier
     * returns 0 when no such drawable exists.
     */
    public int getImage(String imageName) {

        return mContext.getResources().getIdentifier(imageName, "drawable", mContext.getPackageName());
    }
}
