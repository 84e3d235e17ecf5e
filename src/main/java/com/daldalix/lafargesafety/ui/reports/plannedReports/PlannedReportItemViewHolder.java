/*
 * Holds the views of one report row: thumbnail, category, description, date, a priority colour
 * strip and the clickable container. ButterKnife.bind in the constructor fills the fields, and the
 * adapter writes into them on each bind.
 */
package com.daldalix.lafargesafety.ui.reports.plannedReports;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.sectionedrecyclerview.SectionedViewHolder;
import com.daldalix.lafargesafety.R;
import com.joooonho.SelectableRoundedImageView;

public class PlannedReportItemViewHolder extends SectionedViewHolder {

    @BindView(R.id.report_media_iv)
    SelectableRoundedImageView reportMediaImageView;
    @BindView(R.id.report_category_tv)
    TextView reportCategoryTextView;
    @BindView(R.id.report_description_tv)
    TextView reportDescTextView;
    @BindView(R.id.report_date_tv)
    TextView reportDateTextView;
    @BindView(R.id.report_priority_indicator)
    View reportPriorityIndicator;
    @BindView(R.id.mainContainer)
    LinearLayout mainContainer;


    public PlannedReportItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Resets only the three text fields; the image and the priority strip are set afterwards by
     * the adapter's bind.
     */
    public void emptyViewHolder() {
        reportCategoryTextView.setText("");
        reportDescTextView.setText("");
        reportDateTextView.setText("");
    }
}
