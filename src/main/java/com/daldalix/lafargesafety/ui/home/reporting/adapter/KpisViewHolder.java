/*
 * Holds one KPI row. ButterKnife fills the name and value TextViews, and the constructor keeps the
 * root view in mItemView so KpisAdapter can attach its click listener to the whole row.
 */
package com.daldalix.lafargesafety.ui.home.reporting.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldalix.lafargesafety.R;

public class KpisViewHolder extends RecyclerView.ViewHolder {
    View mItemView;
    @BindView(R.id.kpis_name_tv)
    TextView kpiNameTv;
    @BindView(R.id.kpis_value_tv)
    TextView kpiValueTv;

    public KpisViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mItemView = itemView;
    }
}
