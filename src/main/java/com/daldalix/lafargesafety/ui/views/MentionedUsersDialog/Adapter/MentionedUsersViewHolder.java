/*
 * Holds the photo, name, job title and checkbox of one row in the selectable users list;
 * ButterKnife.bind in the constructor fills them, so they are set before MentionedUsersAdapter
 * binds data.
 */
package com.daldalix.lafargesafety.ui.views.MentionedUsersDialog.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldalix.lafargesafety.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MentionedUsersViewHolder extends RecyclerView.ViewHolder {

    /**
     * Fields are package-private so the adapter and the binding class can reach them without
     * accessors.
     */
    @BindView(R.id.mentioned_user_iv)
    CircleImageView mentionedUserPhotoIv;
    @BindView(R.id.mentioned_user_name_tv)
    TextView mentionedUserNameTv;
    @BindView(R.id.mentioned_user_job_tv)
    TextView mentionedUserJobTv;
    @BindView(R.id.mentioned_user_check)
    CheckBox mentionedUserCheck;

    public MentionedUsersViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
