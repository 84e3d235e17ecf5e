/*
 * Lists KPI rows, each showing a name and a localized value, and colours the row light blue when
 * its KPI is leading and white otherwise. A tap sends only the row's leading flag to
 * OnKpisClicked. setData swaps in a new list and redraws every row. The Context and LocalSettings
 * passed in are used only to choose the background colours.
 */
package com.daldalix.lafargesafety.ui.home.reporting.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.repositories.kpis.KpisItem;
import com.daldalix.lafargesafety.utils.LocalSettings;
import com.daldalix.lafargesafety.utils.Utils;

import java.util.ArrayList;

public class KpisAdapter extends RecyclerView.Adapter<KpisViewHolder> {

    private ArrayList<KpisItem> mCountryKpis;
    private OnKpisClicked mOnKpisClicked;

    private Context mContext;
    private LocalSettings mLocalSettings;


    public KpisAdapter(Context mContext, ArrayList<KpisItem> countryKpis, OnKpisClicked onKpisClicked, LocalSettings mLocalSettings) {
        mCountryKpis = countryKpis;
        mOnKpisClicked = onKpisClicked;
        this.mContext = mContext;
        this.mLocalSettings = mLocalSettings;

    }

    @NonNull
    @Override
    public KpisViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.kpis_item, parent, false);
        return new KpisViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull KpisViewHolder holder, final int position) {

        // Rows are filled only when the list has data. getItemCount already returns 0 otherwise,
        // so this is an extra guard.
        if(mCountryKpis != null && mCountryKpis.size() > 0) {

            holder.kpiNameTv.setText(mCountryKpis.get(holder.getAdapterPosition()).getName());

            // The precision value is unwrapped with doubleValue before formatting, so every item
            // needs a non-null one.
            holder.kpiValueTv.setText(Utils.localizeNumbers(null, mCountryKpis.get(position).getValuePrecision().doubleValue()));

            // The listener captures the bind-time position, so it reports the item that sat at
            // that position when the row was bound.
            holder.mItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tell listeners whether the clicked KPI is a leading one
                    mOnKpisClicked.onClick(mCountryKpis.get(position).isLeading());
                }
            });
            // Without a Context no colour resource can be read, so the row keeps whatever
            // background the recycled view had. Both language branches choose the same colour.
            if (mContext != null){


                if(mCountryKpis.get(holder.getAdapterPosition()).isLeading()){

                    if (mLocalSettings.getPrefLang().equals("ar")){
                        holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.lighter_blue)); //lighter_blue

                    }
                    else {

                        holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.lighter_blue)); //lighter_blue

                    }
                }else {

                    if (mLocalSettings.getPrefLang().equals("ar")){
                        holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    }
                    else {
                        holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    }
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        return mCountryKpis == null ? 0 : mCountryKpis.size();
    }

    /**
     * Stores the list reference as given, without copying it, and redraws all rows.
     */
    public void setData(ArrayList<KpisItem> countryKpis) {
        mCountryKpis = countryKpis;
        notifyDataSetChanged();
    }
}
