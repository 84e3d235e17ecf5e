/*
 * Holds a mentioned chip's name text and close icon. ButterKnife binds both fields from the
 * inflated row while the holder is constructed, so MentionedAdapter can use them on every bind.
 */
package com.daldalix.lafargesafety.ui.reports.createReport.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldalix.lafargesafety.R;

public class MentionedViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.mentioned_name_chip)
    TextView mentionedNameTv;

    @BindView(R.id.close_mentioned_iv)
    ImageView closeMentionedIv;

    public MentionedViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }
}
