/*
 * Shows a dialog list of Item entries without a filter and reports the tapped one to the host.
 * getInstance packs title, items, loaded flag and type into the arguments; onAttach resolves the
 * OnItemSelected listener, onCreate unpacks the arguments, and onCreateView binds the views and
 * picks a state. setItems fills the list later when items load after the dialog opens. The list
 * view is bound optionally, so initItemsRv does nothing when the layout has no items_list.
 */
package com.daldalix.lafargesafety.ui.views;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.utils.Utils;

import java.util.List;

import org.parceler.Parcels;

/**
 * Fragment to select item from a list.
 */
public class ItemsDialogFragment extends DialogFragment implements ItemsAdapter.OnDialogDismissed {

    private static final String ARG_DIALOG_TITLE = "dialog_title";
    private static final String ARG_DIALOG_ITEMS = "dialog_items";
    private static final String ARG_DATA_LOADED = "data_loaded";
    private static final String ARG_DIALOG_TYPE = "dialog_type";

    @BindView(R.id.dialog_title_tv)
    TextView dialogTitleTv;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.no_data)
    TextView noDataTV;
    /**
     * May be null when the layout lacks items_list, so every use checks it first.
     */
    @Nullable
    @BindView(R.id.items_list)
    RecyclerView itemsRv;

    private String mTitle;
    private List<? extends Item> mItems;
    private OnItemSelected mOnItemSelected;
    /**
     * An empty list with true shows the no-data view, and with false keeps the loading state until
     * setItems.
     */
    private boolean mIsItemsLoaded;
    /**
     * Returned unchanged with the selected item so the host can tell which dialog it came from.
     */
    private int mDialogType;

    /**
     * Factory method to instantiate {@link ItemsDialogFragment}.
     *
     * @param title    of the dialog
     * @param items    to be shown on the dialog
     * @param isLoaded {@code true} if items are loaded from the parent.
     * @param type     passed back with the selected item
     * @return {@link ItemsDialogFragment}
     */
    public static ItemsDialogFragment getInstance(String title, List<? extends Item> items, boolean isLoaded, int type) {
        ItemsDialogFragment fragment = new ItemsDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DIALOG_TITLE, title);
        args.putParcelable(ARG_DIALOG_ITEMS, Parcels.wrap(items));
        args.putBoolean(ARG_DATA_LOADED, isLoaded);
        args.putInt(ARG_DIALOG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs before onCreate, so a host that is neither an OnItemSelected activity nor a child of an
     * OnItemSelected fragment fails at attach time.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof OnItemSelected) {
            mOnItemSelected = (OnItemSelected) context;
        } else if (getParentFragment() instanceof OnItemSelected) {
            mOnItemSelected = (OnItemSelected) getParentFragment();
        } else {
            throw new ClassCastException(context.toString()
                    + " must implement OnItemSelected");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // There is no null check here, so the fragment must be created through getInstance;
        // without arguments this line throws NullPointerException.
        mTitle = getArguments().getString(ARG_DIALOG_TITLE);
        mItems = Parcels.unwrap(getArguments().getParcelable(ARG_DIALOG_ITEMS));
        mIsItemsLoaded = getArguments().getBoolean(ARG_DATA_LOADED);
        mDialogType = getArguments().getInt(ARG_DIALOG_TYPE);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_items_list, container, false);
        getDialog().setCanceledOnTouchOutside(true);
        ButterKnife.bind(this, view);
        dialogTitleTv.setText(mTitle);

        // Empty and loaded shows the no-data view; empty and not loaded shows the loading state;
        // otherwise the listener is resolved again and the list built.
        if (mItems == null || mItems.isEmpty()) {
            if (mIsItemsLoaded) {
                Utils.showNoDataView(noDataTV, progressBar);
                Utils.showNoDataView(noDataTV, itemsRv);
            } else
                Utils.showView(progressBar, itemsRv);

        } else {

            if (getActivity() instanceof OnItemSelected) {
                mOnItemSelected = (OnItemSelected) getActivity();
            } else if (getParentFragment() instanceof OnItemSelected) {
                mOnItemSelected = (OnItemSelected) getParentFragment();
            } else {
                throw new ClassCastException(getActivity().toString()
                        + " must implement OnItemSelected");
            }
            initItemsRv();
        }

        return view;
    }

    /**
     * Set data to recyclerView
     */
    private void initItemsRv() {
        // Ends early when the layout has no list, so setItems then only updates the loading and
        // no-data views.
        if (itemsRv == null)
            return;
        Utils.hideLoadingBar(progressBar, itemsRv);

        // Passing this lets a row tap dismiss the dialog before the item is reported.
        final ItemsAdapter adapter = new ItemsAdapter(mOnItemSelected, mItems, mDialogType, this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        itemsRv.setHasFixedSize(true);
        itemsRv.setAdapter(adapter);
        itemsRv.setLayoutManager(manager);
        // set title value
        dialogTitleTv.setText(mTitle);
    }

    /**
     * Set items to be shown.
     *
     * @param items
     */
    public void setItems(List<? extends Item> items) {
        // The null check skips hiding the progress bar when the views are not bound yet.
        if (progressBar != null && itemsRv != null) Utils.hideLoadingBar(progressBar, itemsRv);

        if (items == null || items.isEmpty())
            // setting null to items in app should result in showing no data found.
            Utils.showNoDataView(noDataTV, itemsRv);
        else {
            // An empty or null argument leaves the previous mItems unchanged.
            mItems = items;
            initItemsRv();
        }
    }

    @Override
    public void dismissDialog() {
        this.dismiss();
    }
}
