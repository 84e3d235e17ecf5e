/*
 * Lists per-objective report totals, one row per DoneReportsProgressDetails, and highlights the
 * single tapped row. Selection is kept in selectedItems, keyed by adapter position. A tap clears
 * it, notifies the listener, marks the new row and redraws every row, so the previously bold row
 * returns to normal. setData swaps the list and redraws, and a null list shows no rows.
 */
package com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard;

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

    private OnPieChartDetailsClicked  mOnPieChartDetailsClicked;

    private Context mContext;

    /**
     * Public map of selected positions; after a tap exactly one key is true. Keys are not remapped
     * when setData replaces the list.
     */
    public SparseBooleanArray selectedItems=new SparseBooleanArray();

    public PieChartDetailsRecyclerAdapter(Context context, ArrayList<DoneReportsProgressDetails> doneReportsProgressDetails,OnPieChartDetailsClicked  onPieChartDetailsClicked){
        this.doneReportsProgressDetails=doneReportsProgressDetails;
        this.mOnPieChartDetailsClicked=onPieChartDetailsClicked;
        this.mContext=context;
    }

    @NonNull
    @Override
    public ChartDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
         return new ChartDetailsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chart_details_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ChartDetailsViewHolder holder, final int position) {

        // Both branches set every typeface because holders are recycled; without the NORMAL branch
        // a reused row could stay bold.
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

        // The stored colour is applied as text colour, so the dot shows the colour of its slice.
        holder.dotTv.setTextColor(doneReportsProgressDetails.get(position).getColor());
        holder.categoryNameTextView.setText(doneReportsProgressDetails.get(position).getObjectiveName());
        // Builds text such as "3 reports" from the count, localized with a null context, followed
        // by the reports string.
        String mReport= Utils.localizeNumbers(null,doneReportsProgressDetails.get(position).getCount()) +" "+mContext.getString(R.string.reports);
        // A zero count hides the report line, leaving only the points line. The VISIBLE branch
        // restores the line on recycled holders.
        if (doneReportsProgressDetails.get(position).getCount()==0){
            holder.reportNumberTextView.setVisibility(View.GONE);
        }else {
            holder.reportNumberTextView.setText(mReport);
            holder.reportNumberTextView.setVisibility(View.VISIBLE);
        }
        // Points get the same treatment, e.g. 40 becomes the localized "40" followed by the points
        // string; they are shown even when zero.
        String mReportPoints=Utils.localizeNumbers(null,doneReportsProgressDetails.get(position).getPoints()) +" "+mContext.getString(R.string.points);
        holder.reportPointsTextView.setText(mReportPoints);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedItems.clear();
                // getAdapterPosition is read at click time, not the bound position, so the index
                // stays correct after the list shifts. The listener runs before the new position
                // is stored, so selectedItems is empty while it runs.
                mOnPieChartDetailsClicked.onChartItemClick(holder.getAdapterPosition());
                selectedItems.put(holder.getAdapterPosition(),true);
                // A full refresh is needed because the previously bold row's position is not kept
                // anywhere else.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return doneReportsProgressDetails==null?0:doneReportsProgressDetails.size();
    }

    public void setData(ArrayList<DoneReportsProgressDetails> doneReportsProgressDetails){
        this.doneReportsProgressDetails=doneReportsProgressDetails;
        notifyDataSetChanged();
    }
}
