/*
 * Hosts the reporting tabs: a pager filled by ReportingPagerAdapter, with a TabLayout following
 * it. The fragment is retained across configuration changes, so mIndex and the presenter survive
 * while the views are rebuilt and setup runs again. mIndex records the page the user last scrolled
 * to and is re-selected on setup, on resume and when a drafts page asks for a rebuild through
 * onViewPagerUpdateNeeded.
 */
package com.daldalix.lafargesafety.ui.home.reporting;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.presenters.PresenterFactory;
import com.daldalix.lafargesafety.ui.BaseFragment;
import com.daldalix.lafargesafety.ui.home.reporting.adapter.ReportingPagerAdapter;
import com.daldalix.lafargesafety.ui.home.reporting.drafts.DraftsFragment;
import com.duolingo.open.rtlviewpager.RtlViewPager;

public class ReportingFragment extends BaseFragment implements ReportingPresenter.ReportingView,
        DraftsFragment.PagerUpdateListener {

    @BindView(R.id.view_pager)
    RtlViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    ReportingPagerAdapter pagerAdapter;
    private ReportingPresenter mPresenter;
    /**
     * -1 means no page chosen yet. Any other value is the page selected on setup, on resume and
     * after a pager rebuild.
     */
    private int mIndex = -1;

    public static ReportingFragment getInstance() {
        return new ReportingFragment();
    }

    /**
     * Calling this before the view is created picks the opening tab. For example, setIndex(1)
     * makes setup scroll the pager to page 1.
     */
    public void setIndex(int index) {
        this.mIndex = index;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reporting, container, false);
        ButterKnife.bind(this, view);

        setup();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps mIndex and mPresenter when the activity is recreated.
        // onCreateView still runs again, and it rebuilds the adapter.
        setRetainInstance(true);
    }

    private void setup() {
        // The child fragment manager ties the pages to this fragment. Passing this lets the
        // adapter's pages call onViewPagerUpdateNeeded.
        pagerAdapter = new ReportingPagerAdapter(getChildFragmentManager(), getActivity(), this);
        updatePager();
        if (mIndex != -1) {
            viewPager.setCurrentItem(mIndex, true);
        }

        // setOnPageChangeListener keeps a single listener, so a second setup replaces the earlier
        // one rather than adding to it.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled reports the leftmost visible page while scrolling, so mIndex
                // follows swipes without waiting for a page selection.
                mIndex = position;
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Setting the adapter again rebuilds the pages, and setupWithViewPager must follow so the tabs
     * match the new adapter.
     */
    public void updatePager() {
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // viewPager is null before onCreateView has bound it, so the null check keeps onResume
        // from failing then.
        if (viewPager != null && mIndex != -1) {
            viewPager.setCurrentItem(mIndex, true);
        }
    }

    @Override
    public PresenterFactory.PresenterType getPresenterType() {
        return PresenterFactory.PresenterType.Reporting;
    }

    @Override
    public void onPresenterAvailable(BasePresenter presenter) {
        // The cast relies on the factory handing back a ReportingPresenter for the Reporting type
        // returned by getPresenterType.
        mPresenter = (ReportingPresenter) presenter;
        mPresenter.setView(this);
    }

    @Override
    public void onViewPagerUpdateNeeded() {
        // After the rebuild the pager would show its first page, so the stored mIndex is selected
        // again.
        updatePager();
        if (mIndex != -1) {
            viewPager.setCurrentItem(mIndex, true);
        }
    }
}
