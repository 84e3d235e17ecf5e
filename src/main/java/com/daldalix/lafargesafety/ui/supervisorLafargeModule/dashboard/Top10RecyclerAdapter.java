/*
 * Shows the ranking list, one Ranking per row with avatar, name, points and rank. Glide loads each
 * avatar from the ranking's image address or falls back to a placeholder drawable. A null entry
 * renders as a blank row with the placeholder. setData replaces the list and redraws all rows, and
 * a null list shows no rows.
 */
package com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.repositories.dashboard.model.Ranking;
import com.daldalix.lafargesafety.utils.Utils;

import java.util.ArrayList;

public class Top10RecyclerAdapter extends RecyclerView.Adapter<Top10ItemViewHolder> {

    private ArrayList<Ranking> rankings;

    private Context mContext;

    public Top10RecyclerAdapter(Context context, ArrayList<Ranking> rankings){
        this.rankings=rankings;
        this.mContext=context;
    }

    @NonNull
    @Override
    public Top10ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Top10ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.top_10_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull Top10ItemViewHolder holder, int position) {
        // A null entry still resets every view, because the recycled holder may carry text from
        // another row.
        if (rankings.get(position) != null) {
            // An image address that is null, empty, or equal to one fixed address gets the
            // placeholder instead of a network load.
            if (rankings.get(position).getUserImage()!=null && !rankings.get(position).getUserImage().isEmpty() &&
                    !rankings.get(position).getUserImage().equals("http://api.safety-app.example/storage/images/users-images")) {
                Glide.with(mContext)
                        .load(rankings.get(position).getUserImage())
                        .into(holder.rankImageView);
            }else {
                Glide.with(mContext)
                        .load(R.drawable.man_place_holder)
                        .into(holder.rankImageView);
            }
        }else {
            Glide.with(mContext)
                    .load(R.drawable.man_place_holder)
                    .into(holder.rankImageView);
            holder.rankNameTextView.setText("");
            holder.rankPointsTextView.setText("");
            holder.userRankTextView.setText("");
            return;
        }
        holder.rankNameTextView.setText(rankings.get(position).getUser_name());
        // Points arrive as a string and are parsed to a double and rounded up, e.g. "12.1" becomes
        // 13.0, before formatting. A value that is not numeric throws NumberFormatException.
        String mPoints= Utils.getPoints(mContext,Math.ceil(Double.valueOf(rankings.get(position).getPoints())));
        holder.rankPointsTextView.setText(mPoints);
        // The rank is localized with this adapter's context, unlike the count in
        // PieChartDetailsRecyclerAdapter, which passes null.
        holder.userRankTextView.setText(String.valueOf(Utils.localizeNumbers(mContext,rankings.get(position).getRank())));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before rankings load.
        return rankings==null?0:rankings.size();
    }

    public void setData(ArrayList<Ranking> rankings){
        this.rankings=rankings;
        notifyDataSetChanged();
    }
}
