/*
 * Reports a drafts list action with its code, the report and a position.
 */
package com.daldalix.lafargesafety.ui.home.reporting.drafts;

import com.daldalix.lafargesafety.database.Report;

public interface OnDraftsItemClicked {
    void onCLick(int actionCode, Report report, int mentionedReportPosition);
}
