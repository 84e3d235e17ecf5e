/*
 * Stand-in for MPAndroidChart, which no registry here serves: the members the app calls, drawing
 * a plain pie chart. See the README.
 */
package com.github.mikephil.charting.components;

/** The chart's description label, which the stand-in never draws. */
public class Description {
    public void setEnabled(boolean enabled) {
    }
}
