/*
 * Feeds a RecyclerView with Notification rows. onCreateViewHolder inflates item_notification, and
 * onBindViewHolder paints each row from mNotifications: background by read state, icon by type
 * string, body text, formatted time and the first media image. It also attaches a click listener
 * that passes the item to the OnNotificationItemClicked callback. setData adds to that same list
 * and redraws every row, so the list given to the constructor is the one that is changed.
 */
package com.daldalix.lafargesafety.ui.notifications.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.repositories.notifications.Notification;
import com.daldalix.lafargesafety.utils.Utils;

import java.util.ArrayList;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsViewHolder> {

    private Context mContext;
    public ArrayList<Notification> mNotifications;
    private OnNotificationItemClicked mOnNotificationItemClicked;
    private NotificationsViewHolder mHolder;

    /**
     * Keeps the caller's list reference as given. A null list is allowed and counts as zero rows
     * until setData supplies one.
     */
    public NotificationsAdapter(Context mContext, ArrayList<Notification> mNotifications, OnNotificationItemClicked onNotificationItemClicked) {
        this.mContext = mContext;
        this.mNotifications = mNotifications;
        this.mOnNotificationItemClicked = onNotificationItemClicked;
    }

    @Override
    @NonNull
    public NotificationsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NotificationsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final NotificationsViewHolder holder, int position) {
        mHolder = holder;
        // Rows are recycled, so both branches must set the background; without the read branch a
        // reused row could keep the unread colour from an earlier item.
        if(mNotifications.get(position).isRead()){
            holder.itemView.setBackgroundResource(R.color.white);
        }else {
            holder.itemView.setBackgroundResource(R.color.unread_notification_bg);
        }

        // Picks the row icon from the type string. Several types share done_icon, and any type not
        // listed here falls to ic_custom. getType() must not be null, because a switch on a null
        // String throws NullPointerException.
        switch (mNotifications.get(position).getType()){
            case "ReceiveReport":
            case "ReceiveEscalation":
                holder.readIndicatorIv.setImageResource(R.drawable.slove_action_taker);
                break;
            case "Verify":
                holder.readIndicatorIv.setImageResource(R.drawable.done_icon);
                break;
            case "Consequence":
                holder.readIndicatorIv.setImageResource(R.drawable.ic_deduction);
                break;
            case "DelegatedReport":
                holder.readIndicatorIv.setImageResource(R.drawable.reassign);
                break;
            case "ReceiveFixedReportNotification":
                holder.readIndicatorIv.setImageResource(R.drawable.done_icon);
                break;
            case "MentionNotification":
                holder.readIndicatorIv.setImageResource(R.drawable.ic_receive_report);
                break;

            case "RejectReportSolveNotification":
                holder.readIndicatorIv.setImageResource(R.drawable.reopen);
                break;

            case "MedicalTestCompleted":
                holder.readIndicatorIv.setImageResource(R.drawable.ic_medical_test);
                break;

            case "ReceiveAcceptedEditProfileRequest":
                holder.readIndicatorIv.setImageResource(R.drawable.done_icon);
                break;
            case "CourseCompleted":
                holder.readIndicatorIv.setImageResource(R.drawable.done_icon);
                break;
            default:
                holder.readIndicatorIv.setImageResource(R.drawable.ic_custom);
        }
        holder.notificationTitleTv.setText(mNotifications.get(position).getBody());

        holder.notificationTimeTv.setText(Utils.getDateTimeString(mNotifications.get(position).getDate().intValue()));

        // Only the first media entry is shown. Clearing the image in the else branch stops a
        // recycled row from showing a photo left from another notification.
        if (!mNotifications.get(position).getMedia().isEmpty()) {
            Glide.with(mContext).load(mNotifications.get(position).getMedia().get(0)).into(holder.notificationPhotoIv);
        } else {
            holder.notificationPhotoIv.setImageDrawable(null);
        }

        // Each bind sets a new listener, replacing the one from the row's previous item. The
        // listener reads holder.getAdapterPosition() at click time instead of the bound position,
        // so a click still reaches the right item after earlier rows are inserted or removed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION means the row no longer maps to an item, for example while it is
                // being removed, so there is nothing to report.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // Only "Course" and "MessageNotification" rows are switched to the read background
                // here on tap; this listener leaves the colour of other types as it is.
                if (mNotifications.get(holder.getAdapterPosition()).getType().equals("Course") || mNotifications.get(holder.getAdapterPosition()).getType().equals("MessageNotification")){
                    holder.itemView.setBackgroundResource(R.color.white);
                }

                mOnNotificationItemClicked.onClick(mNotifications.get(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // With a null list the adapter reports zero rows instead of throwing.
        return mNotifications == null ? 0 : mNotifications.size();
    }

    /**
     * Adds to an existing list instead of replacing it: a list of 10 plus 5 new items gives 15
     * rows. notifyDataSetChanged then rebinds all of them.
     */
    public void setData(ArrayList<Notification> notificationArray){
        if (mNotifications != null){
            mNotifications.addAll(notificationArray);
        }else{
            mNotifications = notificationArray;
        }
        notifyDataSetChanged();
    }
}
