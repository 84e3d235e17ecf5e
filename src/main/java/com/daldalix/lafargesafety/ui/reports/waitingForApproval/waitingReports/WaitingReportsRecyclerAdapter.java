/*
 * Shows a list of WaitingReport items in a RecyclerView, drawing each one with the done-report row
 * layout and holder. onCreateViewHolder inflates a row. onBindViewHolder loads the first media and
 * first proof-media URLs with Glide, fills in name, body and a localized date, colours a priority
 * strip, and wires a click that sends the report id to the OnReportItemClicked callback. The list
 * is shared with the caller: setData refills that same list in place when one exists, and getData
 * returns it.
 */
package com.daldalix.lafargesafety.ui.reports.waitingForApproval.waitingReports;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.repositories.supervisor.WaitingReport;
import com.daldalix.lafargesafety.ui.reports.doneReports.doneReports.DoneReportViewHolder;
import com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard.OnReportItemClicked;
import com.daldalix.lafargesafety.utils.Utils;

import java.util.ArrayList;

public class WaitingReportsRecyclerAdapter extends RecyclerView.Adapter<DoneReportViewHolder> {

  /**
   * Held by reference, so setData's clear-and-add also changes the list the caller passed in; it
   * is null only if the constructor got null.
   */
  private ArrayList<WaitingReport> mReports;
  private Context mContext;

  private OnReportItemClicked mOnReportItemClicked;

  public WaitingReportsRecyclerAdapter(ArrayList<WaitingReport> reports, Context context, OnReportItemClicked onReportItemClicked) {
    mReports = reports;
    mContext = context;
    mOnReportItemClicked = onReportItemClicked;
  }

  @NonNull
  @Override
  public DoneReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new DoneReportViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.done_reports_item, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull final DoneReportViewHolder holder, final int position) {

    // The load runs only when the first media entry exists and has a non-empty URL. getMedia()
    // itself must not return null, because isEmpty() is called on it directly.
    if (!mReports.get(position).getMedia().isEmpty() && mReports.get(position).getMedia().get(0) != null &&
        mReports.get(position).getMedia().get(0).getUrl() != null && !mReports.get(position).getMedia().get(0).getUrl().isEmpty()) {

      Glide.with(mContext)
          .load(mReports.get(position).getMedia().get(0).getUrl())
          .apply(
              new RequestOptions()
                  .placeholder(R.drawable.placeholder_item)
                  .error(R.drawable.placeholder_item))
          .into(holder.reportMediaReflectionIv);
    } else {
      // Rows are recycled, so the pending Glide request is cancelled and the image blanked;
      // otherwise an earlier row's picture could show or arrive late here.
      Glide.with(mContext).clear(holder.reportMediaReflectionIv);
      holder.reportMediaReflectionIv.setImageDrawable(null);
    }

    if (!mReports.get(position).getMediaProof().isEmpty() && mReports.get(position).getMediaProof().get(0) != null &&
        mReports.get(position).getMediaProof().get(0).getUrl() != null && !mReports.get(position).getMediaProof().get(0).getUrl().isEmpty()) {

      // The proof image goes into reportMediaIv, while the first media image went into the
      // reflection view above.
      Glide.with(mContext)
          .load(mReports.get(position).getMediaProof().get(0).getUrl())
          .apply(
              new RequestOptions()
                  .placeholder(R.drawable.placeholder_item)
                  .error(R.drawable.placeholder_item))
          .into(holder.reportMediaIv);
    } else {
      Glide.with(mContext).clear(holder.reportMediaIv);
      holder.reportMediaIv.setImageDrawable(null);
    }

    holder.reportCategoryTv.setText(mReports.get(position).getName());
    holder.reportDescriptionTv.setText(mReports.get(position).getBody());
    // The date text follows the language stored in local settings, read fresh on every bind.
    holder.reportDateTv.setText(Utils.getFullDateString(mReports.get(position).getDate(), Injector.provideLocalSettings(mContext).getLang()));

    int priority = mReports.get(position).getPriority();

    // Only 0, 1 and 2 set a colour. Any other value, such as 3, leaves whatever background the
    // recycled row last had.
    if (priority == 0) {
      holder.priorityIndicator.setBackgroundColor(mContext.getResources().getColor(R.color.report_priority_low));
    } else if (priority == 1) {
      holder.priorityIndicator.setBackgroundColor(mContext.getResources().getColor(R.color.report_priority_normal));
    } else if (priority == 2) {
      holder.priorityIndicator.setBackgroundColor(mContext.getResources().getColor(R.color.report_priority_high));
    }

    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The position is read at click time because rows can move after binding. NO_POSITION
        // means the holder is being removed or the data is being refreshed, so the click is
        // dropped.
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) {
          return;
        }
        // The callback receives the report's id, not the row index.
        mOnReportItemClicked.onClick(mReports.get(adapterPosition).getReportId());
      }
    });
  }

  @Override
  public int getItemCount() {
    // A null list shows zero rows instead of throwing.
    return mReports == null ? 0 : mReports.size();
  }

  public void setData(ArrayList<WaitingReport> array) {
    // The existing list is emptied and refilled, so the caller's original instance stays the
    // backing store. If array is that same instance, clear() empties it first and no rows remain.
    if (mReports != null) {
      mReports.clear();
      mReports.addAll(array);
    } else {
      mReports = array;
    }
    // There is no per-item diff; every visible row is rebound.
    notifyDataSetChanged();
  }

  public ArrayList<WaitingReport> getData() {
    return mReports;
  }
}
