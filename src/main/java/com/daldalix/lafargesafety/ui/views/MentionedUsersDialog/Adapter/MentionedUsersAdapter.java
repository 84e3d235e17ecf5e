/*
 * Shows a selectable list of users, where each row has a checkbox, a name picked by language, a
 * job title and a photo. Tapping a row or its checkbox flips the isChecked flag on the
 * MentionedUser itself, so the selection lives in the shared list. onBindViewHolder reads that
 * flag back on every bind. After each toggle, the clicked user goes to the OnMentionedUserClicked
 * callback. setData and setLang replace the list or language and redraw every row.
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
import com.daldalix.lafargesafety.ui.views.MentionedUsersDialog.OnMentionedUserClicked;

import java.util.ArrayList;

public class MentionedUsersAdapter extends RecyclerView.Adapter<MentionedUsersViewHolder> {

    /**
     * Held by reference, so toggles write into the caller's MentionedUser objects; a null list
     * yields zero rows through getItemCount.
     */
    private ArrayList<MentionedUser> mUsers;
    /**
     * Only "en" and "ar" set a name; null or any other value leaves the name view with whatever
     * text a recycled holder last had.
     */
    private String mLang;
    private OnMentionedUserClicked mOnMentionedUserClicked;
    private Context mContext;

    public MentionedUsersAdapter(ArrayList<MentionedUser> users, String lang, Context context, OnMentionedUserClicked onMentionedUserClicked){
        mUsers = users;
        mLang = lang;
        mOnMentionedUserClicked = onMentionedUserClicked;
        mContext = context;
    }

    @NonNull
    @Override
    public MentionedUsersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MentionedUsersViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mentioned_users_dialog, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull MentionedUsersViewHolder holder, int position) {

        // The checkbox is set both ways on every bind because a recycled holder still shows the
        // previous row's check state.
        if(mUsers.get(holder.getAdapterPosition()).isChecked()){
            holder.mentionedUserCheck.setChecked(true);
        } else holder.mentionedUserCheck.setChecked(false);



        if(mLang != null){
            if(mLang.equals("en")){
                holder.mentionedUserNameTv.setText(mUsers.get(position).getNameEn());
            } else if(mLang.equals("ar")){
                holder.mentionedUserNameTv.setText(mUsers.get(position).getNameAr());
            }
        }

        holder.mentionedUserJobTv.setText(mUsers.get(position).getJobTitle());

        // The network load runs only for a non-empty image string with a context; an empty string
        // loads the placeholder drawable directly, and a null context loads nothing.
        if (!mUsers.get(position).getImage().isEmpty() && mContext != null) {
            Glide.with(mContext).load(mUsers.get(position).getImage())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.man_place_holder)
                            .error(R.drawable.man_place_holder)).into(holder.mentionedUserPhotoIv);
        } else if(mContext != null){
            Glide.with(mContext).load(R.drawable.man_place_holder).into(holder.mentionedUserPhotoIv);
        }

        // A row tap flips both the checkbox widget and the model flag, then reports the user.
        holder.itemView.setOnClickListener(view -> {
            // NO_POSITION means the holder is being removed or its data changed before the next
            // layout, so the tap is ignored.
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if(mUsers.get(holder.getAdapterPosition()).isChecked()){
                holder.mentionedUserCheck.setChecked(false);
                mUsers.get(position).setChecked(false);
            } else {
                holder.mentionedUserCheck.setChecked(true);
                mUsers.get(position).setChecked(true);
            }
            mOnMentionedUserClicked.onClick(mUsers.get(holder.getAdapterPosition()));

        });

        // The CheckBox has already toggled its own display when clicked, so only the model flag is
        // flipped here.
        holder.mentionedUserCheck.setOnClickListener(view -> {
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if(!mUsers.get(holder.getAdapterPosition()).isChecked()){
                mUsers.get(position).setChecked(true);
            } else {
                mUsers.get(position).setChecked(false);
            }
            mOnMentionedUserClicked.onClick(mUsers.get(holder.getAdapterPosition()));
        });
    }

    @Override
    public int getItemCount() {
        return mUsers == null ? 0 : mUsers.size();
    }

    public void setData(ArrayList<MentionedUser> users){
        mUsers = users;
        notifyDataSetChanged();
    }

    public void setLang(String lang){
        mLang = lang;
        notifyDataSetChanged();
    }
}
