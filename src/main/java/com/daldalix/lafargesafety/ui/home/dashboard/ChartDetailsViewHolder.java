/*
 * Holds the four text views of one pie chart detail row, bound from itemView once at construction,
 * so the adapter only sets their contents when a recycled row is rebound.
 */
package com.daldalix.lafargesafety.ui.home.dashboard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldalix.lafargesafety.R;

public class ChartDetailsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.category_name_tv)
    TextView categoryNameTextView;
    @BindView(R.id.report_number_tv)
    TextView reportNumberTextView;
    @BindView(R.id.report_points_tv)
    TextView reportPointsTextView;
    @BindView(R.id.dot_tv)
    TextView dotTv;

    public ChartDetailsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
