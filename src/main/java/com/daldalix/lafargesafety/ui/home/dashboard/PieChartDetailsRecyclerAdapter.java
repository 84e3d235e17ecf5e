/*
 * Shows one row per category with a coloured dot, name, report count and points, and keeps one
 * selected row shown in bold. Row 0 starts selected. A tap clears the selection, passes the tapped
 * position to the listener, marks that row as selected and redraws every row. setData replaces the
 * list and redraws, while the selection stays at the same position.
 */
package com.daldalix.lafargesafety.ui.home.dashboard;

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
import com.daldalix.lafargesafety.utils.Utils;

import java.util.ArrayList;

public class PieChartDetailsRecyclerAdapter extends RecyclerView.Adapter<ChartDetailsViewHolder> {

    private ArrayList<DoneReportsProgressDetails> doneReportsProgressDetails;
    /**
     * Holds at most one true entry, keyed by adapter position, and positions not present read as
     * false; it is public, so outside code can change it too.
     */
    public SparseBooleanArray selectedItems = new SparseBooleanArray();
    private OnPieChartDetailsClicked mOnPieChartDetailsClicked;
    private Context mContext;

    public PieChartDetailsRecyclerAdapter(Context context, ArrayList<DoneReportsProgressDetails> doneReportsProgressDetails, OnPieChartDetailsClicked onPieChartDetailsClicked) {
        this.doneReportsProgressDetails = doneReportsProgressDetails;
        this.mOnPieChartDetailsClicked = onPieChartDetailsClicked;
        this.mContext = context;
        // Row 0 is bold before any tap; with an empty list no row binds, so this entry has no
        // effect.
        selectedItems.put(0,true);
    }

    @NonNull
    @Override
    public ChartDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChartDetailsViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chart_details_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ChartDetailsViewHolder holder, int position) {
        // Both branches set every view, because recycled holders would otherwise keep bold text
        // from the row they showed before.
        if (selectedItems.get(position)) {
            holder.dotTv.setTypeface(null, Typeface.BOLD);
            holder.categoryNameTextView.setTypeface(null, Typeface.BOLD);
            holder.reportNumberTextView.setTypeface(null, Typeface.BOLD);
            holder.reportPointsTextView.setTypeface(null, Typeface.BOLD);
        }else {
            holder.dotTv.setTypeface(null, Typeface.NORMAL);
            holder.categoryNameTextView.setTypeface(null, Typeface.NORMAL);
            holder.reportNumberTextView.setTypeface(null, Typeface.NORMAL);
            holder.reportPointsTextView.setTypeface(null, Typeface.NORMAL);
        }
        holder.dotTv.setTextColor(doneReportsProgressDetails.get(position).getColor());
        holder.categoryNameTextView.setText(doneReportsProgressDetails.get(position).getObjectiveName());
        // For example, a count of 3 gives "3 " followed by the reports string.
        String number = String.valueOf(doneReportsProgressDetails.get(position).getCount()) + " " + mContext.getString(R.string.reports);
        holder.reportNumberTextView.setText(number);
        String points = Utils.getPoints(mContext, doneReportsProgressDetails.get(position).getPoints());
        holder.reportPointsTextView.setText(points);
        // A new listener on each bind replaces the one left on the recycled view, so the holder's
        // current position is what gets read.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION occurs while a row is being removed or a layout is pending;
                // returning early avoids selecting position -1.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                selectedItems.clear();
                // The listener runs after clear and before the new entry is put, so during the
                // callback no row is marked as selected.
                mOnPieChartDetailsClicked.onChartItemClick(holder.getAdapterPosition());
                selectedItems.put(holder.getAdapterPosition(),true);
                // A full refresh is needed because the previously selected position is not kept,
                // so the row that was bold cannot be redrawn on its own.
                notifyDataSetChanged();

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return doneReportsProgressDetails == null ? 0 : doneReportsProgressDetails.size();
    }

    public void setData(ArrayList<DoneReportsProgressDetails> doneReportsProgressDetails) {
        this.doneReportsProgressDetails = doneReportsProgressDetails;
        notifyDataSetChanged();
    }
}
