package com.daldalix.lafargesafety.ui.reports.createReport;

/**
 * Callbacks from the media list: a tap on an item, or on the add-new entry.
 */
public interface OnMediaItemClicked {

    /**
     * The flag does not tell images from videos: the lists pass true for media added on this
     * screen, which the viewer may remove, and false for media already sent.
     */
    void onMediaClick(int position , boolean isVideo);
    void onAddNewMediaClick();
}
