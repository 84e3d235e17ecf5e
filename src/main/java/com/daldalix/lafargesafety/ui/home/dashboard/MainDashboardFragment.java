/*
 * Hosts the monthly and yearly dashboard pages in a tabbed RtlViewPager. onCreateView inflates the
 * layout and binds the views, then builds the pager, which needs the bound fields. The fragment
 * asks for a Reporting presenter and registers itself as that presenter's view once the presenter
 * is delivered.
 */
package com.daldalix.lafargesafety.ui.home.dashboard;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.presenters.PresenterFactory;
import com.daldalix.lafargesafety.ui.BaseFragment;
import com.daldalix.lafargesafety.ui.home.reporting.ReportingPresenter;
import com.duolingo.open.rtlviewpager.RtlViewPager;

public class MainDashboardFragment extends BaseFragment implements ReportingPresenter.ReportingView {

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    RtlViewPager viewPager;
    private ReportingPresenter mPresenter;

    public MainDashboardFragment() {
    }

    public static MainDashboardFragment getInstance() {
        MainDashboardFragment fragment = new MainDashboardFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_supervisor_dashboard_main, container, false);
        // Must come before setup, which reads viewPager and tabLayout.
        ButterKnife.bind(this, view);
        setup();
        return view;
    }

    private void setup() {
        // The child fragment manager is used because the pages are fragments nested inside this
        // one, so their lifecycle follows this fragment's.
        DashboardPagerAdapter dashboardPagerAdapter = new DashboardPagerAdapter(getChildFragmentManager(), getContext());
        viewPager.setAdapter(dashboardPagerAdapter);
        // With only two pages, a limit of 2 keeps both pages created whichever tab is showing.
        viewPager.setOffscreenPageLimit(2);
        // Builds one tab per adapter page, titled from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public PresenterFactory.PresenterType getPresenterType() {
        // Must agree with the cast in onPresenterAvailable; any other type would throw
        // ClassCastException there.
        return PresenterFactory.PresenterType.Reporting;
    }

    @Override
    public void onPresenterAvailable(BasePresenter presenter) {
        mPresenter = (ReportingPresenter) presenter;
        mPresenter.setView(this);
    }
}
