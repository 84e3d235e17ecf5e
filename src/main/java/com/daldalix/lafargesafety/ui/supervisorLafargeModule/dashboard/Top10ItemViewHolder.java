/*
 * Holds one leaderboard row: points, rank number, name and a circular avatar. ButterKnife looks
 * these up from the top_10_item ids when the holder is built. The fields are package-private so
 * Top10RecyclerAdapter can fill them.
 */
package com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldalix.lafargesafety.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Top10ItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rank_points_tv)
    TextView rankPointsTextView;
    @BindView(R.id.user_rank_tv)
    TextView userRankTextView;
    @BindView(R.id.rank_name_tv)
    TextView rankNameTextView;
    @BindView(R.id.rankImageView)
    CircleImageView rankImageView;


    public Top10ItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
