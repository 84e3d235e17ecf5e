/*
 * Supplies a ViewPager with one ImageViewerFragment per Media item, passing each page the remove
 * and slider-click callbacks and the slider flag. The page count follows the current list, and
 * setData swaps the list and asks for a refresh. Because getItemPosition always returns
 * POSITION_NONE, each notifyDataSetChanged makes the pager discard and recreate its pages, so a
 * changed list shows at once.
 */
package com.daldalix.lafargesafety.ui.views.MediaViewerFragment;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.daldalix.lafargesafety.repositories.supervisor.Media;
import com.daldalix.lafargesafety.ui.reports.createReport.OnRemoveMediaAction;

import java.util.ArrayList;

public class MediaViewerPagerAdapter extends FragmentStatePagerAdapter {

    private final int tabCount;
    private ArrayList<Media> mediaArrayList;
    private Context mContext;
    private OnRemoveMediaAction onRemoveMediaAction;
    private OnSliderItemClicked mOnSliderItemClicked;
    private boolean isSlider;

    public MediaViewerPagerAdapter(FragmentManager fm, Context context, ArrayList<Media> mediaArrayList, int tabCount,
                                   MediaViewerFragment mediaViewerFragment,
                                   OnRemoveMediaAction onRemoveMediaAction,
                                   OnSliderItemClicked onSliderItemClicked, boolean isSlider) {
        super(fm);
        mContext = context;
        this.tabCount = tabCount;
        this.mediaArrayList = mediaArrayList;
        this.onRemoveMediaAction = onRemoveMediaAction;
        mOnSliderItemClicked = onSliderItemClicked;
        this.isSlider = isSlider;
    }

    @Override
    public Fragment getItem(int position) {
        // Each page receives its own index along with the item and the callbacks.
        ImageViewerFragment imageViewerFragment = ImageViewerFragment
                .newInstance(mediaArrayList.get(position), onRemoveMediaAction,
                        mOnSliderItemClicked, position, isSlider);
        // Every page built here overwrites the static onMediaRemove on MediaViewerFragment, so it
        // refers to the page built most recently.
        MediaViewerFragment.onMediaRemove = imageViewerFragment;
        return imageViewerFragment;
    }

    @Override
    public int getCount() {
        return mediaArrayList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone forces a full rebuild on each data change; otherwise
        // FragmentStatePagerAdapter would keep pages made from the old list after setData.
        return POSITION_NONE;
    }

    public void setData(ArrayList<Media> mediaArrayList) {
        this.mediaArrayList = mediaArrayList;
        notifyDataSetChanged();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        // Titles are empty, so a tab layout tied to this pager shows no text.
        return "";
    }
}
