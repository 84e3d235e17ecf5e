/*
 * Shows a filterable dialog list of Item entries and reports the tapped one to the host.
 * getInstance packs title, items, a loaded flag and a type into the arguments, onCreate unpacks
 * them, and onCreateView either shows a no-data or loading state or builds the list. A caller can
 * supply the list later through setItems, which hides the loading state and builds the list.
 * Typing in filterEt swaps in an adapter over matching items, and clearing the text swaps back the
 * full-list adapter kept in mItemsAdapter. A row tap goes through ItemsAdapter, which calls
 * dismissDialog here and then passes the item and type to the OnItemSelected host.
 */
package com.daldalix.lafargesafety.ui.views.AreasDialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.ui.views.Item;
import com.daldalix.lafargesafety.ui.views.ItemsAdapter;
import com.daldalix.lafargesafety.ui.views.OnItemSelected;
import com.daldalix.lafargesafety.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class AreasDialogFragment extends DialogFragment implements ItemsAdapter.OnDialogDismissed {

    /**
     * The same four keys are written in getInstance and read back in onCreate, so both sides must
     * stay in step.
     */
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
    @BindView(R.id.areas_dialog_rv)
    RecyclerView areasRv;
    @BindView(R.id.filter_et)
    EditText filterEt;

    private String mTitle;
    /**
     * Always the full, unfiltered list; filter searches this list, not the subset currently shown.
     */
    private List<? extends Item> mItems;
    /**
     * Adapter over the full list, kept so that clearing the filter can swap it back in without
     * building a new one.
     */
    private RecyclerView.Adapter mItemsAdapter;
    private OnItemSelected mOnItemSelected;
    /**
     * Decides what an empty list means in onCreateView: true shows the no-data view, false keeps
     * the progress bar up until setItems arrives.
     */
    private boolean mIsItemsLoaded;
    /**
     * Passed back unchanged with the selected item, so one host can tell apart several dialogs
     * built from this class.
     */
    private int mDialogType;

    /**
     * The list travels inside the Parcelable wrapper from Parcels.wrap, so it sits in the
     * arguments Bundle and onCreate can unwrap it again after the fragment is recreated.
     */
    public static AreasDialogFragment getInstance(String title, List<? extends Item> items, boolean isLoaded, int type) {
        AreasDialogFragment fragment = new AreasDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DIALOG_TITLE, title);
        args.putParcelable(ARG_DIALOG_ITEMS, Parcels.wrap(items));
        args.putBoolean(ARG_DATA_LOADED, isLoaded);
        args.putInt(ARG_DIALOG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults (null items, false loaded flag, type
        // 0), so onCreateView takes the loading branch.
        if (getArguments() != null) {
            mTitle = getArguments().getString(ARG_DIALOG_TITLE);
            mItems = Parcels.unwrap(getArguments().getParcelable(ARG_DIALOG_ITEMS));
            mIsItemsLoaded = getArguments().getBoolean(ARG_DATA_LOADED);
            mDialogType = getArguments().getInt(ARG_DIALOG_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_areas_dialog, container, false);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setTitle(mTitle);
        // Binding must come before any use of the annotated view fields below.
        ButterKnife.bind(this, view);

        // Three cases: empty and loaded shows the no-data view in place of both the progress bar
        // and the list; empty and not loaded shows the loading state and waits for setItems;
        // non-empty resolves the listener and builds the list.
        if (mItems == null || mItems.isEmpty()) {
            if (mIsItemsLoaded) {
                Utils.showNoDataView(noDataTV, progressBar);
                Utils.showNoDataView(noDataTV, areasRv);
            } else
                Utils.showView(progressBar, areasRv);

        } else {
            // Repeats the listener check from onAttach, preferring the activity over a parent
            // fragment, and throws if neither implements OnItemSelected.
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
     * Runs before onCreate and onCreateView, so a host without OnItemSelected fails here as soon
     * as the dialog is attached.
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
    public void onDetach() {
        super.onDetach();

    }

    /**
     * Returns when the fragment has no activity or is not added, so a late setItems call builds
     * nothing.
     */
    private void initItemsRv() {
        if (getActivity() == null || !isAdded())
            return;
        Utils.hideLoadingBar(progressBar, areasRv);

        // Passing this as OnDialogDismissed lets a row tap close the dialog before the selection
        // is reported.
        mItemsAdapter = new ItemsAdapter(mOnItemSelected, mItems, mDialogType, this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // Tells RecyclerView that content changes do not change its own size, which lets it skip
        // relayout of the parent.
        areasRv.setHasFixedSize(true);
        areasRv.setAdapter(mItemsAdapter);
        areasRv.setLayoutManager(manager);
        // set title value
        dialogTitleTv.setText(mTitle);

        // The watcher is attached only once a list exists, so filtering always has mItems to
        // search.
        filterEt.addTextChangedListener(mTextWatcher);
    }

    /**
     * Set items to be filtered.
     *
     * @param items
     */
    public void setItems(List<? extends Item> items) {
        // The null check skips hiding the progress bar when this is called before the views are
        // bound.
        if (progressBar != null && areasRv != null) Utils.hideLoadingBar(progressBar, areasRv);
        if (items == null || items.isEmpty())
            // setting null to items in app should result in showing no data found.
            Utils.showNoDataView(noDataTV, areasRv);
        else {
            // Replaces the full list that filter searches; an empty or null argument leaves the
            // previous mItems in place.
            mItems = items;
            initItemsRv();
        }
    }

    /**
     * Only onTextChanged acts: each change re-filters from the full list rather than narrowing the
     * previous result.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            filter(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @OnClick(R.id.close_iv)
    public void onClickClose() {
        getDialog().dismiss();
    }

    /**
     * Called by ItemsAdapter on a row tap, before the item is handed to mOnItemSelected.
     */
    @Override
    public void dismissDialog() {
        this.dismiss();
    }

    /**
     * Case-insensitive substring match on the item name. Example: items "North Gate" and "South
     * Yard" with text "GATE" lowercase to "gate", which only "north gate" contains, so the new
     * adapter holds one row.
     */
    private void filter(String text) {
        if (!text.isEmpty()) {
            //new array list that will hold the filtered data
            List<Item> filteredData = new ArrayList<>();
            //looping through existing elements
            for (Item s : mItems) {
                //if the existing elements contains the search input
                if (s.getItemName().toLowerCase().contains(text.toLowerCase())) {
                    //adding the element to filtered list
                    filteredData.add(s);
                }
            }
            // A new adapter per text change; taps on it report items from filteredData, so
            // positions refer to the filtered list. Passing true to swapAdapter removes and
            // recycles the old rows.
            ItemsAdapter adapter = new ItemsAdapter(mOnItemSelected, filteredData, mDialogType, this);
            areasRv.swapAdapter(adapter, true);
        } else {
            //Recycler View with full areas list
           areasRv.swapAdapter(mItemsAdapter, true);
        }
    }
}
