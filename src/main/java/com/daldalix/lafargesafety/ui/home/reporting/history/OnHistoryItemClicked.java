/*
 * Callback that receives the id of the report whose history row was tapped.
 */
package com.daldalix.lafargesafety.ui.home.reporting.history;

public interface OnHistoryItemClicked {
    void onClick(int reportId);
}
