/*
 * Callback that receives the adapter position of a tapped pie-chart details row.
 */
package com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard;

public interface OnPieChartDetailsClicked {
    void onChartItemClick(int position);
}
