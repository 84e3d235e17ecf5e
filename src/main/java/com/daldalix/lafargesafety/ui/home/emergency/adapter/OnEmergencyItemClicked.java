/*
 * Callback that receives the phone number string of a tapped emergency row.
 */
package com.daldalix.lafargesafety.ui.home.emergency.adapter;

public interface OnEmergencyItemClicked {
    void onClick(String phone);
}
