/*
 * Shows a list of Report objects as RecyclerView rows. Each row shows the image of the first media
 * item (or a placeholder), the category name, the body text, a localised date and a priority
 * colour bar. The adapter keeps the list it was given and appends later pages to it through
 * setData, which then redraws the whole list. A tapped row passes that report's id to the
 * OnHistoryItemClicked callback given to the constructor.
 */
package com.daldalix.lafargesafety.ui.home.reporting.history;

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
import com.daldalix.lafargesafety.repositories.report.model.Report;
import com.daldalix.lafargesafety.utils.Utils;

import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryViewHolder> {

    /**
     * May be null until setData is first called, and getItemCount counts null as zero rows. Pages
     * are appended to this same instance, so the list handed in by the caller is changed in place.
     */
    private ArrayList<Report> mReports;
    private Context mContext;
    private OnHistoryItemClicked mOnHistoryItemClicked;

    public HistoryAdapter(ArrayList<Report> reports, Context context, OnHistoryItemClicked clickedItem) {
        mReports = reports;
        mContext = context;
        mOnHistoryItemClicked = clickedItem;
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.report_history_item, viewGroup, false);
        return new HistoryViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int i) {
        // The placeholder is used when there is no first media item, when that item is null, or
        // when its URL is null or empty. In every other case the URL is loaded, and the
        // placeholder serves as the error image.
        if (mReports.get(i).getMedia().isEmpty() || mReports.get(i).getMedia().get(0) == null ||
                mReports.get(i).getMedia().get(0).getUrl() == null || mReports.get(i).getMedia().get(0).getUrl().isEmpty()) {
            Glide.with(mContext)
                    .load(R.drawable.placeholder_item)
                    .into(holder.reportMediaIv);
        } else
            Glide.with(mContext)
                    .load(mReports.get(i).getMedia().get(0).getUrl())
                    .apply(new RequestOptions().error(R.drawable.placeholder_item))
                    .into(holder.reportMediaIv);

        holder.reportCategoryTv.setText(mReports.get(i).getCategory().getName());
        holder.reportDescriptionTv.setText(mReports.get(i).getBody());
        holder.reportDateTv.setText(Utils.getFullDateString(mReports.get(i).getDate(), Injector.provideLocalSettings(mContext).getLang()));

        // Priorities 0, 1 and 2 map to the low, normal and high colours; any other value sets no
        // colour here.
        int priority = mReports.get(i).getPriority();
        if (priority == 0) {
            holder.priorityIndicator.setBackgroundColor(mContext.getResources().getColor(R.color.report_priority_low));
        } else if (priority == 1) {
            holder.priorityIndicator.setBackgroundColor(mContext.getResources().getColor(R.color.report_priority_normal));
        } else if (priority == 2)
            holder.priorityIndicator.setBackgroundColor(mContext.getResources().getColor(R.color.report_priority_high));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than taken from i, because rows can
                // shift after binding. NO_POSITION means the holder has no current adapter
                // position, so the click is dropped.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                mOnHistoryItemClicked.onClick(mReports.get(holder.getAdapterPosition()).getId());
            }
        });


    }

    @Override
    public int getItemCount() {
        return (mReports == null) ? 0 : mReports.size();
    }

    /**
     * When a list already exists, the new reports are appended: for example, 20 rows plus a page
     * of 20 gives 40 rows. On the first call the given list becomes the backing list. In both
     * cases the whole list is redrawn.
     */
    public void setData(ArrayList<Report> reports) {
        if (mReports != null) {
            mReports.addAll(reports);
        } else
            mReports = reports;
        notifyDataSetChanged();
    }
}
