/*
 * Binds one legend row per progress-detail item under the done-reports pie chart, showing the
 * slice colour, objective name, optional closure total and localized percentage. The public
 * selectedItems array holds which row is drawn in bold, and the owning fragment writes to it when
 * the chart is tapped. A row tap clears the selection, reports the row index through the
 * OnPieChartDetailsClicked callback, marks that row and rebinds every row. The list may be null
 * until setData supplies one, and the adapter then shows no rows.
 */
package com.daldalix.lafargesafety.ui.reports.doneReports.doneReports.monthlyScaleDashboard;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.repositories.dashboard.model.DoneReportsProgressDetails;
import com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard.ChartDetailsViewHolder;
import com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard.OnPieChartDetailsClicked;
import com.daldalix.lafargesafety.utils.Utils;

import java.util.ArrayList;

public class DonePieChartDetailsRecyclerAdapter extends RecyclerView.Adapter<ChartDetailsViewHolder> {

    private Context mContext;
    private OnPieChartDetailsClicked mOnPieChartDetailsClicked;
    private ArrayList<DoneReportsProgressDetails> doneReportsProgressDetails;

    /**
     * Maps a row position to true when that row is selected. Both this adapter and the fragment
     * clear it before marking a row, so at most one row is marked after either update.
     */
    public SparseBooleanArray selectedItems = new SparseBooleanArray();

    public DonePieChartDetailsRecyclerAdapter(Context context, ArrayList<DoneReportsProgressDetails> doneReportsProgressDetails, OnPieChartDetailsClicked onPieChartDetailsClicked) {
        this.doneReportsProgressDetails = doneReportsProgressDetails;
        this.mOnPieChartDetailsClicked = onPieChartDetailsClicked;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ChartDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChartDetailsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chart_details_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ChartDetailsViewHolder holder, final int position) {
        // Both branches set all four text views because holders are recycled, and a row bound
        // after a bold row would otherwise keep the bold style.
        if (selectedItems.get(position)) {
            holder.dotTv.setTypeface(null, Typeface.BOLD);
            holder.categoryNameTextView.setTypeface(null, Typeface.BOLD);
            holder.reportNumberTextView.setTypeface(null, Typeface.BOLD);
            holder.reportPointsTextView.setTypeface(null, Typeface.BOLD);
        } else {
            holder.dotTv.setTypeface(null, Typeface.NORMAL);
            holder.categoryNameTextView.setTypeface(null, Typeface.NORMAL);
            holder.reportNumberTextView.setTypeface(null, Typeface.NORMAL);
            holder.reportPointsTextView.setTypeface(null, Typeface.NORMAL);
        }

        // The colour is read from the item, so it must be set before binding. The fragment assigns
        // it from the same palette the pie slices use.
        holder.dotTv.setTextColor(doneReportsProgressDetails.get(position).getColor());
        holder.categoryNameTextView.setText(doneReportsProgressDetails.get(position).getObjectiveName());
        // The closure total is hidden when it is null or an empty string, so the row collapses
        // instead of showing a blank field.
        if (doneReportsProgressDetails.get(position).getTotalClosure() != null && !doneReportsProgressDetails.get(position).getTotalClosure().isEmpty()) {
            holder.reportNumberTextView.setText(doneReportsProgressDetails.get(position).getTotalClosure());
            holder.reportNumberTextView.setVisibility(View.VISIBLE);
        } else {
            holder.reportNumberTextView.setVisibility(View.GONE);
        }
        // For example, a percentage of 42 is shown as the localized digits followed by " %".
        String txt = Utils.localizeNumbers(null, doneReportsProgressDetails.get(position).getPercentage()) + " %";
        holder.reportPointsTextView.setText(txt);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedItems.clear();
                // holder.getAdapterPosition() is read at click time rather than using the bound
                // position, which can be stale after the list changes. The callback runs before
                // the row is marked, and notifyDataSetChanged then redraws the old and the new
                // bold rows.
                mOnPieChartDetailsClicked.onChartItemClick(holder.getAdapterPosition());
                selectedItems.put(holder.getAdapterPosition(), true);
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, which covers the state before setData is first called.
        return doneReportsProgressDetails == null ? 0 : doneReportsProgressDetails.size();
    }

    /**
     * Replaces the whole list and redraws every row. The selection array is left as it is.
     */
    public void setData(ArrayList<DoneReportsProgressDetails> doneReportsProgressDetails) {
        this.doneReportsProgressDetails = doneReportsProgressDetails;
        notifyDataSetChanged();
    }
}
