/*
 * Feeds a RecyclerView laid out as a three-column grid of report categories, one ReportCategory
 * per cell. The constructor and setData count how many padding cells would complete the last row,
 * and onCreateViewHolder uses that count to split the parent's height evenly across the rows.
 * onBindViewHolder chooses the icon source, whether the camera icon and the disabled overlay show,
 * and which outer corners are rounded, with the en and ar layouts mirrored. A tap on a cell or on
 * its camera icon is passed to the OnCategoriesItemClicked callback with the category at the
 * holder's current position.
 */
package com.daldalix.lafargesafety.ui.home.reporting.adapter;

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
import com.daldalix.lafargesafety.repositories.home.ReportCategory;

import java.util.ArrayList;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesViewHolder> {

    private ArrayList<ReportCategory> mCategories;
    private OnCategoriesItemClicked mOnCategoriesItemClicked;
    /**
     * Number of extra cells needed to round the item count up to a multiple of three. It only
     * feeds the row-height calculation; getItemCount never includes these cells, so they are never
     * bound.
     */
    private int emptyCellsNo =0;
    private Context mContext;
    /**
     * Read each time a bogapp cell is bound to decide whether its disabled overlay shows. A change
     * reaches only cells bound afterwards, so visible cells need a rebind (setData triggers one)
     * to reflect it.
     */
    public Boolean userHasEmail = true ;


    public CategoriesAdapter(Context context, ArrayList<ReportCategory> categories, OnCategoriesItemClicked onCategoriesItemClicked) {
        mCategories = categories;
        mOnCategoriesItemClicked = onCategoriesItemClicked;
        mContext = context;


        // Determine number of empty cells
        if (mCategories != null && mCategories.size() > 0) { // data exist
            // Counts up to the next multiple of three. For example, 7 categories give 2 empty
            // cells (9 in total) and 9 give 0. A null or empty list leaves the count at 0.
            while ((mCategories.size() + emptyCellsNo) % 3 != 0) {
                emptyCellsNo++;
            }

        }


    }

    @NonNull
    @Override
    public CategoriesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.report_category_item, parent, false);
        // split the parent height evenly among the rows of a 3-column grid
        int itemHeight = parent.getHeight() / ((mCategories.size() + emptyCellsNo) / 3);
        // This runs only when the list is non-empty, because getItemCount is 0 otherwise, so the
        // row count is at least 1. For example, a 900px parent with 7 categories has (7+2)/3 = 3
        // rows, giving 300px per cell. The parent must already be measured, or getHeight returns
        // 0.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, itemHeight);
        lp.setMargins(0, 0, 0, 0);
        v.setLayoutParams(lp);


        return new CategoriesViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final CategoriesViewHolder holder, final int position) {

        // Hides the camera shortcut for VPC categories and for types 4, 5, 6 and 7, and shows it
        // for every other category. Both branches set visibility explicitly because holders are
        // recycled.
        if( mCategories.get(position).isVpc() ||
                mCategories.get(position).getType() == 4 || mCategories.get(position).getType() == 6


                || mCategories.get(position).getType() == 5 || mCategories.get(position).getType() == 7  )
        {
            holder.cameraIconIv.setVisibility(View.GONE);

        }
        else
        {
            holder.cameraIconIv.setVisibility(View.VISIBLE);

        }


        // Only the en and ar branches set corner radii, and the language is read on every bind. A
        // 14dp radius goes on the grid's outer corners, with ar mirroring en left to right. Order
        // matters: positions 0 and 2 are tested before the last-row checks, so with exactly 3
        // categories position 0 takes the first-row rounding. For 9 categories in en, positions 0,
        // 2, 6 and 8 get a rounded corner.
        if (Injector.provideLocalSettings(mContext).getLang().equals("en")) {
            // Left
            if (position == 0) { // First position
                holder.categoryIconIv.setCornerRadiiDP(14, 0, 0, 0);
            } else if (position == 2) { // Last position in first row
                holder.categoryIconIv.setCornerRadiiDP(0, 14, 0, 0);

            } else if (position == mCategories.size() - 3) { // First position in last row
                if (mCategories.size() % 3 == 0) {
                    holder.categoryIconIv.setCornerRadiiDP(0, 0, 14, 0);
                } else if (mCategories.size() % 3 == 1 || mCategories.size() % 3 == 2) {
                    holder.categoryIconIv.setCornerRadiiDP(0, 0, 0, 14);
                }
            } else if (position == mCategories.size() - 1) { // Last position in last row
                if (mCategories.size() % 3 == 0 || mCategories.size() % 3 == 2) {
                    holder.categoryIconIv.setCornerRadiiDP(0, 0, 0, 14);
                } else if (mCategories.size() % 3 == 1) {
                    holder.categoryIconIv.setCornerRadiiDP(0, 0, 14, 0);
                }
            } else if (position == mCategories.size() - 2) { // 2nd postion in last row
                if (mCategories.size() % 3 == 2) {
                    holder.categoryIconIv.setCornerRadiiDP(0, 0, 14, 0);
                }
            } else {
                holder.categoryIconIv.setCornerRadiiDP(0, 0, 0, 0);
            }
        } else if (Injector.provideLocalSettings(mContext).getLang().equals("ar")) {
            // Right
            if (position == 0) { // First position
                holder.categoryIconIv.setCornerRadiiDP(0, 14, 0, 0);
            } else if (position == 2) { // Last position in first row
                holder.categoryIconIv.setCornerRadiiDP(14, 0, 0, 0);
            } else if (position == mCategories.size() - 3) { // First position in last row
                if (mCategories.size() % 3 == 0) {
                    holder.categoryIconIv.setCornerRadiiDP(0, 0, 0, 14);
                } else if (mCategories.size() % 3 == 1 || mCategories.size() % 3 == 2) {
                    holder.categoryIconIv.setCornerRadiiDP(0, 0, 14, 0);
                }
            } else if (position == mCategories.size() - 1) { // Last position in last row
                if (mCategories.size() % 3 == 0 || mCategories.size() % 3 == 2) {
                    holder.categoryIconIv.setCornerRadiiDP(0, 0, 14, 0);
                } else if (mCategories.size() % 3 == 1) {
                    holder.categoryIconIv.setCornerRadiiDP(0, 0, 0, 14);
                } else {
                    holder.categoryIconIv.setCornerRadiiDP(0, 0, 14, 14);
                }
            } else if (position == mCategories.size() - 2) { // 2nd postion in last row
                if (mCategories.size() % 3 == 2) {
                    holder.categoryIconIv.setCornerRadiiDP(0, 0, 0, 14);
                }
            } else {
                holder.categoryIconIv.setCornerRadiiDP(0, 0, 0, 0);
            }
        }

      holder.categoryHintTv.setText(mCategories.get(position).getName());

        // Three icon keys map to bundled drawables. Any other non-null icon string is given to
        // Glide as the load source, and a null icon shows the placeholder. The placeholder also
        // appears while loading and when a load fails.
        if (mCategories.get(position) != null && "inspection".equals(mCategories.get(position).getIcon())) {

                Glide.with(mContext)
                        .load(R.drawable. ic_inspectionn)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.placeholder)
                                .error(R.drawable.placeholder))
                        .into(holder.categoryIconIv);
            holder.disableView.setVisibility(View.GONE);

        }
        else if (mCategories.get(position) != null && "housekeeping".equals(mCategories.get(position).getIcon())) {

            Glide.with(mContext)
                    .load(R.drawable. ic_house_keepingg)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder))
                    .into(holder.categoryIconIv);
            holder.disableView.setVisibility(View.GONE);

        }
        else if (mCategories.get(position) != null && "bogapp".equals(mCategories.get(position).getIcon())) {

            Glide.with(mContext)
                    .load(R.drawable. ic_bog_app)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder))
                    .into(holder.categoryIconIv);

            // Only the bogapp cell depends on userHasEmail, and the overlay covers it when the
            // user has no email. Every other branch hides the overlay so that a recycled holder
            // does not keep it.
            if (userHasEmail){
                holder.disableView.setVisibility(View.GONE);
            }
            else {
                holder.disableView.setVisibility(View.VISIBLE);
            }


        }

        else if (mCategories.get(position) != null && mCategories.get(position).getIcon() != null){


            holder.disableView.setVisibility(View.GONE);

            Glide.with(mContext)
                    .load(mCategories.get(position).getIcon())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder))
                    .into(holder.categoryIconIv);


        }
        else {

            holder.disableView.setVisibility(View.GONE);

            Glide.with(mContext)
                    .load(R.drawable. placeholder)
                    .into(holder.categoryIconIv);
        }



        // The position is read at click time rather than captured during binding, so the callback
        // gets the right category after items shift. NO_POSITION means the holder is being removed
        // or the data is mid-update, so the tap is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mOnCategoriesItemClicked.onClick(mCategories.get(holder.getAdapterPosition()));
                }
            }
        });

        holder.cameraIconIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Handles position the same way as the cell click, plus a size check that ignores
                // any position beyond the current list.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                if (mCategories != null && mCategories.size() > holder.getAdapterPosition()){
                    mOnCategoriesItemClicked.onCamIconClicked(mCategories.get(holder.getAdapterPosition()));
                }
            }
        });

        // Every cell gets a 1dp border in the accent colour, applied again on each bind.
        holder.categoryIconIv.setBorderWidthDP(1);
        holder.categoryIconIv.setBorderColor(mContext.getResources().getColor(R.color.colorAccent));


    }

    @Override
    public int getItemCount() {
        return mCategories == null ? 0 : mCategories.size();
    }

    /**
     * Stores the caller's list as given and recomputes the padding count from zero. Cell height is
     * fixed only when a holder is created, so reused holders keep their earlier height.
     */
    public void setData(ArrayList<ReportCategory> categories) {
        mCategories = categories;
        notifyDataSetChanged();

        // Determine number of empty cells
        emptyCellsNo = 0;
        if (mCategories != null && mCategories.size() > 0) { // data exist
            while ((mCategories.size() + emptyCellsNo) % 3 != 0) {
                emptyCellsNo++;
            }
        }

    }
}
