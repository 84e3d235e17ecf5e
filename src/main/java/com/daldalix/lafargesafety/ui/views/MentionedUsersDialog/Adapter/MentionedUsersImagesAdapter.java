/*
 * Shows each MentionedUser as a round photo with a name, with no click handling. A non-empty image
 * string is loaded with the placeholder shown while loading and on error. An empty or null string
 * shows the placeholder alone, and a null context loads no image at all. setData swaps the list
 * and redraws every row.
 */
package com.daldalix.lafargesafety.ui.views.MentionedUsersDialog.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.repositories.user.MentionedUser;

import java.util.ArrayList;

public class MentionedUsersImagesAdapter extends RecyclerView.Adapter<MentionedUsersImagesViewHolder> {

    private ArrayList<MentionedUser> mUsers;
    private Context mContext;


    public MentionedUsersImagesAdapter(Context context, ArrayList<MentionedUser> users){
        mUsers = users;
        mContext = context;
    }

    @NonNull
    @Override
    public MentionedUsersImagesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MentionedUsersImagesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mentioned_images, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull MentionedUsersImagesViewHolder holder, int position) {

        // A null image shows only the placeholder alongside the name.
        if (mUsers.get(position).getImage() != null) {

            // Example: image "" with a context takes the else branch and shows only the
            // placeholder drawable.
            if (!mUsers.get(position).getImage().isEmpty() && mContext != null) {
                Glide.with(mContext).load(mUsers.get(position).getImage())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.man_place_holder)
                                .error(R.drawable.man_place_holder)).into(holder.mentionedUserPhotoIv);
            } else if (mContext != null) {
                Glide.with(mContext).load(R.drawable.man_place_holder).into(holder.mentionedUserPhotoIv);
            }
        } else {
            if (mContext != null) {
                Glide.with(mContext).load(R.drawable.man_place_holder).into(holder.mentionedUserPhotoIv);
            }
        }
        // Uses the single getName value, with no language choice, unlike the selectable list.
        holder.mentionedUserNameTv.setText(mUsers.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return mUsers == null ? 0 : mUsers.size();
    }

    public void setData(ArrayList<MentionedUser> users){
        mUsers = users;
        notifyDataSetChanged();
    }
}
