/*
 * Holds the views of one drafts list row: the media image, the category, description and date
 * texts, the priority indicator, and a container with send, edit and delete buttons. The
 * constructor fills these fields from the row's view through ButterKnife. Because the binder
 * assigns the fields directly, they must not be private.
 */
package com.daldalix.lafargesafety.ui.home.reporting.drafts;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldalix.lafargesafety.R;
import com.joooonho.SelectableRoundedImageView;

public class DraftsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.report_media_iv)
    SelectableRoundedImageView reportMediaIv;
    @BindView(R.id.report_category_tv)
    TextView reportCategoryTv;
    @BindView(R.id.report_description_tv)
    TextView reportDescriptionTv;
    @BindView(R.id.report_date_tv)
    TextView reportDateTv;
    @BindView(R.id.report_priority_indicator)
    View priorityIndicator;
    @BindView(R.id.buttons_container)
    RelativeLayout buttonsContainer;
    @BindView(R.id.send_btn)
    TextView sendButton;
    @BindView(R.id.edit_btn)
    TextView editBtn;
    @BindView(R.id.delete_btn)
    TextView deleteBtn;



    public DraftsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
