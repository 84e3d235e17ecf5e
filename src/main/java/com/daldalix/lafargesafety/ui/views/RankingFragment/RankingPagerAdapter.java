/*
 * Supplies the two ranking pages and their titles. Page 0 is built from the first list and titled
 * with the country string resource. Page 1 is built from the business unit list and titled with
 * the user's product line in the current language. Each page is a new UnitRankingFragment made by
 * newInstance.
 */
package com.daldalix.lafargesafety.ui.views.RankingFragment;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.repositories.dashboard.model.Ranking;
import com.daldalix.lafargesafety.utils.LocalSettings;

import java.util.ArrayList;

public class RankingPagerAdapter extends FragmentPagerAdapter {

    private Context mContext;

    private ArrayList<Ranking> mRanking;
    private ArrayList<Ranking> mBusinessUnitRanking;

    /**
     * Only "en" and "ar" yield a title for page 1; any other value makes getPageTitle return null
     * there.
     */
    private String lang;

    private LocalSettings mLocalSettings;

    public RankingPagerAdapter(Context context,
                               FragmentManager fm,
                               ArrayList<Ranking> ranking,
                               ArrayList<Ranking> businessUnitRanking,
                               String mLang,
                               LocalSettings localSettings) {
        super(fm);
        mContext = context;
        mRanking = ranking;
        mBusinessUnitRanking = businessUnitRanking;
        lang = mLang;
        mLocalSettings = localSettings;
    }


    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for that position;
        // positions other than 0 and 1 return null.
        switch (position) {
            case 0:
                return UnitRankingFragment.newInstance(mRanking);
            case 1:
                return UnitRankingFragment.newInstance(mBusinessUnitRanking);
        }
        return null;
    }

    @Override
    public int getCount() {
        // Fixed at two, matching the two-entry title array in RankingFragment.
        return 2;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        switch (position) {
            case 0:
                return mContext.getString(R.string.country);
            case 1:
                // Example: lang "fr" at position 1 matches neither branch, falls through to return
                // null, and the tab title stays null.
                if(lang.equals("en")) {
                    return mLocalSettings.getUser().getProductLine();
                } else if(lang.equals("ar")){
                    return mLocalSettings.getUser().getProductLineAr();
                }
        }

        return null;
    }
}
