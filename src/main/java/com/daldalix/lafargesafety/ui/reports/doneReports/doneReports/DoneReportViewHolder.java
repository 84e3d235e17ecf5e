/*
 * Holds the views of one done-report row: two rounded images, category, description and date
 * texts, and a priority strip. Butter Knife fills all six fields in the constructor, and
 * DoneReportsRecyclerAdapter writes into them on each bind.
 */
package com.daldalix.lafargesafety.ui.reports.doneReports.doneReports;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldalix.lafargesafety.R;
import com.joooonho.SelectableRoundedImageView;

public class DoneReportViewHolder extends RecyclerView.ViewHolder {

    /**
     * Receives the report's first media image.
     */
    @BindView(R.id.reflection_photo_iv)
    public SelectableRoundedImageView reportMediaReflectionIv;
    /**
     * Receives the report's first proof media image.
     */
    @BindView(R.id.report_media_iv)
    public SelectableRoundedImageView reportMediaIv;
    @BindView(R.id.report_category_tv)
    public TextView reportCategoryTv;
    @BindView(R.id.report_description_tv)
    public TextView reportDescriptionTv;
    @BindView(R.id.report_date_tv)
    public TextView reportDateTv;
    /**
     * A plain View whose background colour the adapter sets from the report priority.
     */
    @BindView(R.id.report_priority_indicator)
    public View priorityIndicator;

    public DoneReportViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
