/*
 * Shows a fixed list of KPIs, each row with a name, a description and a localized value, and
 * handles no clicks. The list is given once to the constructor, and no method replaces it.
 */
package com.daldalix.lafargesafety.ui.home.reporting.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.repositories.kpis.KpisItem;
import com.daldalix.lafargesafety.utils.Utils;

import java.util.ArrayList;

public class KpisDialogAdapter extends RecyclerView.Adapter<KpisDialogViewHolder> {

    private ArrayList<KpisItem> mCountryKpis;

    public KpisDialogAdapter(ArrayList<KpisItem> countryKpis) {
        mCountryKpis = countryKpis;
    }

    @NonNull
    @Override
    public KpisDialogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.kpis_dialog_item, parent, false);
        return new KpisDialogViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull KpisDialogViewHolder holder, int position) {
        // Each item needs a non-null precision value, because it is unwrapped with doubleValue
        // before formatting.
        holder.kpiNameTv.setText(mCountryKpis.get(position).getName());
        holder.kpiDescriptionTv.setText(mCountryKpis.get(position).getDescription());

        holder.kpiValueTv.setText(Utils.localizeNumbers(null, mCountryKpis.get(position).getValuePrecision().doubleValue()));


    }

    @Override
    public int getItemCount() {
        // A null list yields no rows, so onBindViewHolder is never reached without data.
        return mCountryKpis == null ? 0 : mCountryKpis.size();
    }
}
