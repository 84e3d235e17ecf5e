/*
 * Shows TeamMember entries in a RecyclerView: onCreateViewHolder inflates an item_my_team row into
 * a MyTeamViewHolder, onBindViewHolder fills the row's photo through Glide and its name and
 * progress, and getItemCount sizes the list from the caller's list, which is kept by reference
 * rather than copied.
 */
package com.daldalix.lafargesafety.ui.profile.show.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.repositories.user.TeamMember;

import java.util.ArrayList;

public class MyTeamAdapter extends RecyclerView.Adapter<MyTeamViewHolder> {

    private ArrayList<TeamMember> mTeamMembers;
    /**
     * Used only to start Glide loads, so image requests follow this context's lifecycle.
     */
    private Context mContext;

    public MyTeamAdapter(ArrayList<TeamMember> teamMembers, Context context) {
        mTeamMembers = teamMembers;
        mContext = context;
    }

    @NonNull
    @Override
    public MyTeamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //inflate your layout and pass it to view holder
        return new MyTeamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_team, parent, false));
    }

    /**
     * Rows are recycled, so the else branch clears any photo Glide set for an earlier member;
     * without it a member with no image would show someone else's picture.
     */
    @Override
    public void onBindViewHolder(@NonNull MyTeamViewHolder holder, int position) {

        // the bare images folder URL means the member has no photo
        if (mTeamMembers != null && mTeamMembers.get(position).getImage() != null && !mTeamMembers.get(position).getImage().isEmpty() && !mTeamMembers.get(position).getImage().equals("http://api.reports.example/storage/images/users-images"))
            Glide.with(mContext)
                    .load(mTeamMembers.get(position).getImage())
                    .into(holder.profilePhotoIv);
        else
            Glide.with(mContext).clear(holder.profilePhotoIv);

        holder.nameTv.setText(mTeamMembers.get(position).getName());
        // A progress of 75 displays as "75 %".
        holder.progressTv.setText(mTeamMembers.get(position).getProgress() + " %");
    }

    @Override
    public int getItemCount() {
        return mTeamMembers == null ? 0 : mTeamMembers.size();
    }


}
