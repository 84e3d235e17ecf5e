/*
 * Shows one name per mentioned user in a RecyclerView. Each row inflates item_mentioned and gets
 * the user's name written into its TextView.
 */
package com.daldalix.lafargesafety.ui.reports.doneReports.doneReportDetails.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.repositories.user.MentionedUser;

import java.util.ArrayList;

public class MentionedAdapter extends RecyclerView.Adapter<MentionedViewHolder> {

    private ArrayList<MentionedUser> mMentionedUsers;

    public MentionedAdapter(ArrayList<MentionedUser> mentionedUsers){
        mMentionedUsers = mentionedUsers;
    }

    @NonNull
    @Override
    public MentionedViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates from the parent's context without attaching, so the RecyclerView can add the
        // view itself.
        return new MentionedViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mentioned,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MentionedViewHolder mentionedViewHolder, int position) {
        // Only the name is bound, so a recycled row is fully overwritten on each bind.
        mentionedViewHolder.mentionedNmeTv.setText(mMentionedUsers.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked to read from it.
        return mMentionedUsers == null ? 0 : mMentionedUsers.size();
    }
}
