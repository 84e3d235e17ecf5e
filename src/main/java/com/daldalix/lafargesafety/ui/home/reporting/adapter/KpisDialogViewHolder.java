/*
 * Holds the name, description and value TextViews of one KPI dialog row. ButterKnife.bind fills
 * them from the inflated layout, and KpisDialogAdapter writes to them on each bind.
 */
package com.daldalix.lafargesafety.ui.home.reporting.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldalix.lafargesafety.R;

public class KpisDialogViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.kpi_name_tv)
    TextView kpiNameTv;
    @BindView(R.id.kpi_description_tv)
    TextView kpiDescriptionTv;
    @BindView(R.id.kpi_value_tv)
    TextView kpiValueTv;

    public KpisDialogViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
