/*
 * Stand-in for FlycoTabLayout, which no registry here serves: the members the app calls. See the
 * README.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
