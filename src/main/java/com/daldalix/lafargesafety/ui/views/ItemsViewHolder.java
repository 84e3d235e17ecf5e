/*
 * Holds one row's name TextView and its clickable container, bound once per holder so ItemsAdapter
 * can reuse them on every bind.
 */
package com.daldalix.lafargesafety.ui.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldalix.lafargesafety.R;

public class ItemsViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.identifier_tv)
    TextView identifierTv;

    @BindView(R.id.item_view)
    ViewGroup item;


    public ItemsViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

    }
}
