package com.daldalix.lafargesafety.ui.reports.createReport;

/**
 * Callbacks from the media list: a tap on an item, or on the add-new entry.
 */
public interface OnMediaItemClicked {

    /**
     * isVideo tells a video item apart from an image at that position.
     */
    void onMediaClick(int position , boolean isVideo);
    void onAddNewMediaClick();
}
