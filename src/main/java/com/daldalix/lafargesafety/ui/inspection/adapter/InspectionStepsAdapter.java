/*
 * Shows the inspection steps as a list in which the selected step is highlighted. The highlight
 * comes from each ItemsItem's isSelected flag, and currentStep holds the selected index. A row
 * tap, moveToNext and moveToPrev each clear every flag, set the flag of the new index, report that
 * step to the OnStepChange listener, and redraw all rows.
 */
package com.daldalix.lafargesafety.ui.inspection.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.repositories.inspection.model.ItemsItem;

import java.util.ArrayList;

public class InspectionStepsAdapter extends RecyclerView.Adapter<InspectionStepsViewHolder> {
    private Context mContext;

    public interface OnStepChange{
        void onStepSelect (ItemsItem selectedStep);
    }

    private InspectionStepsViewHolder mHolder;
    public ArrayList<ItemsItem> mSteps;
    private OnStepChange listener;
    /**
     * Starts at 0 without setting any flag, so no row is highlighted until a tap or move, unless
     * the items already carry isSelected.
     */
    public Integer currentStep = 0;

    public InspectionStepsAdapter(Context context, ArrayList<ItemsItem> item, OnStepChange listener) {
        mContext = context;
        mSteps = item;
        this.listener = listener;
    }

    @NonNull
    @Override
    public InspectionStepsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InspectionStepsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_step,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final InspectionStepsViewHolder holder, final int position) {
        mHolder=holder;
        mHolder.stepNameTV.setText(mSteps.get(position).getTitle());

        // The selected step gets the accent background and white text; every other step gets gray
        // with dark text.
        if (mSteps.get(position).isSelected){
            mHolder.stepNameTV.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorAccent));
            mHolder.stepNameTV.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        }
        else{
            mHolder.stepNameTV.setBackgroundColor(ContextCompat.getColor(mContext,R.color.gray));
            mHolder.stepNameTV.setTextColor(ContextCompat.getColor(mContext,R.color.black_text));
        }




        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps currentStep in line with the tapped row, so later moves count from it.
                currentStep = position;
                for (ItemsItem item: mSteps){
                    item.isSelected=false;
                }
                mSteps.get(position).isSelected=true;
                listener.onStepSelect(mSteps.get(position));
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mSteps.size();
    }

    public void setData(ArrayList<ItemsItem> data) {
        // currentStep is not reset here and keeps its index across new data.
        mSteps = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void moveToNext() {
        // Requires currentStep + 1 < getItemCount(). For example, with 3 steps and currentStep 1,
        // it selects index 2 and reports it.
        currentStep++;
        for (ItemsItem item: mSteps){
            item.isSelected=false;
        }
        mSteps.get(currentStep).isSelected=true;
        listener.onStepSelect(mSteps.get(currentStep));
        notifyDataSetChanged();
    }

    public void moveToPrev() {
        // Requires currentStep of at least 1, since the index is lowered before use; from 0 there
        // is no previous step.
        currentStep--;
        for (ItemsItem item: mSteps){
            item.isSelected=false;
        }
        mSteps.get(currentStep).isSelected=true;
        listener.onStepSelect(mSteps.get(currentStep));
        notifyDataSetChanged();
    }
}
