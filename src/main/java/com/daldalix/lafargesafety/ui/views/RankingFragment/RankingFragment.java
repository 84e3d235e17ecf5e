/*
 * Shows two ranking lists under a two-tab segmented control: the Ranking list and the business
 * unit list. newInstance wraps both lists with Parceler into the arguments, and onCreate unwraps
 * them. onCreateView then hands them to a RankingPagerAdapter, whose page titles also label the
 * tabs. Selecting a tab moves the pager; nothing in this class moves the tabs when the pager is
 * swiped. Language and user data come from LocalSettings.
 */
package com.daldalix.lafargesafety.ui.views.RankingFragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.repositories.dashboard.model.Ranking;
import com.daldalix.lafargesafety.ui.views.HeightWrappingViewPager;
import com.daldalix.lafargesafety.utils.LocalSettings;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import org.parceler.Parcels;

public class RankingFragment extends Fragment {

    @BindView(R.id.ranking_view_pager)
    HeightWrappingViewPager rankingViewPager;
    @BindView(R.id.ranking_tabs)
    SegmentTabLayout rankingTabs;

    private RankingPagerAdapter mRankingPagerAdapter;

    /**
     * Argument keys, written by newInstance and read back in onCreate.
     */
    public final static String ARG_RANKING = "ranking";
    public final static String ARG_BUSINESS_UNIT_RANKING = "business_unit_ranking";

    /**
     * These empty defaults remain when the arguments lack a key.
     */
    private ArrayList<Ranking> mRanking = new ArrayList<>();
    private ArrayList<Ranking> mBusinessUnitRanking = new ArrayList<>();

    public static RankingFragment newInstance(ArrayList<Ranking> ranking,
                                               ArrayList<Ranking> businessUnitRanking){
        RankingFragment fragment = new RankingFragment();
        Bundle bundle = new Bundle();
        // Parcels.wrap makes the plain lists storable in a Bundle, so the arguments survive
        // fragment recreation.
        bundle.putParcelable(ARG_RANKING, Parcels.wrap(ranking));
        bundle.putParcelable(ARG_BUSINESS_UNIT_RANKING, Parcels.wrap(businessUnitRanking));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs before onCreateView, so both lists are in place before setup builds the
        // adapter.
        if(getArguments() != null){
            if (getArguments().containsKey(ARG_RANKING)) {
                mRanking = Parcels.unwrap(getArguments().getParcelable(ARG_RANKING));
            }

            if (getArguments().containsKey(ARG_BUSINESS_UNIT_RANKING)) {
                mBusinessUnitRanking = Parcels.unwrap(getArguments().getParcelable(ARG_BUSINESS_UNIT_RANKING));
            }

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_ranking, container, false);
        // Binding must come before setup, which uses rankingViewPager and rankingTabs.
        ButterKnife.bind(this, root);
        setup();
        return root;
    }


    private void setup(){
        LocalSettings localSettings = Injector.provideLocalSettings(getContext());
        // Two slots match the adapter's fixed page count; a null page title leaves its slot null.
        String[] titles = new String[2];
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        mRankingPagerAdapter = new RankingPagerAdapter(getContext(), getChildFragmentManager(),
                mRanking, mBusinessUnitRanking, localSettings.getLang(), localSettings);


        for (int i = 0 ;i < 2; i++) {
            if(mRankingPagerAdapter.getPageTitle(i) != null) {
                titles[i] = mRankingPagerAdapter.getPageTitle(i).toString();
            }
        }

        // For "ar" the tab strip is laid out left to right, so tab 0 stays at the left edge.
        if(localSettings.getLang().equals("ar")) {
            rankingTabs.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        rankingViewPager.setAdapter(mRankingPagerAdapter);
        rankingViewPager.setCurrentItem(0);
        rankingViewPager.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        rankingTabs.setTabData(titles);
        rankingTabs.setCurrentTab(0);
        // Only tab selection drives the pager; reselecting a tab does nothing.
        rankingTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                rankingViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

}
