/*
 * Holds the single step-name text view of a step row, bound by ButterKnife when the holder is
 * built.
 */
package com.daldalix.lafargesafety.ui.inspection.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldalix.lafargesafety.R;

public class InspectionStepsViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.stepNameTV)
    TextView stepNameTV;

    public InspectionStepsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
