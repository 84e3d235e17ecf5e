/*
 * Shows pending reports as rows that use the report history item layout. Each row shows the
 * report's first media image through Glide, or a placeholder. It also shows the category, the
 * body, the date formatted in the app's configured language, and a colour bar for the priority.
 * Tapping a row passes that report's id to the click callback. setData swaps the list and redraws
 * every row.
 */
package com.daldalix.lafargesafety.ui.reports.pendingReport;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.repositories.supervisor.PendingReport;
import com.daldalix.lafargesafety.ui.home.reporting.history.HistoryViewHolder;
import com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard.OnReportItemClicked;
import com.daldalix.lafargesafety.utils.Utils;

import java.util.ArrayList;

public class PendingReportsRecyclerAdapter extends RecyclerView.Adapter<HistoryViewHolder> {

    private OnReportItemClicked mOnReportItemClicked;
    private Context mContext;
    /**
     * May be null; getItemCount treats null as an empty list.
     */
    private ArrayList<PendingReport> mReports;

    public PendingReportsRecyclerAdapter(ArrayList<PendingReport> mReports, Context context, OnReportItemClicked onClickListener) {
        this.mReports = mReports;
        mContext = context;
        mOnReportItemClicked = onClickListener;
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.report_history_item, viewGroup, false);
        return new HistoryViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final HistoryViewHolder holder, int i) {

        // A real image loads only when the media list is non-empty and its first entry has a
        // non-null, non-empty URL; otherwise the placeholder drawable loads directly. getMedia()
        // must not return null.
        if(!mReports.get(i).getMedia().isEmpty() && mReports.get(i).getMedia().get(0) != null
                && mReports.get(i).getMedia().get(0).getUrl()!=null &&
        !mReports.get(i).getMedia().get(0).getUrl().isEmpty())
        //glide url into imageUri
        Glide.with(mContext).load(mReports.get(i).getMedia().get(0).getUrl())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.placeholder_item)
                        .error(R.drawable.placeholder_item))
                .into(holder.reportMediaIv);
        else
            Glide.with(mContext).load(mContext.getResources().getDrawable(R.drawable.placeholder_item))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.placeholder_item)
                            .error(R.drawable.placeholder_item))
                    .into(holder.reportMediaIv);

        holder.reportCategoryTv.setText(mReports.get(i).getCategoryName());
        holder.reportDescriptionTv.setText(mReports.get(i).getBody());
        holder.reportDateTv.setText(Utils.getFullDateString(mReports.get(i).getDate(), Injector.provideLocalSettings(mContext).getLang()));

        int reportPriority = mReports.get(i).getPriority();

        // Priority 0 is low, 1 is normal and 2 is high. Any other value sets no colour here.
        if(reportPriority == 0)
            holder.priorityIndicator.setBackgroundColor(mContext.getResources().getColor(R.color.report_priority_low));
        else if(reportPriority==1)
            holder.priorityIndicator.setBackgroundColor(mContext.getResources().getColor(R.color.report_priority_normal));
        else if(reportPriority==2)
            holder.priorityIndicator.setBackgroundColor(mContext.getResources().getColor(R.color.report_priority_high));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The position is read when the tap happens rather than using the bound i, because
                // rows can move after binding. NO_POSITION means the holder is being removed, and
                // that tap is ignored.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {

                    mOnReportItemClicked.onClick(mReports.get(holder.getAdapterPosition()).getReportId());

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return (mReports == null) ? 0 : mReports.size();
    }


    /**
     * Stores the given list itself rather than a copy, then redraws every row.
     */
    public void setData(ArrayList<PendingReport> mReports) {
        this.mReports = mReports;

        notifyDataSetChanged();

    }

    /**
     * Returns the same list the adapter uses, so changes made through it appear only after a
     * notify call.
     */
    public ArrayList<PendingReport> getData() {
        return mReports;
    }

}
