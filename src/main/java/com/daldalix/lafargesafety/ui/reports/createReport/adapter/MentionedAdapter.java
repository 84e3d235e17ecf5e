/*
 * Shows mentioned people as removable chips and reports close taps to an OnMentionedCanceled
 * listener. Labels come from the names list when it is non-empty, otherwise from the MentionedUser
 * names. A close tap sends the MentionedUser when the user list exists, otherwise only the
 * position. The flag sent with each cancel is true when the tapped chip is the last one left.
 */
package com.daldalix.lafargesafety.ui.reports.createReport.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.repositories.user.MentionedUser;

import java.util.ArrayList;

public class MentionedAdapter extends RecyclerView.Adapter<MentionedViewHolder> {

    private ArrayList<MentionedUser> mMentionedUsers;
    private ArrayList<String> mMentionedUsersNames;
    private OnMentionedCanceled mOnMentionedCanceled;

    public MentionedAdapter(ArrayList<MentionedUser> mMentionedUsers, ArrayList<String> mMentionedUsersNames, OnMentionedCanceled onMentionedCanceled) {
        this.mMentionedUsers = mMentionedUsers;
        this.mOnMentionedCanceled = onMentionedCanceled;
        this.mMentionedUsersNames = mMentionedUsersNames;
    }

    @NonNull
    @Override
    public MentionedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new MentionedViewHolder(layoutInflater.inflate(R.layout.item_mentioned_chip, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MentionedViewHolder holder, int position) {
        if(mMentionedUsersNames != null && !mMentionedUsersNames.isEmpty()) {
            holder.mentionedNameTv.setText(mMentionedUsersNames.get(position));
        } else {
            holder.mentionedNameTv.setText(mMentionedUsers.get(position)
                    .getName());
        }

        holder.closeMentionedIv.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind, so it stays correct
            // after earlier removals. Taps during a pending layout change are ignored.
            if(holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if(mMentionedUsers != null) {
                mOnMentionedCanceled.onCancel(mMentionedUsers
                        .get(holder.getAdapterPosition()), mMentionedUsers.size() == 1);
            } else {
                mOnMentionedCanceled.onCancel(holder.getAdapterPosition(),
                        mMentionedUsersNames.size() == 1);
            }

        });
    }

    @Override
    public int getItemCount() {
        // The user list wins when both lists are set; with neither set, the count is 0.
        return mMentionedUsers == null && mMentionedUsersNames == null? 0 : mMentionedUsers != null ? mMentionedUsers.size() : mMentionedUsersNames.size();
    }

    /**
     * Only the user list shrinks here; notifyItemRemoved lets that single row animate out instead
     * of forcing a full rebind.
     */
    public void removeAt(int position) {
        mMentionedUsers.remove(position);
        notifyItemRemoved(position);
    }

}
