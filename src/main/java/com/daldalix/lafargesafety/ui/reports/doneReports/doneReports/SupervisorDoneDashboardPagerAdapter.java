/*
 * Supplies the two pages of a supervisor's done-reports dashboard to a ViewPager. Page 0 is the
 * monthly-scale fragment and page 1 is the yearly-scale fragment, and both receive the same
 * done-report list given to the constructor. Page titles come from string resources through the
 * stored context.
 */
package com.daldalix.lafargesafety.ui.reports.doneReports.doneReports;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.repositories.supervisor.DoneReport;
import com.daldalix.lafargesafety.ui.reports.doneReports.doneReports.monthlyScaleDashboard.SupervisorDoneMonthlyScaleDashboardFragment;
import com.daldalix.lafargesafety.ui.reports.doneReports.doneReports.yearlyScaleDashboard.SupervisorDoneYearlyScaleDashboardFragment;

import java.util.ArrayList;

public class SupervisorDoneDashboardPagerAdapter extends FragmentPagerAdapter {

    private Context mContext;
    private ArrayList<DoneReport> mDoneReports;

    public SupervisorDoneDashboardPagerAdapter(FragmentManager fm, Context context, ArrayList<DoneReport> doneReports) {
        super(fm);
        mContext = context;
        this.mDoneReports = doneReports;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions other than 0 and 1 return null. getCount reports 2, so the pager only asks for
        // these two positions.
        switch (position) {
            case 0:
                return SupervisorDoneMonthlyScaleDashboardFragment.getInstance(mDoneReports);
            case 1:
                return SupervisorDoneYearlyScaleDashboardFragment.getInstance(mDoneReports);
            default:
                return null;
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The title order must match getItem: monthly first, then yearly.
        switch (position) {
            case 0:
                return mContext.getString(R.string.monthly_performance);
            case 1:
                return mContext.getString(R.string.yearly_performance);
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
