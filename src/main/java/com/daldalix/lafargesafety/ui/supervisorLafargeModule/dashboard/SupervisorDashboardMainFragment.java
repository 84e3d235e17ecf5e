/*
 * Hosts the supervisor dashboard as swipeable tabs. onCreateView inflates the layout, binds the
 * pager and tab strip, and fills them from SupervisorDashboardPagerAdapter. The fragment uses the
 * Reporting presenter type and registers itself as that presenter's view once the presenter is
 * supplied.
 */
package com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard;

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

public class SupervisorDashboardMainFragment extends BaseFragment implements ReportingPresenter.ReportingView {

    @BindView(R.id.view_pager)
    RtlViewPager viewPager;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    private ReportingPresenter mPresenter;

    public SupervisorDashboardMainFragment() {
    }

    /**
     * Returns a fresh instance with no arguments set.
     */
    public static SupervisorDashboardMainFragment getInstance() {
        return new SupervisorDashboardMainFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_supervisor_dashboard_main, container, false);
        // Binding must come before setup, because setup dereferences viewPager and tabLayout.
        ButterKnife.bind(this, view);
        setup();
        return view;
    }

    private void setup() {
        // The child fragment manager makes the tab pages belong to this fragment rather than to
        // the activity.
        SupervisorDashboardPagerAdapter adapter = new SupervisorDashboardPagerAdapter(getChildFragmentManager(), getContext());
        viewPager.setAdapter(adapter);
        // Creates one tab per adapter page, titled from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public PresenterFactory.PresenterType getPresenterType() {
        return PresenterFactory.PresenterType.Reporting;
    }

    @Override
    public void onPresenterAvailable(BasePresenter presenter) {
        mPresenter = (ReportingPresenter) presenter;
        // Attaching the view lets the presenter call back into this fragment.
        mPresenter.setView(this);
    }
}
