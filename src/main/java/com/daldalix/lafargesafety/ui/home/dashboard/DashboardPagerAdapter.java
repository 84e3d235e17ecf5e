/*
 * Supplies the two dashboard pages, monthly first and yearly second, with their tab titles to a
 * view pager. Positions 0 and 1 map to the same page in getItem and getPageTitle, and any other
 * position gives null.
 */
package com.daldalix.lafargesafety.ui.home.dashboard;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.ui.home.dashboard.monthlyScaleDashboard.MonthlyScaleDashboardFragment;
import com.daldalix.lafargesafety.ui.home.dashboard.yearlyScaleDashboard.YearlyScaleDashboardFragment;

public class DashboardPagerAdapter extends FragmentPagerAdapter {
    /**
     * Used only to resolve the tab title strings.
     */
    private Context mContext;


    public DashboardPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment for the position is already in the
        // manager, so each page is normally created once.
        switch (position) {
            case 0:
                return MonthlyScaleDashboardFragment.getInstance();
            case 1:
                return YearlyScaleDashboardFragment.getInstance();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // Must stay equal to the number of non-null cases in getItem and getPageTitle.
        return 2;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return mContext.getString(R.string.monthly_performance);
            case 1:
                return mContext.getString(R.string.yearly_performance);
            default:
                return null;
        }
    }

    /**
     * Left empty, so the base class never detaches a page that leaves the offscreen window; both
     * fragments stay attached.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }
}
