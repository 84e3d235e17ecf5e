/*
 * Holds the views of one category cell for CategoriesAdapter. ButterKnife.bind fills each
 * @BindView field from the inflated item layout, and the adapter reads and updates those fields
 * directly when binding.
 */
package com.daldalix.lafargesafety.ui.home.reporting.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldalix.lafargesafety.R;
import com.joooonho.SelectableRoundedImageView;

public class CategoriesViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.category_item_view)
    RelativeLayout categoryView;
    @BindView(R.id.category_icon_iv)
    SelectableRoundedImageView categoryIconIv;
    @BindView(R.id.category_hint_tv)
    TextView categoryHintTv;
    @BindView(R.id.camera_icon_iv)
    ImageView cameraIconIv;

    @BindView(R.id.disableView)
    View disableView;

    public CategoriesViewHolder(View itemView) {
        super(itemView);
        // Throws if any of the five required ids is missing from the item layout.
        ButterKnife.bind(this, itemView);
    }
}
