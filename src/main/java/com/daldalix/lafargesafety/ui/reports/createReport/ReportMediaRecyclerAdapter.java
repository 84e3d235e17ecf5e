/*
 * Shows a report's media list as image tiles in a RecyclerView and forwards taps to an
 * OnMediaItemClicked listener. Row 0 is an add-media tile drawn from a drawable looked up by name.
 * Other rows load their Media URI through Glide with a shared placeholder and error image. A tap
 * on row 0 asks for new media, and a tap on row n reports index n - 1. setData swaps the whole
 * list and redraws every row.
 */
package com.daldalix.lafargesafety.ui.reports.createReport;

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

public class ReportMediaRecyclerAdapter extends RecyclerView.Adapter<ReportMediaRecyclerAdapter.MediaViewHolder>
{
    private ArrayList<Media> mMediaArrayList;
    private Activity mContext;
    private LayoutInflater inflater;
    private OnMediaItemClicked mOnMediaItemClicked ;

    /**
     * The inflater is built once from the activity and reused for every row.
     */
    public ReportMediaRecyclerAdapter( ArrayList<Media> mMediaArrayList, Activity context ,OnMediaItemClicked mOnMediaItemClicked )
    {
        this.mMediaArrayList = mMediaArrayList;
        this.mContext = context;
        this.mOnMediaItemClicked = mOnMediaItemClicked ;
        inflater = LayoutInflater.from(context);
    }


    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.report_media_rv_item, parent, false);
        return new MediaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MediaViewHolder holder, int position)
    {
        // The list entry at index 0 is never rendered because its slot holds the add-media tile. A
        // list of size 3 therefore shows the tile plus entries 1 and 2.
        if (position == 0)
        {

            Glide.with(mContext)
                    .load(getImage("media_place_holder"))
                    .into(holder.eventGalleryImageView);
            holder.itemView.setOnClickListener(v ->
            {
                this.mOnMediaItemClicked .onAddNewMediaClick() ;
            });
        } else
          {

              // Types 1 and 0 load the same way; a Media of any other type gets no Glide load in
              // this branch.
              if (this.mMediaArrayList.get(position).getType() == 1) {
                  Glide.with(mContext)
                          .load(this.mMediaArrayList.get(position).getMediaUri())
                          .apply(new RequestOptions().placeholder(R.drawable.placeholder_item).error(R.drawable.placeholder_item))
                          .into(holder.eventGalleryImageView);
              } else if (this.mMediaArrayList.get(position).getType() == 0) {
                  Glide.with(mContext).load(this.mMediaArrayList.get(position).getMediaUri())
                          .apply(new RequestOptions().placeholder(R.drawable.placeholder_item).error(R.drawable.placeholder_item))
                          .into(holder.eventGalleryImageView);
              }
              holder.itemView.setOnClickListener(v ->
              {
                  // Subtracts one for the tile slot, so a tap on row 2 reports 1. The listener is
                  // set again on each bind because holders are reused across positions.
                  this.mOnMediaItemClicked .onMediaClick(position - 1, true);
              });
          }
    }

    @Override
    public int getItemCount() {
        return this.mMediaArrayList.size();
    }

    public void setData(ArrayList<Media> mMediaArrayList)
    {
        this.mMediaArrayList = mMediaArrayList;
        // A full refresh is used because the new list may differ from the old one in both size and
        // content.
        notifyDataSetChanged();
    }



    /**
     * Resolves a drawable resource id by name in this app's package; Android returns 0 when no
     * such drawable exists.
     */
    public int getImage(String imageName) {
        return mContext.getResources().getIdentifier(imageName, "drawable", mContext.getPackageName());
    }


    /**
     * Holds the single image view of a row, which ButterKnife binds when the holder is
     * constructed.
     */
    class MediaViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.eventGalleryImageView)
        ImageView eventGalleryImageView;


        public MediaViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
