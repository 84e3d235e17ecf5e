/*
 * Renders planned reports as a sectioned list: each PlannedItem is a section whose header shows
 * its date and whose rows are its reports. The view type decides between row and header holders.
 * Each bind first clears the recycled holder and then fills it, and a row tap hands the report id
 * to the OnReportItemClicked callback. setData swaps in a new section list and redraws everything.
 */
package com.daldalix.lafargesafety.ui.reports.plannedReports;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.afollestad.sectionedrecyclerview.SectionedViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.repositories.supervisor.PlannedItem;
import com.daldalix.lafargesafety.repositories.supervisor.PlannedReport;
import com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard.OnReportItemClicked;
import com.daldalix.lafargesafety.utils.Utils;

import java.util.ArrayList;

public class PlannedReportsRecyclerViewAdapter extends SectionedRecyclerViewAdapter<SectionedViewHolder> {

    private Context mContext;
    /**
     * Section list; an index into it is the section number the library passes to every callback.
     */
    private ArrayList<PlannedItem> plannedItems;
    private LayoutInflater inflater;
    private OnReportItemClicked onReportItemClicked;

    public PlannedReportsRecyclerViewAdapter(Context mContext, ArrayList<PlannedItem> plannedItems, OnReportItemClicked onReportItemClicked) {
        this.mContext = mContext;
        this.plannedItems = plannedItems;
        this.onReportItemClicked = onReportItemClicked;
        inflater = LayoutInflater.from(mContext);
    }

    public void setData(ArrayList<PlannedItem> plannedItems){
        this.plannedItems = plannedItems;
        // Redraws every section, since the new list may differ in both its groups and their sizes.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SectionedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View holder;
        // -2 is the section header view type
        if (viewType != -2) {
            holder = inflater.inflate(R.layout.report_planned_item, parent, false);
            return new PlannedReportItemViewHolder(holder);
        }
        holder = inflater.inflate(R.layout.report_planned_header_item, parent, false);
        return new PlannedReportHeaderViewHolder(holder);
    }

    @Override
    public int getSectionCount() {
        return plannedItems.size();
    }

    @Override
    public int getItemCount(int section) {
        // A section whose reports list is null counts as empty, which gives a header with no rows.
        if (plannedItems.get(section).getReports() != null)
            return plannedItems.get(section).getReports().size();
        return 0;
    }

    @Override
    public void onBindHeaderViewHolder(SectionedViewHolder holder, int section, boolean expanded) {
        final PlannedReportHeaderViewHolder headerViewHolder = (PlannedReportHeaderViewHolder) holder;
        headerViewHolder.emptyViewHolder();
        headerViewHolder.dateTextView
                .setText(Utils.getFullDateString(plannedItems.get(section).getDate()));
    }

    @Override
    public void onBindViewHolder(SectionedViewHolder holder, int section, int relativePosition, int absolutePosition) {
        PlannedReportItemViewHolder viewHolder = (PlannedReportItemViewHolder) holder;
        viewHolder.emptyViewHolder();
        // relativePosition is the row's index within its section; for example, section 1 with
        // relativePosition 2 reads the third report of the second date group.
        PlannedReport report = plannedItems.get(section).getReports().get(relativePosition);

        // The listener is replaced on every bind, so a recycled row always reports the id of the
        // report it shows now.
        viewHolder.mainContainer.setOnClickListener(view -> {
            onReportItemClicked.onClick(report.getReportId());
        });

        // Only the first media entry is used, and only when it has a non-empty URL; in any other
        // case the placeholder is loaded.
        if (report.getMedia() != null && !report.getMedia().isEmpty() && report.getMedia().get(0).getUrl() != null &&
                !report.getMedia().get(0).getUrl().isEmpty()) {
            Glide.with(mContext).load(report.getMedia().get(0).getUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.placeholder_item)
                            .error(R.drawable.placeholder_item))
                    .into(viewHolder.reportMediaImageView);
        } else {
            // The placeholder also goes through Glide, not a direct set, so it replaces any
            // earlier request still bound to this recycled image view.
            Glide.with(mContext).load(R.drawable.placeholder_item)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.placeholder_item)
                            .error(R.drawable.placeholder_item))
                    .into(viewHolder.reportMediaImageView);
        }
        viewHolder.reportCategoryTextView.setText(report.getName());
        viewHolder.reportDescTextView.setText(report.getBody());
        viewHolder.reportDateTextView.setText(Utils.getFullDateString(report.getDate()));

        int reportPriority = report.getPriority();
        // Priorities 0, 1 and 2 map to the low, normal and high colours; any other value sets no
        // colour.
        if (reportPriority == 0) {
            viewHolder.reportPriorityIndicator.setBackgroundColor(mContext.getResources().getColor(R.color.report_priority_low));
        } else if (reportPriority == 1) {
            viewHolder.reportPriorityIndicator.setBackgroundColor(mContext.getResources().getColor(R.color.report_priority_normal));
        } else if (reportPriority == 2) {
            viewHolder.reportPriorityIndicator.setBackgroundColor(mContext.getResources().getColor(R.color.report_priority_high));
        }
    }

    /**
     * Footers are given no content.
     */
    @Override
    public void onBindFooterViewHolder(SectionedViewHolder holder, int section) {

    }
}
