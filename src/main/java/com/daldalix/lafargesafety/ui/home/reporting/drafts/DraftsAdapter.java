/*
 * Binds a list of draft Report objects to rows of the report_drafts_item layout, showing a
 * thumbnail from the first media URI, the category name, the body, a localized date and a priority
 * color. Tapping a row reveals its action buttons. The send, edit and delete buttons each pass the
 * button's view id, the current Report and its adapter position to the one OnDraftsItemClicked
 * callback given at construction. A null list gives zero rows, and setData swaps the whole list
 * and redraws every row.
 */
package com.daldalix.lafargesafety.ui.home.reporting.drafts;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.database.Report;
import com.daldalix.lafargesafety.utils.Utils;

import java.util.List;

public class DraftsAdapter extends RecyclerView.Adapter<DraftsViewHolder> {

    /**
     * The list is held by reference, not copied, so a caller that removes items from the same list
     * must send the matching notify call itself.
     */
    private List<Report> mReports;
    private Context mContext;
    /**
     * Receives every button click; the view id tells the receiver which button was pressed.
     */
    private OnDraftsItemClicked mOnDraftsItemClicked;


    public DraftsAdapter(List<Report> data, Context context, OnDraftsItemClicked onDraftsItemClicked) {
        mReports = data;
        mContext = context;
        mOnDraftsItemClicked = onDraftsItemClicked;
    }

    @NonNull
    @Override
    public DraftsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DraftsViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.report_drafts_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final DraftsViewHolder holder, final int position) {

        // A thumbnail is loaded only when the media URI list is non-empty, and it comes from the
        // first entry. Otherwise any pending Glide load on this recycled view is cleared before
        // the placeholder is set, so an earlier row's image cannot arrive late and replace it.
        if (mReports != null && mReports.get(position) != null &&
                mReports.get(position).getMediaUri() != null && !mReports.get(position).getMediaUri().isEmpty()) {
            Glide.with(mContext)
                    .load(Uri.parse(mReports.get(position).getMediaUri().get(0)))
                    .into(holder.reportMediaIv);
        } else {
            Glide.with(mContext).clear(holder.reportMediaIv);
            holder.reportMediaIv.setImageResource(R.drawable.placeholder_item);
        }

        holder.reportCategoryTv.setText(mReports.get(position).getCategoryName());
        holder.reportDescriptionTv.setText(mReports.get(position).getBody());
        // The date is formatted in the language stored in local settings.
        holder.reportDateTv.setText(Utils.getFullDateString(mReports.get(position).getReportDate(), Injector.provideLocalSettings(mContext).getLang()));

        // priority: 0 low, 1 normal, 2 high
        int priority = mReports.get(position).getPriority();
        // A value outside 0 to 2 sets no color.
        if(priority == 0)
            holder.priorityIndicator.setBackgroundColor(mContext.getResources().getColor(R.color.report_priority_low));
        else if (priority == 1)
            holder.priorityIndicator.setBackgroundColor(mContext.getResources().getColor(R.color.report_priority_normal));
        else if (priority == 2)
            holder.priorityIndicator.setBackgroundColor(mContext.getResources().getColor(R.color.report_priority_high));

        // Each bind collapses the buttons, so a recycled row never shows another row's opened
        // buttons; the row click only opens them and never closes them.
        holder.buttonsContainer.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.buttonsContainer.getVisibility() == View.GONE)
                    holder.buttonsContainer.setVisibility(View.VISIBLE);
            }
        });

        //click on send
        holder.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens rather than taken from the bound
                // position. NO_POSITION means the row was removed or is being laid out again, so
                // the click is ignored instead of reporting a stale item.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                mOnDraftsItemClicked.onCLick(holder.sendButton.getId(), mReports.get(holder.getAdapterPosition()), holder.getAdapterPosition());
            }
        });

        //click on edit
        holder.editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                mOnDraftsItemClicked.onCLick(holder.editBtn.getId(), mReports.get(holder.getAdapterPosition()), holder.getAdapterPosition());
            }
        });

        //click on delete
        holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                mOnDraftsItemClicked.onCLick(holder.deleteBtn.getId(), mReports.get(holder.getAdapterPosition()), holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mReports == null ? 0 : mReports.size();
    }

    /**
     * Replaces the list and redraws every row, since no finer change information is given.
     */
    public void setData(List<Report> data) {
        mReports = data;
        notifyDataSetChanged();
    }
}
