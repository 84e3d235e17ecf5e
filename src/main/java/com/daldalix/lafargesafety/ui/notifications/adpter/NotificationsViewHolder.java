/*
 * Holds the child views of one notification row. They are looked up by id when the row is created,
 * so the adapter can fill them on every bind without searching again.
 */
package com.daldalix.lafargesafety.ui.notifications.adpter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldalix.lafargesafety.R;
import com.joooonho.SelectableRoundedImageView;

public class NotificationsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.notification_item_container)
    RelativeLayout parentContainer;

    @BindView(R.id.read_indicator_iv)
    ImageView readIndicatorIv;

    @BindView(R.id.notification_title_tv)
    TextView notificationTitleTv;

    @BindView(R.id.notification_time_tv)
    TextView notificationTimeTv;

    @BindView(R.id.notification_photo_iv)
    SelectableRoundedImageView notificationPhotoIv;

    public NotificationsViewHolder(View itemView) {
        super(itemView);
        // Fills the five annotated fields from itemView; it throws if any of those ids is missing
        // from the row layout.
        ButterKnife.bind(this, itemView);
    }
}
