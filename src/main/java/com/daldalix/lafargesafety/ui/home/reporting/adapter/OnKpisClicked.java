/*
 * Receives from KpisAdapter only whether the tapped KPI row is leading, not the item itself.
 */
package com.daldalix.lafargesafety.ui.home.reporting.adapter;

public interface OnKpisClicked {
    void onClick(boolean isLeading);
}
