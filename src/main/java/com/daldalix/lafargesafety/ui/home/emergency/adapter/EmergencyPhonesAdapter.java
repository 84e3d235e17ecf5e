/*
 * Lists phone numbers as text rows and reports a tapped number through OnEmergencyItemClicked. The
 * list may start as null, which gives zero rows until setData supplies one. setData replaces the
 * list and redraws every row. Each holder's text view is bound by ButterKnife when the holder is
 * built.
 */
package com.daldalix.lafargesafety.ui.home.emergency.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldalix.lafargesafety.R;

import java.util.ArrayList;

public class EmergencyPhonesAdapter extends RecyclerView.Adapter<EmergencyPhonesAdapter.EmergencyPhonesViewHolder> {
    private ArrayList<String> mPhones;
    private OnEmergencyItemClicked mOnEmergencyItemClicked;

    public EmergencyPhonesAdapter(ArrayList<String> phones, OnEmergencyItemClicked onEmergencyItemClicked) {
        mPhones = phones;
        notifyDataSetChanged();
        mOnEmergencyItemClicked = onEmergencyItemClicked;
    }

    @NonNull
    @Override
    public EmergencyPhonesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EmergencyPhonesViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_emergency_phone, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EmergencyPhonesViewHolder emergencyPhonesViewHolder, int position) {
        emergencyPhonesViewHolder.locationNumberTv.setText(mPhones.get(emergencyPhonesViewHolder.getAdapterPosition()));

        // A new listener is set on every bind. At click time it re-reads the holder's current
        // adapter position, so the number reported matches the row as it is then, not as it was
        // when bound.
        emergencyPhonesViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnEmergencyItemClicked.onClick(mPhones.get(emergencyPhonesViewHolder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which covers a constructor call given null.
        return mPhones == null ? 0 : mPhones.size();
    }

    public void setData(ArrayList<String> phones) {
        mPhones = phones;
        notifyDataSetChanged();
    }

    public class EmergencyPhonesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.location_number_tv)
        TextView locationNumberTv;

        public EmergencyPhonesViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
