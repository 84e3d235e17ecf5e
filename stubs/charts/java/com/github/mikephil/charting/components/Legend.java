/*
 * Stand-in for MPAndroidChart, which no registry here serves: the members the app calls, drawing
 * a plain pie chart. See the README.
 */
package com.github.mikephil.charting.components;

/** The chart's legend, which the stand-in never draws. */
public class Legend {
    public void setEnabled(boolean enabled) {
    }
}
