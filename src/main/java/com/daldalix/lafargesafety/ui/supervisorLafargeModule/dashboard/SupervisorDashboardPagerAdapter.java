/*
 * Supplies the three dashboard tabs in a fixed order: monthly performance, yearly performance,
 * then statistics. getItem and getPageTitle switch on the same positions, and the count of 3 keeps
 * every request within them.
 */
package com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.ui.reports.statisticsPage.StatisticsPageFragment;
import com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard.monthlyScaleDashboard.SupervisorMonthlyScaleDashboardFragment;
import com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard.yearlyScaleDashboard.SupervisorYearlyScaleDashboardFragment;

public class SupervisorDashboardPagerAdapter extends FragmentPagerAdapter {
    /**
     * Used only to resolve the tab title strings.
     */
    private Context mContext;

    public SupervisorDashboardPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for a position, so each
        // call builds a new page.
        switch (position) {
            case 0:
                return SupervisorMonthlyScaleDashboardFragment.getInstance();
            case 1:
                return SupervisorYearlyScaleDashboardFragment.getInstance();

            case 2:
              return StatisticsPageFragment.getInstance();
        }
        // Reached only for positions outside 0 to 2.
        return null;
    }



    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                String monthly = mContext.getString(R.string.monthly_performance);
                return monthly;
            case 1:
                return mContext.getString(R.string.yearly_performance);
            case 2:
                return mContext.getString(R.string.static_page);
        }
        return null;
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem and getPageTitle; a larger count would produce null
        // pages and titles.
        return 3;
    }

}
