/*
 * Shows one country's KPI items in a full-screen dialog. getInstance wraps the list with Parceler
 * into the argument bundle, onCreate unwraps it into mCountryKpis, and onCreateView binds the
 * views and calls setup to fill them. The country name and the description text both come from the
 * first item, so the list must hold at least one item. The whole list feeds a vertical
 * RecyclerView through KpisDialogAdapter.
 */
package com.daldalix.lafargesafety.ui.home.reporting;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.repositories.kpis.KpisItem;
import com.daldalix.lafargesafety.ui.home.reporting.adapter.KpisDialogAdapter;

import java.util.ArrayList;
import java.util.Calendar;

import org.parceler.Parcels;

public class KpisDialogFragment extends DialogFragment {

    /**
     * Bundle key shared by getInstance, which writes the wrapped list, and onCreate, which reads
     * it back.
     */
    private static final String KEY_KPIS_LIST = "kpis_list";

    @BindView(R.id.country_tv)
    TextView countryTv;
    @BindView(R.id.kpis_rv)
    RecyclerView kpisRv;
    @BindView(R.id.kpis_description_tv)
    TextView kpisDescriptionTv;

    private ArrayList<KpisItem> mCountryKpis;

    /**
     * The list travels in the arguments bundle, which the framework keeps when it recreates the
     * fragment, so the dialog can restore its data.
     */
    public static KpisDialogFragment getInstance(ArrayList<KpisItem> countryKpis) {
        KpisDialogFragment kpisDialogFragment = new KpisDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_KPIS_LIST, Parcels.wrap(countryKpis));
        kpisDialogFragment.setArguments(args);
        return kpisDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so mCountryKpis is set by the time setup reads it.
        // getArguments is only non-null when the fragment was built through getInstance.
        mCountryKpis = Parcels.unwrap(getArguments().getParcelable(KEY_KPIS_LIST));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.kpis_dialog, container, false);
        // Binding must come before setup, because setup reads the bound fields.
        ButterKnife.bind(this, view);

        setup();
        return view;
    }

    private void setup() {
        // When the fragment is detached from an activity, setup fills nothing and the inflated
        // views stay empty.
        if (getActivity() == null) {
            return;
        }

        // The transparent background plus MATCH_PARENT in both directions lets the layout's own
        // drawing cover the whole screen instead of the default dialog frame.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }

        countryTv.setText(mCountryKpis.get(0).getCountryName());

        // The format string gets the first item's country name and the current year taken from the
        // device's Calendar.
        kpisDescriptionTv.setText(getResources().getString(R.string.kpis_description,
                mCountryKpis.get(0).getCountryName(), Calendar.getInstance().get(Calendar.YEAR)));

        KpisDialogAdapter kpisDialogAdapter = new KpisDialogAdapter(mCountryKpis);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        kpisRv.setAdapter(kpisDialogAdapter);
        kpisRv.setLayoutManager(linearLayoutManager);
    }
}
