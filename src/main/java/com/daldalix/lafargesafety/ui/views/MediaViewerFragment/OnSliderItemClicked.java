/*
 * Callback told the index of the slider item that was clicked.
 */
package com.daldalix.lafargesafety.ui.views.MediaViewerFragment;

public interface OnSliderItemClicked {

    void onSliderItemClick(int position);
}
