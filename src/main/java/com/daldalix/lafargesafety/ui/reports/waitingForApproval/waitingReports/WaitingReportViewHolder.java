/*
 * Holds the views of one waiting-report row. The constructor binds each annotated field by id
 * within the row's itemView, so an adapter can fill the public fields directly. Every id must
 * exist in the row layout for binding to succeed.
 */
package com.daldalix.lafargesafety.ui.reports.waitingForApproval.waitingReports;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldalix.lafargesafety.R;
import com.joooonho.SelectableRoundedImageView;

public class WaitingReportViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.report_category_tv) public TextView reportCategoryTv;
  @BindView(R.id.report_description_tv) public TextView reportDescriptionTv;
  @BindView(R.id.report_date_tv) public TextView reportDateTv;
  @BindView(R.id.report_media_iv) public SelectableRoundedImageView reportMediaIv;
  @BindView(R.id.reflection_photo_iv) public SelectableRoundedImageView reportMediaReflectionIv;
  @BindView(R.id.report_priority_indicator) public View priorityIndicator;

  public WaitingReportViewHolder(View itemView) {
    super(itemView);
    // Binding within itemView rather than an activity limits each lookup to this row's own views.
    ButterKnife.bind(this, itemView);
  }
}
