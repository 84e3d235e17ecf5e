/*
 * Callback from CategoriesAdapter: onClick fires for a tap on a category cell, and
 * onCamIconClicked fires for a tap on that cell's camera icon.
 */
package com.daldalix.lafargesafety.ui.home.reporting.adapter;

import com.daldalix.lafargesafety.repositories.home.ReportCategory;

public interface OnCategoriesItemClicked {
    void onClick(ReportCategory category);
    void onCamIconClicked (ReportCategory category);

}
