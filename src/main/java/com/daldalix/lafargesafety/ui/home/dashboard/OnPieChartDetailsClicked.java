/*
 * Callback for a tap on a pie chart detail row, given that row's adapter position.
 */
package com.daldalix.lafargesafety.ui.home.dashboard;

public interface OnPieChartDetailsClicked {
    void onChartItemClick(int position);
}
