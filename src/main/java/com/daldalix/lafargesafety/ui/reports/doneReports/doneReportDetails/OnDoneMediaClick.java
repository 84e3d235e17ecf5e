/*
 * Callback that receives the tapped media position plus two flags from the adapter.
 */
package com.daldalix.lafargesafety.ui.reports.doneReports.doneReportDetails;

public interface OnDoneMediaClick {
    void onMediaClick(int position, boolean show_icons, boolean mIsMediaProof);
}
