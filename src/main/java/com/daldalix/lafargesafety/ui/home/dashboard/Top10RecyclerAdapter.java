/*
 * Adapts a list of Ranking entries to rows of the top_10_item layout, each showing the user's
 * image, name, points rounded up and rank. onCreateViewHolder inflates a row, onBindViewHolder
 * fills it for a position, and setData swaps the list and redraws every row. The list reference
 * and context are shared by all rows.
 */
package com.daldalix.lafargesafety.ui.home.dashboard;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.repositories.dashboard.model.Ranking;
import com.daldalix.lafargesafety.utils.Utils;

import java.util.ArrayList;

public class Top10RecyclerAdapter extends RecyclerView.Adapter<Top10ItemViewHolder> {

    private ArrayList<Ranking> rankings;
    private Context mContext;

    public Top10RecyclerAdapter(Context mContext, ArrayList<Ranking> rankings) {
        this.rankings = rankings;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public Top10ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Top10ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.top_10_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Top10ItemViewHolder holder, int position) {

        // A null entry, a null image or an empty image string all fall back to the placeholder;
        // the placeholder is also shown while loading and when the load fails.
        if (rankings.get(position) != null
                && rankings.get(position).getUserImage() != null
                && !rankings.get(position).getUserImage().isEmpty()) {

            Glide.with(mContext).load(rankings.get(position).getUserImage())
                    .apply(new RequestOptions().placeholder(R.drawable.man_place_holder)
                            .error(R.drawable.man_place_holder))
                    .into(holder.rankImageView);

        } else {
            // Loading the placeholder explicitly replaces any image a recycled holder still shows
            // from an earlier row.
            Glide.with(mContext).load(R.drawable.man_place_holder).into(holder.rankImageView);

        }

        // Null entries blank the texts so no text survives from a recycled row, then skip the
        // rest.
        if (rankings.get(position) == null) {
            holder.rankNameTextView.setText("");
            holder.rankPointsTextView.setText("");
            holder.userRankTextView.setText("");
            return;
        }

        holder.rankNameTextView.setText(rankings.get(position).getUser_name());

        // Points are rounded up before formatting, e.g. 12.3 becomes 13.0.
        String points = Utils.getPoints(mContext, Math.ceil(Double.valueOf(rankings.get(position).getPoints())));
        holder.rankPointsTextView.setText(points);

        holder.userRankTextView.setText(String.valueOf(Utils.localizeNumbers(null, rankings.get(position).getRank())));
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so no row is bound.
        return rankings == null ? 0 : rankings.size();
    }

    public void setData(ArrayList<Ranking> rankings) {
        this.rankings = rankings;
        notifyDataSetChanged();
    }
}
