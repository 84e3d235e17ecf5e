/*
 * Holds the views of one location row: its name text, its distance text and the nested list of
 * phone numbers, all filled in by ButterKnife.bind when the holder is created.
 */
package com.daldalix.lafargesafety.ui.home.emergency.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldalix.lafargesafety.R;

public class EmergencyViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.location_name_tv)
    TextView locationNameTv;

    @BindView(R.id.location_numbers_rv)
    RecyclerView locationNumbersRv;

    @BindView(R.id.location_distance_tv)
    TextView locationDistanceTv;

    public EmergencyViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }
}
