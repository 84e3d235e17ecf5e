/*
 * Declares a no-argument callback fired when media removal is clicked.
 */
package com.daldalix.lafargesafety.ui.reports.createReport;

public interface OnMediaRemove
{
    void onMediaRemoveClick() ;
}
