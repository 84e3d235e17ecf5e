/*
 * Callback that receives the position of a clicked report item in a list.
 */
package com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard;

public interface OnReportItemClicked {
    void onClick(int position);
}
