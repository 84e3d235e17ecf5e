/*
 * Holds one row of the pie-chart details list: a coloured dot, a category name, a report count and
 * points. ButterKnife binds the views from the chart_details_item ids when the holder is built.
 * The fields are public so PieChartDetailsRecyclerAdapter can style and fill them directly.
 */
package com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldalix.lafargesafety.R;

public class ChartDetailsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.category_name_tv)
    public TextView categoryNameTextView;

    @BindView(R.id.report_number_tv)
    public TextView reportNumberTextView;

    @BindView(R.id.report_points_tv)
    public TextView reportPointsTextView;

    @BindView(R.id.dot_tv)
    public TextView dotTv;
    public ChartDetailsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
