/*
 * Holds the photo, name and progress views of one team row; the constructor binds them through
 * ButterKnife before the adapter fills them.
 */
package com.daldalix.lafargesafety.ui.profile.show.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldalix.lafargesafety.R;

public class MyTeamViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.team_member_photo_iv)
    ImageView profilePhotoIv;
    @BindView(R.id.team_member_name_tv)
    TextView nameTv;
    @BindView(R.id.team_member_progress_tv)
    TextView progressTv;

    public MyTeamViewHolder(View itemView) {
        super(itemView);
        // Must run here, since onBindViewHolder reads these fields right after the holder is
        // created.
        ButterKnife.bind(this, itemView);
    }
}
