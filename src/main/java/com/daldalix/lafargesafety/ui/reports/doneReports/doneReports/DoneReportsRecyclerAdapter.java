/*
 * Binds each DoneReport into a grey row: the first media image, the first proof image, name, body,
 * a localized date and a priority colour. Glide loads the images, and a missing or empty URL falls
 * back to a placeholder. A tap reads the row's current position and passes that report's id to
 * OnReportItemClicked. setData refills the held list in place and redraws all rows.
 */
package com.daldalix.lafargesafety.ui.reports.doneReports.doneReports;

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
import com.daldalix.lafargesafety.repositories.supervisor.DoneReport;
import com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard.OnReportItemClicked;
import com.daldalix.lafargesafety.utils.Utils;

import java.util.ArrayList;

public class DoneReportsRecyclerAdapter extends RecyclerView.Adapter<DoneReportViewHolder> {

    private ArrayList<DoneReport> mReports;
    private Context mContext;
    private OnReportItemClicked mOnReportItemClicked;

    public DoneReportsRecyclerAdapter(ArrayList<DoneReport> reports, Context context, OnReportItemClicked onReportItemClicked) {
        mReports = reports;
        mContext = context;
        mOnReportItemClicked = onReportItemClicked;
    }

    @NonNull
    @Override
    public DoneReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.done_reports_grey_item, parent, false);
        return new DoneReportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DoneReportViewHolder holder, int position) {
        // The checks short-circuit in order: a non-empty list, a non-null first item, a non-null
        // URL, then a non-empty URL. getMedia itself must not return null. Example: a media list
        // holding only null skips the load and shows the placeholder.
        if (!mReports.get(position).getMedia().isEmpty() && mReports.get(position).getMedia().get(0) != null && mReports.get(position).getMedia().get(0).getUrl() != null && !mReports.get(position).getMedia().get(0).getUrl().isEmpty()) {
            Glide.with(mContext)
                    .load(mReports.get(position).getMedia().get(0).getUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.placeholder_item)
                            .error(R.drawable.placeholder_item))
                    .into(holder.reportMediaReflectionIv);
        } else {
            // Clearing cancels any Glide request still pending on this recycled view, so an older
            // load cannot finish later and replace the placeholder.
            Glide.with(mContext).clear(holder.reportMediaReflectionIv);
            holder.reportMediaReflectionIv.setImageResource(R.drawable.placeholder_item);
        }
        // Same checks as above, but the proof list feeds reportMediaIv, while the plain media list
        // fed the reflection view.
        if (!mReports.get(position).getMediaProof().isEmpty() && mReports.get(position).getMediaProof().get(0) != null && mReports.get(position).getMediaProof().get(0).getUrl() != null && !mReports.get(position).getMediaProof().get(0).getUrl().isEmpty()) {
            Glide.with(mContext)
                    .load(mReports.get(position).getMediaProof().get(0).getUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.placeholder_item)
                            .error(R.drawable.placeholder_item))
                    .into(holder.reportMediaIv);
        } else {
            Glide.with(mContext).clear(holder.reportMediaIv);
            holder.reportMediaIv.setImageResource(R.drawable.placeholder_item);
        }
        holder.reportCategoryTv.setText(mReports.get(position).getName());
        holder.reportDescriptionTv.setText(mReports.get(position).getBody());
        // The date is formatted in the app language from local settings, which are read on every
        // bind.
        holder.reportDateTv.setText(Utils.getFullDateString(mReports.get(position).getDate(), Injector.provideLocalSettings(mContext).getLang()));
        int priority = mReports.get(position).getPriority();
        // Priorities 0, 1 and 2 map to the low, normal and high colours. Any other value sets no
        // colour, so a recycled row keeps its previous strip colour.
        if (priority == 0) {
            holder.priorityIndicator.setBackgroundColor(mContext.getResources().getColor(R.color.report_priority_low));
        } else if (priority == 1) {
            holder.priorityIndicator.setBackgroundColor(mContext.getResources().getColor(R.color.report_priority_normal));
        } else if (priority == 2) {
            holder.priorityIndicator.setBackgroundColor(mContext.getResources().getColor(R.color.report_priority_high));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than captured at bind time, so the id
                // stays correct after items move. NO_POSITION, as during a pending removal,
                // ignores the tap.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                mOnReportItemClicked.onClick(mReports.get(adapterPosition).getReportId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mReports == null ? 0 : mReports.size();
    }

    /**
     * Once a list is held it is emptied and refilled in place, which also changes the list the
     * caller originally passed in. reports must be non-null and a different object from the held
     * list, because clear runs first and would empty it.
     */
    public void setData(ArrayList<DoneReport> reports) {
        if (mReports != null) {
            mReports.clear();
            mReports.addAll(reports);
        } else {
            // With no held list, the given list is stored by reference.
            mReports = reports;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; changes to it show up only after the adapter is notified.
     */
    public ArrayList<DoneReport> getData() {
        return mReports;
    }
}
