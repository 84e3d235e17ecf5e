/*
 * Shows one ranking list in a vertical RecyclerView through Top10RecyclerAdapter. newInstance
 * wraps the list with Parceler into the arguments, and onCreate unwraps it. onCreateView binds the
 * views and then calls setup, which attaches the adapter only when the list has entries.
 */
package com.daldalix.lafargesafety.ui.views.RankingFragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.repositories.dashboard.model.Ranking;
import com.daldalix.lafargesafety.ui.home.dashboard.Top10RecyclerAdapter;

import java.util.ArrayList;

import org.parceler.Parcels;

public class UnitRankingFragment extends Fragment {

    @BindView(R.id.dashboard_top10_rv)
    RecyclerView top10Rv;


    Top10RecyclerAdapter mAdapter;
    RecyclerView.LayoutManager mLayoutManager;


    /**
     * Private key; only newInstance writes it and only onCreate reads it.
     */
    private final static String ARG_RANKING = "ranking";

    /**
     * Stays empty when the argument is absent, which makes setup skip the list.
     */
    private ArrayList<Ranking> mRanking = new ArrayList<>();


    public static UnitRankingFragment newInstance(ArrayList<Ranking> ranking){
        UnitRankingFragment fragment = new UnitRankingFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_RANKING, Parcels.wrap(ranking));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments() != null){
            if (getArguments().containsKey(ARG_RANKING)) {
                mRanking = Parcels.unwrap(getArguments().getParcelable(ARG_RANKING));
            }

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_unit_ranking, container, false);
        // Bind before setup, which uses top10Rv.
        ButterKnife.bind(this, root);
        setup();
        return root;
    }


    private void setup(){
        // With an empty list no adapter or layout manager is attached, so the RecyclerView shows
        // nothing.
        if (!mRanking.isEmpty()) {
            mAdapter = new Top10RecyclerAdapter(getContext(), mRanking);
            mLayoutManager = new LinearLayoutManager(getContext());
            top10Rv.setAdapter(mAdapter);
            top10Rv.setLayoutManager(mLayoutManager);
            // With nested scrolling off, the list does not scroll on its own and moves with its
            // scrolling parent.
            top10Rv.setNestedScrollingEnabled(false);
        }
    }

}
