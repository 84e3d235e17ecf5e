/*
 * Holds the date label of one section header row in the planned-reports list; the constructor's
 * ButterKnife.bind fills dateTextView, and the adapter clears it and then sets it.
 */
package com.daldalix.lafargesafety.ui.reports.plannedReports;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.sectionedrecyclerview.SectionedViewHolder;
import com.daldalix.lafargesafety.R;

public class PlannedReportHeaderViewHolder extends SectionedViewHolder {

    @BindView(R.id.dateTextView)
    TextView dateTextView;

    public PlannedReportHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Clears the date so a recycled header never shows an earlier section's date before the
     * adapter writes the new one.
     */
    public void emptyViewHolder() {
        dateTextView.setText("");
    }
}
