/*
 * Holder for one mentioned-user row. Its constructor lets Butter Knife fill mentionedNmeTv from
 * the item view so MentionedAdapter can set the name on it.
 */
package com.daldalix.lafargesafety.ui.reports.doneReports.doneReportDetails.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldalix.lafargesafety.R;

public class MentionedViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.mentioned_name_tv)
    TextView mentionedNmeTv;

    public MentionedViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
