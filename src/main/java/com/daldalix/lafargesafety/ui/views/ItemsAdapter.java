/*
 * Shows each Item's name as a row and turns a tap into two callbacks: first close the owning
 * dialog, then hand the tapped item and the dialog type to the OnItemSelected listener. The list
 * is held as passed in, and getItemCount treats null as an empty list.
 */
package com.daldalix.lafargesafety.ui.views;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldalix.lafargesafety.R;

import java.util.List;

public class ItemsAdapter extends RecyclerView.Adapter<ItemsViewHolder> {

    private List<? extends Item> mData;
    private OnItemSelected mOnItemSelected;
    private int mDialogType;
    private OnDialogDismissed mOnDialogDismissed;


    public ItemsAdapter(OnItemSelected onItemSelected, List<? extends Item> data, int dialogType,
                        OnDialogDismissed onDialogDismissed) {
        this.mOnItemSelected = onItemSelected;
        this.mData = data;
        mDialogType = dialogType;
        mOnDialogDismissed = onDialogDismissed;
    }

    @NonNull
    @Override
    public ItemsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.selectable_item, parent,
                false);
        return new ItemsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemsViewHolder holder, int position) {
        final String name = mData.get(position).getItemName();
        holder.identifierTv.setText(name);

        // The position is read at click time through getAdapterPosition rather than taken from the
        // bind, so it matches the current data; NO_POSITION, seen while a row is being removed or
        // the data changes, is ignored.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // Dismissal runs before setItem, and either callback may be null and is then
                // skipped.
                if (mOnDialogDismissed != null)
                    mOnDialogDismissed.dismissDialog();
                if (mOnItemSelected != null)
                    mOnItemSelected.setItem(mData.get(holder.getAdapterPosition()), mDialogType);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Implemented by both dialog fragments so a tapped row can close the dialog that owns it.
     */
    public interface OnDialogDismissed {
        public void dismissDialog();
    }
}
