/*
 * Shows a list of locations, each row giving a name, a distance and a nested list of phone
 * numbers. Each bind builds a fresh phone adapter for the row's numbers and passes the click
 * listener to it, so a tapped number is reported through OnEmergencyItemClicked. setData swaps the
 * whole location list and redraws.
 */
package com.daldalix.lafargesafety.ui.home.emergency.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.repositories.area.Location;

import java.util.ArrayList;

public class EmergencyAdapter extends RecyclerView.Adapter<EmergencyViewHolder> {
    private ArrayList<Location> mLocations;
    private ArrayList<String> phones = new ArrayList<>();
    private OnEmergencyItemClicked mOnEmergencyItemClicked;
    private RecyclerView.LayoutManager mLayoutManager;
    private Context mContext;
    private EmergencyPhonesAdapter mPhonesAdapter;

    public EmergencyAdapter(Context context, ArrayList<Location> locations, OnEmergencyItemClicked onEmergencyItemClicked) {
        mLocations = locations;
        mOnEmergencyItemClicked = onEmergencyItemClicked;
        this.mContext = context;
        mLayoutManager = new LinearLayoutManager(context);
    }

    @NonNull
    @Override
    public EmergencyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EmergencyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_emergency, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EmergencyViewHolder holder, int position) {


        // The row's location is looked up by holder.getAdapterPosition() rather than by the
        // position parameter, and the next three lookups use the same index.
        holder.locationNameTv.setText(mLocations.get(holder.getAdapterPosition()).getName());
        // The distance is formatted through the km string resource, with the location's distance
        // as its argument.
        holder.locationDistanceTv.setText(mContext.getString(R.string.km, mLocations.get(holder.getAdapterPosition()).getDistance()));
        // A new list is built on each bind and filled with the location's phones, so the nested
        // adapter does not share the location's own list object.
        phones = new ArrayList<>();
        phones.addAll(mLocations.get(holder.getAdapterPosition()).getPhones());
        mPhonesAdapter = new EmergencyPhonesAdapter(null, mOnEmergencyItemClicked);
        mPhonesAdapter.setData(phones);
        // The nested list gets its layout manager, and has nested scrolling switched off, only the
        // first time; a recycled holder keeps the one it already has.
        if (holder.locationNumbersRv.getLayoutManager() == null) {
            holder.locationNumbersRv.setLayoutManager(new LinearLayoutManager(mContext));
            holder.locationNumbersRv.setNestedScrollingEnabled(false);
        }
        holder.locationNumbersRv.setAdapter(mPhonesAdapter);
    }


    @Override
    public int getItemCount() {
        return mLocations == null ? 0 : mLocations.size();
    }

    public void setData(ArrayList<Location> locations) {
        mLocations = locations;
        notifyDataSetChanged();
    }
}
