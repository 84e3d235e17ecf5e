/*
 * Holds the rank number, circular avatar, name and points views of one top-ten row, bound once
 * from the item view so an adapter can fill them on each bind; it is package-private, so only this
 * package can use it.
 */
package com.daldalix.lafargesafety.ui.home.dashboard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldalix.lafargesafety.R;

import de.hdodenhof.circleimageview.CircleImageView;

class Top10ItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.user_rank_tv)
    TextView userRankTextView;
    @BindView(R.id.rankImageView)
    CircleImageView rankImageView;
    @BindView(R.id.rank_name_tv)
    TextView rankNameTextView;
    @BindView(R.id.rank_points_tv)
    TextView rankPointsTextView;

    Top10ItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }
}
