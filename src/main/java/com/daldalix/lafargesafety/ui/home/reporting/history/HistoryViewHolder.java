/*
 * Holds the views of one report history row, bound when the holder is created, so the adapter can
 * fill them directly while binding.
 */
package com.daldalix.lafargesafety.ui.home.reporting.history;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldalix.lafargesafety.R;
import com.joooonho.SelectableRoundedImageView;

public class HistoryViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.report_media_iv)
    public SelectableRoundedImageView reportMediaIv;
    @BindView(R.id.report_category_tv)
    public TextView reportCategoryTv;
    @BindView(R.id.report_description_tv)
    public TextView reportDescriptionTv;
    @BindView(R.id.report_date_tv)
    public TextView reportDateTv;
    @BindView(R.id.report_priority_indicator)
    public View priorityIndicator;

    private View mItemView;

    public HistoryViewHolder(View itemView) {
        super(itemView);


        mItemView = itemView;

        // Binding has to happen in the constructor, before the adapter reads these public fields.
        ButterKnife.bind(this, itemView);

    }

}
