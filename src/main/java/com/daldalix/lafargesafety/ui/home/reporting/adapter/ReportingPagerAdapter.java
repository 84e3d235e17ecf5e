/*
 * Supplies the three reporting tabs to a ViewPager, in this order: new report, drafts and history,
 * with titles taken from string resources. getItem builds each fragment through its getInstance
 * factory. FragmentPagerAdapter calls getItem only when the FragmentManager does not already hold
 * that page's fragment. The drafts page receives the PagerUpdateListener passed to the
 * constructor.
 */
package com.daldalix.lafargesafety.ui.home.reporting.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.ui.home.reporting.NewReportFragment;
import com.daldalix.lafargesafety.ui.home.reporting.drafts.DraftsFragment;
import com.daldalix.lafargesafety.ui.home.reporting.history.HistoryFragment;

public class ReportingPagerAdapter extends FragmentPagerAdapter {

    private Context mContext;
    private DraftsFragment.PagerUpdateListener pagerUpdateListener;

    public ReportingPagerAdapter(FragmentManager fm, Context context, DraftsFragment.PagerUpdateListener pagerUpdateListener) {
        super(fm);
        mContext = context;
        this.pagerUpdateListener = pagerUpdateListener;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Positions above 2 return null, and getCount keeps the pager within 0 to 2.
        switch (position) {

            case 0:  fragment = NewReportFragment.getInstance(); break;
            case 1:  fragment = DraftsFragment.getInstance(pagerUpdateListener); break;
            case 2:  fragment = HistoryFragment.getInstance(); break;
            default: return null;
        }
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:  return mContext.getString(R.string.create_new);
            case 1:  return mContext.getString(R.string.drafts);
            case 2:  return mContext.getString(R.string.history);
            default: return null;
        }
    }

    @Override
    public int getCount() {
        // Must match the number of cases handled in getItem and getPageTitle.
        return 3;
    }
}
