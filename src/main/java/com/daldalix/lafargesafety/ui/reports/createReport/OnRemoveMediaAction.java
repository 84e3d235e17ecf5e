/*
 * Declares a callback that receives the Media item chosen for removal.
 */
package com.daldalix.lafargesafety.ui.reports.createReport;

import com.daldalix.lafargesafety.repositories.supervisor.Media;

public interface OnRemoveMediaAction {

    void onRemoveMediaAction(Media media);
}
