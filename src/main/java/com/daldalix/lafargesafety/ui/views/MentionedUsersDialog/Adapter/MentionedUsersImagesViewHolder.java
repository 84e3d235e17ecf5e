/*
 * Holds the photo and name views for one row of the images list; ButterKnife.bind fills them from
 * the item view in the constructor, before any bind call.
 */
package com.daldalix.lafargesafety.ui.views.MentionedUsersDialog.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldalix.lafargesafety.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MentionedUsersImagesViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private so the binding class can assign it and the adapter can read it.
     */
    @BindView(R.id.mentioned_photo_iv)
    CircleImageView mentionedUserPhotoIv;
    @BindView(R.id.mentioned_user_name_tv)
    TextView mentionedUserNameTv;

    public MentionedUsersImagesViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
